/*
 * Declares the home screen callbacks. success carries token, mobile, userImgUrl, captchaId,
 * pngData and an isChange flag. showTopView takes a HomeMainTopBean, and showList takes an
 * ArrayList of CarBean.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;
import com.dormelix.user.bean.BannerBean;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.HomeMainTopBean;

import java.util.ArrayList;
import java.util.List;

public interface IHomePageView extends IBaseView {
    void success(String token, String mobile, String userImgUrl, String captchaId, String pngData, boolean isChange);

    void showTopView(HomeMainTopBean bean);

    void showList(ArrayList<CarBean> list);

    /**
     * The top, center and bottom banner lists each arrive through their own callback as BannerBean
     * lists.
     */
    void saveTopBanner(List<BannerBean> topAdvertBannerList);

    void saveCenterBanner(List<BannerBean> topBannerList);

    void saveBottomBanner(List<BannerBean> bottomBannerList);

    /**
     * Receives an int count; showNeice receives a mobile and a captchaId.
     */
    void showMsg(int count);

    void showNeice(String mobile, String captchaId);
}
