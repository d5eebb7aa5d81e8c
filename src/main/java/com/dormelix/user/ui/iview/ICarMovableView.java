/*
 * Declares the loading-view callback that receives a List of CarMovableBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.CarMovableBean;

import java.util.List;

public interface ICarMovableView extends ILoadingView {

    void showList(List<CarMovableBean> list);

}
