/*
 * Declares the list-view callback that receives a List of LecturerBean results.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.LecturerBean;

import java.util.List;

public interface ILecturerSearchView extends IBaseListView {
    void getList(List<LecturerBean> list);
}
