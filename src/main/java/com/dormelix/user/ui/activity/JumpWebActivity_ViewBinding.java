/*
 * Binds the view with id web, found under the given root, into JumpWebActivity.mWebView. The
 * one-argument constructor uses the window's decor view as that root, and the lookup throws if the
 * view is missing. unbind clears the field, and a second unbind throws.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelix.user.R;

public class JumpWebActivity_ViewBinding implements Unbinder {
    private JumpWebActivity target;

    public JumpWebActivity_ViewBinding(JumpWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JumpWebActivity_ViewBinding(JumpWebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        JumpWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

    }
}
