/*
 * Fetches news classifies through HotNewsModel and passes them to IHotNewsLoadView with one extra
 * leading entry. GsonHttpCallback delivers an already parsed ResultBean. Code 0 shows the list;
 * any other code toasts the server message.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BaseLoadingPresenter;
import com.dormelix.user.bean.HotNewsBean;
import com.dormelix.user.model.HotNewsModel;
import com.dormelix.user.ui.iview.IHotNewsLoadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotNewsLoadPresenter extends BaseLoadingPresenter<IHotNewsLoadView> {

    private HotNewsModel mModel;

    @Override
    public void createModel() {
        mModel = new HotNewsModel();
    }

    public void getClassifies(Context context, Map<String, String> hashMap) {
        mModel.getClassifies(context, hashMap, new GsonHttpCallback<HotNewsBean>() {

            @Override
            protected void response(ResultBean<HotNewsBean> bean) {
                if(bean.getCode() == 0){
                    List<HotNewsBean.SystemNewClassifyListBean> list = new ArrayList<>();
                    // A synthetic entry with only classifyName "全部" set goes first, so server
                    // classifies start at index 1; three returned classifies give a list of four.
                    HotNewsBean.SystemNewClassifyListBean classifyListBean = new HotNewsBean.SystemNewClassifyListBean();
                    classifyListBean.setClassifyName("全部");
                    list.add(classifyListBean);
                    list.addAll(bean.getData().getSystemNewClassifyList());
                    getView().showClassify(list);
                }else{
                    getView().showToastMsg(bean.getMessage().getMessage());
                }

            }

            @Override
            protected void error(String message) {

            }
        });
    }
}
