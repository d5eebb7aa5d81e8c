/*
 * Declares the list-view callback that receives a List of StoreBean entries.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.StoreBean;

import java.util.List;

public interface IExperienceCenterCollectionView extends IBaseListView {
    //展示列表
    void getList(List<StoreBean> list);
}
