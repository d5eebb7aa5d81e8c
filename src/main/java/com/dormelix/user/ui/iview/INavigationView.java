/*
 * Declares the callback that receives a List of ServiceBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.ServiceBean;

import java.util.List;

public interface INavigationView extends IBaseView {
    void showServiceStore(List<ServiceBean> serviceBeanList);
}
