/*
 * Gives each screen a presenter plus the IBaseView toast and progress-dialog calls. The presenter
 * is made and attached before the base onCreate runs, so initArgs, initWidget and initData can
 * already use it. onDestroy dismisses the dialog and then detaches the presenter.
 */
package com.dormelix.user.base.ui.avtivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.dormelix.baselib.mvp.MvpBasePresenter;
import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

/**
 * A screen with a presenter, attached to this screen from onCreate to onDestroy.
 */
public abstract class BaseActivity<P extends MvpBasePresenter> extends Activity implements IBaseView {

    protected P presenter;
    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter is ready when the base class calls
        // initWidget and initData; a null presenter skips attaching.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.createModel();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog first so it is not left showing on a destroyed screen.
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /** The signed-in user's token, "" when signed out. */
    protected String getToken() {
        return PreferenceHelper.readString(this, Constants.BASE_PATH, "token", "");
    }

    protected String checkNull(String text) {
        return StringUtils.checkNull(text);
    }

    @Override
    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // One dialog is created lazily and reused, and cancelable is reapplied on every show.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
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
