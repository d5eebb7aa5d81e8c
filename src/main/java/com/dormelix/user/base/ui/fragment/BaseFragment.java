/*
 * Supplies fragments with the same presenter, toast, progress-dialog, token and screen-opening
 * helpers as the activity bases. mContext is set in onAttach and used by those helpers, so they
 * need the fragment attached. The presenter lives from onCreate to onDestroy, while onCreateView
 * reruns inflate, bind, initWidget and initData each time the view is rebuilt.
 */
package com.dormelix.user.base.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

import butterknife.ButterKnife;

/**
 * A fragment with a presenter (attached from onCreate to onDestroy); its view is
 * getContentLayoutId, bound, then initWidget and initData.
 */
public abstract class BaseFragment<P extends MvpBasePresenter> extends Fragment implements IBaseView {

    protected P presenter;
    protected Context mContext;
    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getContentLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toast, dialog, intent and preference calls below; it is null before
        // onAttach.
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after super.onCreate, so a subclass that reads the presenter in its own onCreate
        // after calling super finds it attached; a null presenter skips attaching.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.createModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getContentLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initWidget(root);
        initData();
        return root;
    }

    @Override
    public void onDestroy() {
        // Dismissed before the presenter detaches, so no dialog outlives the fragment.
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    /** The signed-in user's token, "" when signed out. */
    protected String getToken() {
        // Goes through mContext, so it only works while the fragment is attached.
        return PreferenceHelper.readString(mContext, Constants.BASE_PATH, "token", "");
    }

    protected String checkNull(String text) {
        return StringUtils.checkNull(text);
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void showToastMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // Created lazily on first use and reused, with cancelable reapplied on every show.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
