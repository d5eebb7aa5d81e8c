/*
 * Fetches a vehicle list through StoreModel, parsed by Gson into ResultBean<NewCarBean>, and maps
 * each vehicle into a CarBean of display strings. For each vehicle it sets a special-offer flag
 * from activityType. It then builds a system price text and a guide price text, both ending in 万,
 * and the system price result decides how the guide price is shown. The finished list reaches
 * showList only when the view is attached and the list is non-empty. A non-zero code or a
 * transport error shows a message instead.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dormelix.user.base.model.ResultBean;
import com.dormelix.user.base.network.GsonHttpCallback;
import com.dormelix.user.base.presenter.BasePresenter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.NewCarBean;
import com.dormelix.user.model.StoreModel;
import com.dormelix.user.ui.iview.INewCarView;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 新车.
 */
public class NewCarPresenter extends BasePresenter<INewCarView> {
  /**
   * Assigned in createModel, which must run before getVehicleList.
   */
  private StoreModel model;

  @Override public void createModel() {
    model = new StoreModel();
  }

  public void getVehicleList(Context mContext, Map<String, String> params) {
    model.getVehicleList(mContext, params, new GsonHttpCallback<NewCarBean>() {
      @Override protected void response(ResultBean<NewCarBean> data) {
        // Code 0 is success; any other code takes the message branch below.
        if (data.getCode() == 0) {
          List<CarBean> list = new ArrayList<>();
          if (data.getData().getVehicleList() != null) {
            if (data.getData().getVehicleList().size() > 0) {
              for (int i = 0; i < data.getData().getVehicleList().size(); i++) {
                CarBean bean = new CarBean();
                bean.setId(data.getData().getVehicleList().get(i).getId());
                bean.setName(data.getData().getVehicleList().get(i).getName());
                bean.setPath(data.getData().getVehicleList().get(i).getThumbPath());
                //1:原价
                int activityType = data.getData().getVehicleList().get(i).getActivityType();
                // Any activityType other than 1 marks the car special ("1") and stores the
                // deduction amount as text through string concatenation.
                if (activityType != 1) {
                  bean.setIsSpecial("1");
                  //有优惠的时候的赋值
                  bean.setOffer(data.getData().getVehicleList().get(i).getActivityDeductionMoney() + "");
                } else {
                  bean.setIsSpecial("0");
                }
                //1.有指导价+系统报价
                //2.有指导价
                //3.有系统报价
                //4.无指导价+无系统报价

                //先判断是否有系统价
                //1.先判断系统价最低价和最高价是不是存在
                //1.1存在，再构建系统价显示方式：(x-y万，x万)
                boolean isShowHasSysPrice = true;
                // Both system bounds must be non-empty and not the literal text "null"; otherwise
                // the price text becomes "" and the flag false.
                if (!TextUtils.isEmpty(data.getData().getVehicleList().get(i).getMinSystemPrice()) &&
                    !TextUtils.isEmpty(data.getData().getVehicleList().get(i).getMaxSystemPrice()) &&
                    !data.getData().getVehicleList().get(i).getMinSystemPrice().equals("null")
                    && !data.getData().getVehicleList().get(i).getMaxSystemPrice().equals("null")) {
                  // The getCarMoney results are what the view shows and what decides between a
                  // single value and a range.
                  String minSystemPrice = StringUtils.getCarMoney(data.getData().getVehicleList().get(i).getMinSystemPrice());
                  String maxSystemPrice = StringUtils.getCarMoney(data.getData().getVehicleList().get(i).getMaxSystemPrice());

                  // The raw strings are parsed again for the 9999999999 check; parseDouble throws
                  // NumberFormatException on text that is not a number, so the bounds must be
                  // numeric here.
                  Long mins = Math.round(Double.parseDouble(data.getData().getVehicleList().get(i).getMinSystemPrice()));
                  Long maxs = Math.round(Double.parseDouble(data.getData().getVehicleList().get(i).getMaxSystemPrice()));
                  //1.1.1系统价没有，显示敬请期待
                  //1.1.2系统价最低价和最高价
                  if ((mins - 9999999999L) == 0 || (maxs - 9999999999L) == 0) {
                    // If either rounded bound equals 9999999999, the price reads 敬请期待 and the flag
                    // stays true, which later also turns a present guide price into 敬请期待.
                    isShowHasSysPrice = true;
                    bean.setPrice("敬请期待");
                  } else {
                    isShowHasSysPrice = false;
                    // Compared after formatting, so if getCarMoney gives "12" for both bounds the
                    // text is "12万", while "10" and "15" give "10-15万".
                    if (minSystemPrice.equals(maxSystemPrice)) {
                      bean.setPrice(minSystemPrice + "万");
                    } else {
                      bean.setPrice(minSystemPrice + "-" + maxSystemPrice + "万");
                    }
                  }
                } else {
                  // With no usable system price the flag is false, so a guide price, if present,
                  // is still shown as a value or range.
                  bean.setPrice("");
                  isShowHasSysPrice = false;
                }
                //再判断指导价
                if (!TextUtils.isEmpty(data.getData().getVehicleList().get(i).getMinGuidePrice()) &&
                    !TextUtils.isEmpty(data.getData().getVehicleList().get(i).getMaxGuidePrice()) &&
                    !data.getData().getVehicleList().get(i).getMinGuidePrice().equals("null")
                    && !data.getData().getVehicleList().get(i).getMaxGuidePrice().equals("null")) {
                  // Guide prices pass the same non-empty and not-"null" test as system prices.
                  String minGuidePrice = StringUtils.getCarMoney(data.getData().getVehicleList().get(i).getMinGuidePrice());
                  String maxGuidePrice = StringUtils.getCarMoney(data.getData().getVehicleList().get(i).getMaxGuidePrice());
                  // The flag is true only after the 9999999999 case above; in every other case the
                  // guide price is shown like the system price, as "x万" or "x-y万".
                  if (!isShowHasSysPrice) {
                    //有系统价的情况下再判断指导价是否只有一个的情况
                    if (minGuidePrice.equals(maxGuidePrice)) {
                      bean.setOldPrice(minGuidePrice + "万");
                    } else {
                      bean.setOldPrice(minGuidePrice + "-" + maxGuidePrice + "万");
                    }
                  } else {
                    //无系统价的情况下一定敬请期待
                    bean.setOldPrice("敬请期待");
                  }
                } else {
                  // Missing guide prices leave the old price empty whatever the system price was.
                  bean.setOldPrice("");
                }
                bean.setType(data.getData().getVehicleList().get(i).getType());
                // The endurance value is copied from extensionMileage.
                bean.setEndurance(data.getData().getVehicleList().get(i).getExtensionMileage());
                list.add(bean);
              }
            }
          }
          // Skips the update when the view is gone or nothing was read, so an empty reply leaves
          // the previous list on screen.
          if (getView() != null) {
            if (list.size() > 0) {
              getView().showList(list);
            }
          }
        } else {
          getView().showToastMsg(data.getMessage().getMessage());
        }
      }

      // The error text is shown only while a view is attached.
      @Override protected void error(String ex) {
        if (getView() != null) {
          getView().showToastMsg(ex);
        }
      }
    });
  }
}
