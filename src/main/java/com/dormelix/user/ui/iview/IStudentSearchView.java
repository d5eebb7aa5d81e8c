/*
 * Student search results arrive as one StudentBean list; this view extends ILoadingView rather
 * than IBaseView.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.StudentBean;

import java.util.List;

public interface IStudentSearchView extends ILoadingView {
    void getList(List<StudentBean> list);
}
