/*
 * Declares the callback that receives update content text and an isForce flag.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IMainView extends IBaseView {
    void showUpdateDialog(String content, boolean isForce);
}
