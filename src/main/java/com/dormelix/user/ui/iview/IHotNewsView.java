/*
 * Declares the list-view callback that receives a List of NewsBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseListView;
import com.dormelix.user.bean.NewsBean;

import java.util.List;

public interface IHotNewsView extends IBaseListView {
    void showNewsList(List<NewsBean> list);
}
