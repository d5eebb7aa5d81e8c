/*
 * Declares the callbacks success and successAfter, the latter carrying an orderId string.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

public interface IJoinView extends IBaseView {
    void success();

    void successAfter(String orderId);
}
