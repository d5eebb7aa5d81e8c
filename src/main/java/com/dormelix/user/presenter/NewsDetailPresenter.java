/*
 * Backs the news detail screen through HotNewsModel. It loads the article, adds or removes it from
 * the user's collection, and fetches share parameters, and each request reports back to
 * INewsDetailView. getNewDetail shows the article only when descriptionAddPath is non-empty.
 * collect and cancelCollect toast success and call success(), or on errorCode -1 toast 未登录 and
 * call returnLogin. Transport errors are ignored in all four requests. goBack is the only method
 * that checks isViewAttached first.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.model.HotNewsModel;
import com.dormelix.user.ui.iview.INewsDetailView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 新闻详情Presenter
 * </pre>
 */
public class NewsDetailPresenter extends BasePresenter<INewsDetailView> {

  private HotNewsModel mModel;

  @Override
  public void createModel() {
    mModel = new HotNewsModel();
  }

  public void getNewDetail(Context context, String id, Map<String, String> params) {
    mModel.getNewDetail(context, id, params, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        // errorCode is read as an int here, while getShareParm compares it as a string.
        int errorCode = data.optInt("errorCode");
        if (errorCode == 0) {
          JsonData data1 = data.optJson("data");
          String path = StringUtils.checkNull(data1.optString("descriptionAddPath"));
          String collect = StringUtils.checkNull(data1.optString("inCollection"));
          String author = StringUtils.checkNull(data1.optString("author"));
          String title = StringUtils.checkNull(data1.optString("title"));
          String createAt = StringUtils.checkNull(data1.optString("createAt"));
          // Keeps the first 10 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd" with
          // dashes kept; a shorter value makes substring throw.
          String substring = createAt.substring(0, 10);
          String source = StringUtils.checkNull(data1.optString("source"));
          // Without a non-empty path the view receives nothing, even though the request succeeded.
          if (path != null) {
            if (path.length() > 0) {
              // Arguments go in the order path, collect flag, title, author, date, source.
              getView().showView(path, collect, title, author, substring, source);
            }
          }
        } else {
          JsonData data1 = data.optJson("message");
          String msg = data1.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

  public void collect(Context context, String token, String id) {
    mModel.collect(context, token, id, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        int errorCode = data.optInt("errorCode");
        if (errorCode == 0) {
          JsonData data1 = data.optJson("data");
          getView().showToastMsg("收藏成功");
          getView().success();
        } else if (errorCode == -1) {
          getView().showToastMsg("未登录");
          getView().returnLogin();
        } else {
          JsonData data1 = data.optJson("message");
          String msg = data1.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

  /**
   * Unlike collect, the article to remove is identified through the map, not a separate id
   * argument.
   */
  public void cancelCollect(Context context, String token, HashMap<String, String> hashMap) {
    mModel.cancelCollect(context, token, hashMap, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        int errorCode = data.optInt("errorCode");
        if (errorCode == 0) {
          JsonData data1 = data.optJson("data");
          getView().showToastMsg("取消收藏成功");
          getView().success();
        } else if (errorCode == -1) {
          getView().showToastMsg("未登录");
          getView().returnLogin();
        } else {
          JsonData data1 = data.optJson("message");
          String msg = data1.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

  public void goBack() {
    // Checked so a back request arriving after the view is detached does nothing.
    if (isViewAttached()) {
      getView().goBack();
    }
  }

  public void getShareParm(Context context, String token, HashMap<String, String> hashMap) {
    mModel.getShareParm(context, token, hashMap, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        // Here the code is compared as the string "0".
        if (data.optString("errorCode").equals("0")) {
          JsonData jsonData = data.optJson("data");
          String imagePath = jsonData.optString("imagePath");
          String content = jsonData.optString("content");
          String title = jsonData.optString("title");
          String url = jsonData.optString("url");
          // Passes imagePath, content, title and url in that order.
          getView().savaParm(imagePath, content, title, url);
        } else {
          JsonData jsonData = data.optJson("message");
          String message = jsonData.optString("message");
          getView().showToastMsg(message);
        }
      }
    });
  }
}
