/*
 * Declares the callback that receives a List of ExperienceCenterBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.ExperienceCenterBean;

import java.util.List;

public interface IMedicalCenterView extends IBaseView {
    void showList(List<ExperienceCenterBean> list);
}
