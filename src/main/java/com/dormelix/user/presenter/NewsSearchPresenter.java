/*
 * Loads news lists through CollectModel for three cases: collected articles, browsing history and
 * the general news list. Each entry becomes a NewsBean in the shared mList, which is passed to
 * getList. getData chooses the JSON array by type ("1" collectionSystemNewList, "2"
 * footprintSystemNewList), and getNewsList reads systemNewList. Both methods store the array in
 * eList and refill the same mList, so each response replaces the last one's results. The model and
 * list are created in the constructor.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.NewsBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.INewsSearchView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 新闻收藏/浏览记录Presenter
 * </pre>
 */
public class NewsSearchPresenter extends BaseListPresenter<INewsSearchView> {

  private CollectModel mModel;
  private List<NewsBean> mList;
  /**
   * Kept between calls; with a type other than "1" or "2", getData does not reassign it and reads
   * the array from the previous response again.
   */
  private JsonData eList;

  public NewsSearchPresenter() {
    mModel = new CollectModel();
    mList = new ArrayList<>();
  }

  @Override
  protected int getPageCount() {
    return 0;
  }

  @Override
  protected void addParam(Map<String, String> param) {
  }

  public void getData(Context context, String token, HashMap<String, String> hashMap, String type) {
    mModel.getData(context, token, hashMap, type, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        // String.valueOf turns a null exception message into the text "null" instead of passing
        // null to the view.
        getView().showToastMsg(String.valueOf(e.getMessage()));
      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        if (data.optString("errorCode").equals("0")) {
          JsonData jsonData = data.optJson("data");
          if ("1".equals(type)) {
            eList = jsonData.optJson("collectionSystemNewList");
          } else if ("2".equals(type)) {
            eList = jsonData.optJson("footprintSystemNewList");
          }
          // Cleared only on a successful reply, after the array has been chosen.
          mList.clear();
          if (eList != null) {
            if (eList.length() > 0) {
              for (int i = 0; i < eList.length(); i++) {
                JsonData j = eList.optJson(i);
                // In this list the article id comes from "target", not "id".
                String target = j.optString("target");
                String path = j.optString("systemNewImagePath");
                String name = j.optString("systemNewTitle");
                String nContent = j.optString("systemNewIntroduction");
                String createAt = j.optString("createAt");
                NewsBean bean = new NewsBean();
                bean.setId(target);
                bean.setPath(path);
                bean.setName(name);
                bean.setContent(nContent);
                // Keeps characters 5 to 9, e.g. "yyyy-MM-dd HH:mm" gives "MM-dd"; a value shorter
                // than 10 characters makes substring throw.
                bean.setTime(createAt.substring(5, 10));
                mList.add(bean);
              }
            }
          }
          // Sent even when empty, so the view can show an empty state.
          getView().getList(mList);
        } else {
          JsonData jsonData = data.optJson("message");
          String msg = jsonData.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

  public void getNewsList(Context context, Map<String, String> params) {
    mModel.getNewsList(context, params, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        getView().showToastMsg(String.valueOf(e.getMessage()));
      }

      @Override
      public void onResponse(String response, int id) {
        JsonData data = JsonData.create(response);
        int errorCode = data.optInt("errorCode");
        if (errorCode == 0) {
          JsonData data1 = data.optJson("data");
          // Overwrites the same eList that getData uses, so a later getData with an unknown type
          // reuses this array.
          eList = data1.optJson("systemNewList");
          mList.clear();
          if (eList != null) {
            if (eList.length() > 0) {
              for (int i = 0; i < eList.length(); i++) {
                JsonData j = eList.optJson(i);
                String newsId = j.optString("id");
                String path = j.optString("imagePath");
                String name = j.optString("title");
                String nContent = j.optString("introduction");
                String createAt = j.optString("createAt");
                NewsBean bean = new NewsBean();
                bean.setId(newsId);
                bean.setPath(path);
                bean.setName(name);
                bean.setContent(nContent);
                // Same "MM-dd" slicing as getData, with the same 10-character minimum.
                bean.setTime(createAt.substring(5, 10));
                mList.add(bean);
              }
            }
          }
          getView().getList(mList);
        } else {
          JsonData data1 = data.optJson("message");
          String msg = data1.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

}
