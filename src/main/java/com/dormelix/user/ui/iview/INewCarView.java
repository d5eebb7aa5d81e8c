/*
 * Declares the callback that receives a List of CarBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.CarBean;

import java.util.List;

public interface INewCarView extends IBaseView {
    void showList(List<CarBean> list);
}
