/*
 * Declares the web-based view callback that receives a detailUrl to show.
 */
package com.dormelix.user.ui.iview;

public interface IAboutUsView extends IWebView {
    void showDetail(String detailUrl);
}
