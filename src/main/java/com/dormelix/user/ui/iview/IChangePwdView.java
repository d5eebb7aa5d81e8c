/*
 * Declares the single callback jump on top of IBaseView.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IChangePwdView extends IBaseView {
    void jump();
}
