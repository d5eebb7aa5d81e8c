/*
 * Declares the loading-view callbacks for success and for a List of CouponBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.CouponBean;

import java.util.List;

public interface ICouponView extends ILoadingView {
    void success();

    void saveList(List<CouponBean> list);
}
