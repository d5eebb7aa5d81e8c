/*
 * Loads the wallet balance and the commission income records for the red-envelope screen, both
 * through MineModel with the same token. myWallet forwards a non-empty balance to updateWallet.
 * getData turns each entry of userCommissionIncomeRecordList into an IncomeBean in the shared
 * mList and calls saveList only when at least one record was read. Both show the server's message
 * when "errorCode" is not "0", and both ignore transport errors. myWallet does not touch mList.
 */
package com.dormelix.user.presenter;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.IncomeBean;
import com.dormelix.user.model.MineModel;
import com.dormelix.user.ui.activity.MyRedEnvelopeActivity;
import com.dormelix.user.ui.iview.IMyRedEnvelopView;
import com.dormelix.user.utils.JsonData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 我的红包
 * </pre>
 */
public class MyRedEnvelopePresenter extends BasePresenter<IMyRedEnvelopView> {

  private MineModel mModel;
  /**
   * Reused across getData calls and cleared at the start of each response.
   */
  private List<IncomeBean> mList = new ArrayList<>();

  @Override
  public void createModel() {
    mModel = new MineModel();
  }

  public void myWallet(MyRedEnvelopeActivity activity, String token) {
    mModel.userWallet(activity, token, new StringCallback() {
      // Left empty, so a failed wallet request changes nothing on screen and shows no message.
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        JsonData jsonData = JsonData.create(response);
        if (jsonData.optString("errorCode").equals("0")) {
          JsonData data = jsonData.optJson("data");
          String balance = data.optString("balance");
          // A null or empty balance is not sent, so the view keeps whatever balance it showed
          // before.
          if (balance != null) {
            if (balance.length() > 0) {
              getView().updateWallet(balance);
            }
          }
        } else {
          JsonData data = jsonData.optJson("message");
          String msg = data.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }

  public void getData(MyRedEnvelopeActivity activity, String token) {
    mModel.userCommission(activity, token, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponse(String response, int id) {
        // Cleared even when the reply turns out to be an error, though the view is not told in
        // that case.
        mList.clear();
        JsonData jsonData = JsonData.create(response);
        if (jsonData.optString("errorCode").equals("0")) {
          JsonData data = jsonData.optJson("data");
          JsonData e = data.optJson("userCommissionIncomeRecordList");
          if (e != null) {
            if (e.length() > 0) {
              for (int i = 0; i < e.length(); i++) {
                JsonData j = e.optJson(i);
                String recordId = j.optString("id");
                String name = j.optString("sourceUserName");
                // The type text is taken as the server sends it in commissionTypeStr, with no
                // mapping here.
                String type = j.optString("commissionTypeStr");
                String money = j.optString("commission");
                String createAt = j.optString("createAt");
                IncomeBean bean = new IncomeBean();
                bean.setId(recordId);
                bean.setName(name);
                bean.setMoney(money);
                bean.setType(type);
                // createAt is stored unformatted, as received.
                bean.setTime(createAt);
                mList.add(bean);
              }
            }
          }
          // mList is never null here; the size check means a reply with no records leaves the
          // view's previous list on screen.
          if (mList != null) {
            if (mList.size() > 0) {
              getView().saveList(mList);
            }
          }
        } else {
          JsonData data = jsonData.optJson("message");
          String msg = data.optString("message");
          getView().showToastMsg(msg);
        }
      }
    });
  }
}
