/*
 * Requests the service stores through CenterModel and hands them to the navigation screen as
 * ServiceBean items. Here "errorCode" is read as an int. On 0, a fresh list is built from
 * data.serviceStoreList and passed to showServiceStore even when empty; otherwise the server's
 * message is toasted. A transport error shows the exception message.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.ServiceBean;
import com.dormelix.user.model.CenterModel;
import com.dormelix.user.ui.iview.INavigationView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 导航页Presenter
 * </pre>
 */
public class NavigationPresenter extends BasePresenter<INavigationView> {

  /**
   * Package-private and assigned in createModel, which must run before getServiceStore.
   */
  CenterModel mModel;

  @Override
  public void createModel() {
    mModel = new CenterModel();
  }

  public void getServiceStore(Context context) {
    mModel.getServiceStore(context, null, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        getView().showToastMsg(e.getMessage());
      }

      @Override
      public void onResponse(String response, int id) {
        // The whole reply body is parsed into a JsonData tree before any field is read.
        JsonData jsonData = JsonData.create(response);
        int errorCode = jsonData.optInt("errorCode");
        if (errorCode == 0) {
          JsonData data = jsonData.optJson("data");
          JsonData jsonData1 = data.optJson("serviceStoreList");
          // A new list per response, so lists already handed to the view are not changed by later
          // replies.
          List<ServiceBean> list = new ArrayList<>();
          if (jsonData1 != null) {
            if (jsonData1.length() > 0) {
              for (int i = 0; i < jsonData1.length(); i++) {
                JsonData jsonData2 = jsonData1.optJson(i);
                String serviceStoreName = jsonData2.optString("serviceStoreName");
                String address = jsonData2.optString("address");
                String contactPhone = jsonData2.optString("contactPhone");
                // Coordinates are kept as the strings received, without parsing.
                String lng = jsonData2.optString("lng");
                String lat = jsonData2.optString("lat");
                String logoPath = jsonData2.optString("logoPath");
                ServiceBean bean = new ServiceBean();
                bean.setLat(lat);
                bean.setLng(lng);
                bean.setPhone(contactPhone);
                bean.setName(serviceStoreName);
                bean.setAddress(address);
                bean.setImg(logoPath);
                list.add(bean);
              }
            }
          }
          // Sent even when no stores were read, so the view can clear its markers or list.
          getView().showServiceStore(list);
        } else {
          JsonData data = jsonData.optJson("message");
          String msg = data.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }
}
