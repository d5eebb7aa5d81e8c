/*
 * Adds page-state callbacks to the base view: loading, empty with optional message, reload and
 * complete.
 */
package com.dormelix.user.base.ui.iview;

public interface ILoadingView extends IBaseView {

    void loadingDataComplete();

    void showEmpty();

    void showEmpty(String erroMsg);

    void showLoadingData();

    void showReload();
}
