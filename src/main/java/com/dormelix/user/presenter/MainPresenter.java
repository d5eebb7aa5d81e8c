/*
 * Presenter for the main view; createModel sets up no model, and this class makes no requests.
 */
package com.dormelix.user.presenter;

import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.ui.iview.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {

    @Override
    public void createModel() {

    }
}
