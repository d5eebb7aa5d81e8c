/*
 * Declares the list-view callback that receives a List of ExperienceCenterBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.ExperienceCenterBean;

import java.util.List;

public interface IExperienceCenterSearchView extends IBaseListView {
    //展示列表
    void showList(List<ExperienceCenterBean> list);
}
