/*
 * Store screen callbacks, fed a single header bean, three filter lists, a car list and region
 * data.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.FilterBean;
import com.dormelix.user.bean.RegionBean;
import com.dormelix.user.bean.StoreCenterBean;

import java.util.List;

/**
 * showSelectList takes three FilterBean lists of the same type, so callers must pass them in
 * lineType, carsType, canType order or filters land in the wrong slot.
 */
public interface IStoreView extends IBaseView {
    // 顶部view数据
    void showTopView(StoreCenterBean storeCenterBean);

    // 筛选列表
    void showSelectList(List<FilterBean> lineType, List<FilterBean> carsType, List<FilterBean> canType);

    // 车行列表
    void showCarList(List<CarBean> list);

    // 显示地区 数据
    void showRegion(List<RegionBean> list);
}
