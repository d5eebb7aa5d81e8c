/*
 * Same callback set as the service-order detail view, except the order data arrives as a
 * ServiceOrderBean through showData rather than a detail bean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderBean;

import java.util.List;

public interface IServiceStationOrderView extends IBaseView {
    void success();

    void showData(ServiceOrderBean serviceOrderBean);

    void savaData(List<ReasonBean> reasonBeanList);

    void savaBankList(List<BankBean> bankBeanList);
}
