/*
 * Declares the loading-view callback that receives a List of LecturerBean to show.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.LecturerBean;

import java.util.List;

public interface ILecturerView extends ILoadingView {

    void showTeacherList(List<LecturerBean> list);
}
