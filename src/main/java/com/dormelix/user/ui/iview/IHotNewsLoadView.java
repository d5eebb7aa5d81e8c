/*
 * Declares the loading-view callback that receives the SystemNewClassifyListBean entries nested in
 * HotNewsBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.ILoadingView;
import com.dormelix.user.bean.HotNewsBean;

import java.util.List;

public interface IHotNewsLoadView extends ILoadingView {
    void showClassify(List<HotNewsBean.SystemNewClassifyListBean> systemNewClassifyList);
}
