/*
 * Declares the list-view callback that receives a List of CarBean results.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.CarBean;

import java.util.List;

public interface ICarSearchView extends IBaseListView {
    void getList(List<CarBean> list);
}
