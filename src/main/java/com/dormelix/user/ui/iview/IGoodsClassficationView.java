/*
 * Declares the callback that receives the GoodsClassifyHasSonResultListBean entries nested in
 * GoodsClassifyBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.GoodsClassifyBean;

import java.util.List;

public interface IGoodsClassficationView extends IBaseView {
    void showClassfiy(List<GoodsClassifyBean.GoodsClassifyHasSonResultListBean> result);
}
