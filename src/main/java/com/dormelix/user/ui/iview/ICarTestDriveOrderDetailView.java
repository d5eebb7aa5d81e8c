/*
 * Declares the callbacks for success and for a CarTestDriveOrderDetailBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarTestDriveOrderDetailBean;

public interface ICarTestDriveOrderDetailView extends IBaseView {
    void success();

    void showDetail(CarTestDriveOrderDetailBean item);
}
