/*
 * Service-order detail screen callbacks: one detail bean to show, a no-argument success signal,
 * and two lists, refund reasons and banks, for the screen to keep.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.BankBean;
import com.dormelix.user.bean.ReasonBean;
import com.dormelix.user.bean.ServiceOrderDetailsBean;

import java.util.List;

public interface IServiceOrderDetailsView extends IBaseView {

    void showDetail(ServiceOrderDetailsBean serviceOrderDetailsBean);

    void success();

    // 保存 退款原因列表 相关数据
    void savaData(List<ReasonBean> reasonBeanList);

    // 银行列表
    void savaBankList(List<BankBean>  bankBeanList);
}
