// Stand-in for the pickerview library's picker base: inflates the caller's layout, hands it to the
// CustomListener and shows it as a Dialog or as a view over the activity content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final View root;
    private final Context context;
    private final boolean asDialog;
    private final boolean outsideCancelable;
    private Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             boolean asDialog, boolean outsideCancelable) {
        this.context = context;
        this.asDialog = asDialog;
        this.outsideCancelable = outsideCancelable;
        // This always inflates layoutRes and calls the listener. A picker built without
        // setLayoutRes therefore fails here, whereas the pickerview library falls back to its own
        // layout.
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        customListener.customLayout(root);
    }

    public void show() {
        if (asDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(root);
                dialog.setCancelable(outsideCancelable);
                dialog.setCanceledOnTouchOutside(outsideCancelable);
            }
            dialog.show();
        } else if (root.getParent() == null) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(root);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
