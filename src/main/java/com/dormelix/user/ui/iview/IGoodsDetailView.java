/*
 * Declares the callbacks for success, savaParm with url, mobile, captchaId and pngData, and
 * returnLogin.
 */
package com.dormelix.user.ui.iview;

import com.dormelix.user.base.ui.iview.IBaseView;

import java.util.ArrayList;

public interface IGoodsDetailView extends IBaseView {
    void success();

    /**
     * All values arrive as strings except bannerList, an ArrayList of strings; the order runs from
     * originalPriceStr through to name.
     */
    void saveData(String originalPriceStr, String priceStr, String stockNumStr,
                  String forWhichStr, String sizeStr, String detailUrl, ArrayList<String> bannerList,
                  String originPlace, String salesVolume, String freight, String colorSet, String name);

    void savaParm(String url, String mobile, String captchaId, String pngData);

    void returnLogin();
}
