/*
 * Adds one no-argument goBack callback to the inherited IBaseView contract.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IWebView extends IBaseView {
    // 返回前一界面
    void goBack();

}
