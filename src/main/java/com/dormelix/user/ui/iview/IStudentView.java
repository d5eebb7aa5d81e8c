/*
 * Receives a StudentBean list to show; like the search view, it extends ILoadingView.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.StudentBean;

import java.util.List;

public interface IStudentView extends ILoadingView {
    void showStudentList(List<StudentBean> list);
}
