/*
 * Declares web-based view callbacks for success, showView with six strings, savaParm with url,
 * mobile, captchaId and pngData, and returnLogin.
 */
package com.dormelix.user.ui.iview;

public interface INewsDetailView extends IWebView {
    void success();

    void showView(String collectionUrl, String forWhichStr, String sizeStr, String detailUrl, String source, String readNum);

    void savaParm(String url, String mobile, String captchaId, String pngData);

    void returnLogin();
}
