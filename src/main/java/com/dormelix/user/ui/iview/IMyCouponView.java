/*
 * Declares the callback that receives a List of CouponBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CouponBean;

import java.util.List;

public interface IMyCouponView extends IBaseView {
    void saveList(List<CouponBean> list);
}
