/*
 * Mall home screen callbacks, each handing the implementer one list to keep: goods, banners,
 * shopping areas or built-in recommendations, with no other parameters.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.BuiltRecommendBean;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.bean.ShoppingMallAreaBean;

import java.util.List;

public interface IShoppingMallView extends IBaseView {
    void saveGoodList(List<GoodBean> list);

    void saveBanner(List<BannerBean> list);

    void saveShoppingAreaList(List<ShoppingMallAreaBean> list);

    void saveRecommendList(List<BuiltRecommendBean> list);
}
