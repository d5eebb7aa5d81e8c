/*
 * Declares the callbacks for success and for a List of CarTestDriveOrderBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarTestDriveOrderBean;

import java.util.List;

public interface ICarTestDriveOrderView extends IBaseView {
    void success();

    void saveData(List<CarTestDriveOrderBean> list);
}
