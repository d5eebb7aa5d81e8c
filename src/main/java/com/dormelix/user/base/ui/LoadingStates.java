package com.dormelix.user.base.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelix.user.R;

/**
 * The four states of layout_base_loading: loading, data, empty (with a message) and reload (a tap
 * runs onReload). One is shown at a time; it starts on loading.
 */
public class LoadingStates {

    private final ViewGroup data;
    private final View loading;
    private final TextView empty;
    private final View reload;

    public LoadingStates(View root, Runnable onReload) {
        data = root.findViewById(R.id.base_fl_data);
        loading = root.findViewById(R.id.base_pb_loading);
        empty = root.findViewById(R.id.base_tv_empty);
        reload = root.findViewById(R.id.base_tv_reload);
        reload.setOnClickListener(v -> {
            showLoading();
            onReload.run();
        });
    }

    /** Where the data layout goes. */
    public ViewGroup getDataContainer() {
        return data;
    }

    public void showData() {
        show(data);
    }

    public void showLoading() {
        show(loading);
    }

    public void showEmpty(String message) {
        empty.setText(message == null ? empty.getContext().getString(R.string.base_empty) : message);
        show(empty);
    }

    public void showReload() {
        show(reload);
    }

    private void show(View which) {
        data.setVisibility(which == data ? View.VISIBLE : View.INVISIBLE);
        loading.setVisibility(which == loading ? View.VISIBLE : View.GONE);
        empty.setVisibility(which == empty ? View.VISIBLE : View.GONE);
        reload.setVisibility(which == reload ? View.VISIBLE : View.GONE);
    }
}
