/*
 * Adds toast messages and a show/dismiss loading dialog to the MVP base view.
 */
package com.dormelix.user.base.ui.iview;

import com.dormelix.baselib.mvp.IMvpBaseView;

public interface IBaseView extends IMvpBaseView{

    void showToastMsg(String msg);

    void showLoadingDialog(boolean cancelable);

    void dismissLoadingDialog();
}
