/*
 * Declares the callback that receives a List of GoodBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.GoodBean;

import java.util.List;

public interface IGoodsView extends IBaseView {
    void saveData(List<GoodBean> list);
}
