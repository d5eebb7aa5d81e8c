/*
 * Declares the single callback success on top of IBaseView.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IRedWithdrawView extends IBaseView {
    void success();
}
