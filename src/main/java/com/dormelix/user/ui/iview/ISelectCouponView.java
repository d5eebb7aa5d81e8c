/*
 * Coupon screen callback whose single method savaData receives a list of CouponBean entries.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CouponBean;

import java.util.List;

public interface ISelectCouponView extends IBaseView {
    void savaData(List<CouponBean> couponBeanList);
}
