/*
 * Adds one no-argument success callback to the inherited IBaseView contract.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IWXEntryView extends IBaseView {
    void success();
}
