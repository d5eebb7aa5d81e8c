/*
 * Declares the list-view callback that receives a List of AccessoriesBean results.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.AccessoriesBean;

import java.util.List;

public interface IAccessoriesSearchView extends IBaseListView {
    void getList(List<AccessoriesBean> list);
}
