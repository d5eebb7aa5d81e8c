/*
 * Declares the list-view callback that receives a List of NewsBean results.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.NewsBean;

import java.util.List;

public interface INewsSearchView extends IBaseListView {
    void getList(List<NewsBean> list);
}
