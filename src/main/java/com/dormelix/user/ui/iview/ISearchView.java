/*
 * Search screen callbacks: one receives the full hot-search list, the other a single HotSearchBean
 * to show in detail.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.HotSearchBean;

import java.util.List;

public interface ISearchView extends IBaseView {
    void showSearchList(List<HotSearchBean> hotSearchBeanList);

    void showDetail(HotSearchBean hotSearchBean);
}
