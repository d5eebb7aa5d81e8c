/*
 * Declares the web-based view callback that receives a title and a detailUrl.
 */
package com.dormelix.user.ui.iview;

public interface IAnnouncementDetailView extends IWebView {
    void showDetail(String title, String detailUrl);
}
