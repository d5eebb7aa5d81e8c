/*
 * Turns server responses into CarBean lists for a car listing screen. getData reads either a
 * collection array or a footprint array from the response, chosen by type. getCarList reads a
 * vehicleList array and also marks discount activities. Both build price labels the same way and
 * hand the result to the view's getList. They share one mList and one carJsonList, and the list is
 * cleared on each successful response, so the view always receives the same list object. A
 * non-zero errorCode shows the server's nested message as a toast, and a transport error shows the
 * exception message.
 */
package com.dormelix.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.model.CollectModel;
import com.dormelix.user.ui.iview.ICarSearchView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarSearchPresenter extends BaseListPresenter<ICarSearchView> {
    /**
     * Model that sends both HTTP requests; this presenter only parses what comes back.
     */
    private CollectModel mModel = new CollectModel();
    /**
     * Shared result list, cleared and refilled in place on every successful response, so a view
     * that keeps this reference sees its contents change on the next load.
     */
    private List<CarBean> mList = new ArrayList<>();
    /**
     * Last vehicle array parsed by either method; in getData it is only reassigned when type is
     * "1" or "2".
     */
    private JsonData carJsonList;

    /**
     * Base-class hook left empty; both loaders take their request parameters directly from the
     * caller instead.
     */
    @Override
    protected void addParam(Map<String, String> params) {

    }

    @Override
    protected int getPageCount() {
        return 0;
    }

    /**
     * Loads a saved-vehicle list: type "1" reads data.collectionVehicleList and type "2" reads
     * data.footprintVehicleList. Each entry's target, name, thumb path, type and extension mileage
     * are then copied into a CarBean, together with formatted price labels.
     */
    public void getData(Context context, String url, HashMap<String, String> map, String type) {
      mModel.getData(context, url, map, type, new StringCallback() {
          @Override
          public void onResponse(String response, int id) {
              JsonData json = JsonData.create(response);
              // errorCode is compared as text here, so its string form must be exactly "0".
              if (json.optString("errorCode").equals("0")) {
                  JsonData data = json.optJson("data");
                  if ("1".equals(type))
                      carJsonList = data.optJson("collectionVehicleList");
                  else if ("2".equals(type))
                      carJsonList = data.optJson("footprintVehicleList");
                  // Cleared only on success, so an error response leaves the previous contents in
                  // place.
                  mList.clear();
                  if (carJsonList != null && carJsonList.length() > 0) {
                      for (int i = 0; i < carJsonList.length(); i++) {
                          JsonData data1 = carJsonList.optJson(i);
                          // The entry's target field, not an id field, becomes the bean id.
                          String id1 = data1.optString("target");
                          String carImg = data1.optString("vehicleThumbPath");
                          String carName = data1.optString("vehicleName");
                          String carOldPrice1 = data1.optString("vehicleMinGuidePrice");
                          String carOldPrice2 = data1.optString("vehicleMaxGuidePrice");
                          String carPrice1 = data1.optString("vehicleMaxSystemPrice");
                          String carPrice2 = data1.optString("vehicleMinSystemPrice");
                          String carType = data1.optString("vehicleType");
                          CarBean carBean = new CarBean();
                          carBean.setId(id1);
                          carBean.setName(carName);
                          carBean.setPath(carImg);
                          // Set when a system price matches the sentinel value, so the guide price
                          // below shows the same placeholder.
                          boolean isPending = false;
                          // Both system prices must be present and must not be the literal text
                          // "null"; otherwise no price label is set at all.
                          if (!TextUtils.isEmpty(carPrice2) && !TextUtils.isEmpty(carPrice1) && !carPrice2.equals("null") && !carPrice1.equals("null")) {
                              // Rounded before comparing, so "9999999999.3" rounds to 9999999999
                              // and counts as the sentinel, while the unrounded strings go on to
                              // getCarMoney.
                              Long aa = Math.round(Double.parseDouble(carPrice2));
                              Long bb = Math.round(Double.parseDouble(carPrice1));
                              carPrice2 = StringUtils.getCarMoney(carPrice2);
                              carPrice1 = StringUtils.getCarMoney(carPrice1);
                              // If either end equals 9999999999, the label becomes the placeholder
                              // "敬请期待" instead of a range.
                              if (aa - 9999999999L == 0 || bb - 9999999999L == 0) {
                                  carBean.setPrice("敬请期待");
                                  isPending = true;
                              } else if (carPrice2.equals(carPrice1)) {
                                  // When getCarMoney yields the same text for min and max, a
                                  // single value with the "万" suffix is shown instead of a range.
                                  carBean.setPrice(carPrice2 + "万");
                              } else {
                                  // The range puts the min system price (carPrice2) first and the
                                  // max (carPrice1) second, so texts "12" and "15" give "12-15万".
                                  carBean.setPrice(carPrice2 + "-" + carPrice1 + "万");
                              }
                          }
                          // Guide prices use the same presence checks as system prices; here min
                          // is carOldPrice1 and max is carOldPrice2.
                          if (!TextUtils.isEmpty(carOldPrice1) && !TextUtils.isEmpty(carOldPrice2) && !carOldPrice1.equals("null") && !carOldPrice2.equals("null")) {
                              carOldPrice1 = StringUtils.getCarMoney(carOldPrice1);
                              carOldPrice2 = StringUtils.getCarMoney(carOldPrice2);
                              // A pending system price forces the guide label to the placeholder
                              // as well, whatever the guide values are.
                              if (isPending) {
                                  carBean.setOldPrice("敬请期待");
                              } else if (carOldPrice1.equals(carOldPrice2)) {
                                  carBean.setOldPrice(carOldPrice2 + "万");
                              } else {
                                  carBean.setOldPrice(carOldPrice1 + "-" + carOldPrice2 + "万");
                              }
                          } else {
                              // In this method, missing guide prices give an empty old price.
                              carBean.setOldPrice("");
                          }
                          carBean.setType(carType);
                          carBean.setEndurance(data1.optString("vehicleExtensionMileage"));
                          mList.add(carBean);
                      }
                  }


                  // Called even when the array is missing or empty, in which case the view
                  // receives an empty list.
                  getView().getList(mList);
              } else {
                  // The error text is read from message.message in the response.
                  getView().showToastMsg(json.optJson("message").optString("message"));
              }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
              getView().showToastMsg(e.getMessage());
          }
      });
    }

    /**
     * Loads a general vehicle list from data.vehicleList. Entry fields use the short names id,
     * thumbPath, name, type and extensionMileage, and prices are formatted as in getData.
     */
    public void getCarList(Context context, Map<String, String> params, String url) {
        mModel.getCarList(context, params, url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                JsonData data = JsonData.create(response);
                // errorCode is read as an int here, unlike the string comparison in getData.
                if (data.optInt("errorCode") == 0) {
                    // Cleared before the data lookup, and only on success.
                    mList.clear();
                    data =data.optJson("data");
                    carJsonList = data.optJson("vehicleList");
                    if (carJsonList != null && carJsonList.length() > 0) {
                        for (int i = 0; i < carJsonList.length(); i++) {
                            JsonData data1 = carJsonList.optJson(i);
                            String id1 = data1.optString("id");
                            String carImg = data1.optString("thumbPath");
                            String carName = data1.optString("name");
                            String carOldPrice1 = data1.optString("minGuidePrice");
                            String carOldPrice2 = data1.optString("maxGuidePrice");
                            String carPrice1 = data1.optString("maxSystemPrice");
                            String carPrice2 = data1.optString("minSystemPrice");
                            String carType = data1.optString("type");
                            String activePriceStr = data1.optString("activityType");
                            CarBean carBean = new CarBean();
                            carBean.setId(id1);
                            carBean.setName(carName);
                            carBean.setPath(carImg);

                            // An empty or absent activityType means no offer, and "1" also means
                            // not special. Any other value marks the car special and stores
                            // activityDeductionMoney as an integer string, so 3000 becomes "3000".
                            if (activePriceStr != null && activePriceStr.length() > 0) {
                                if (activePriceStr.equals("1"))
                                    carBean.setIsSpecial("0");
                                else {
                                    carBean.setIsSpecial("1");
                                    carBean.setOffer(data1.optInt("activityDeductionMoney") + "");
                                }
                            } else {
                                carBean.setIsSpecial("0");
                            }
                            boolean isPending = false;
                            if (!TextUtils.isEmpty(carPrice2) && !TextUtils.isEmpty(carPrice1) && !carPrice2.equals("null") && !carPrice1.equals("null")) {
                                Long aa = Math.round(Double.parseDouble(carPrice2));
                                Long bb = Math.round(Double.parseDouble(carPrice1));
                                carPrice2 = StringUtils.getCarMoney(carPrice2);
                                carPrice1 = StringUtils.getCarMoney(carPrice1);
                                if (aa - 9999999999L == 0 || bb - 9999999999L == 0) {
                                    carBean.setPrice("敬请期待");
                                    isPending = true;
                                } else if (carPrice2.equals(carPrice1)) {
                                    carBean.setPrice(carPrice2 + "万");
                                } else {
                                    carBean.setPrice(carPrice2 + "-" + carPrice1 + "万");
                                }
                            }
                            // There is no else branch here: when guide prices are missing, the
                            // bean's old price is left unset rather than set to "".
                            if (!TextUtils.isEmpty(carOldPrice1) && !TextUtils.isEmpty(carOldPrice2) && !carOldPrice1.equals("null") && !carOldPrice2.equals("null")) {
                                carOldPrice1 = StringUtils.getCarMoney(carOldPrice1);
                                carOldPrice2 = StringUtils.getCarMoney(carOldPrice2);
                                if (isPending) {
                                    carBean.setOldPrice("敬请期待");
                                } else if (carOldPrice1.equals(carOldPrice2)) {
                                    carBean.setOldPrice(carOldPrice2 + "万");
                                } else {
                                    carBean.setOldPrice(carOldPrice1 + "-" + carOldPrice2 + "万");
                                }
                            }
                            carBean.setType(carType);
                            carBean.setEndurance(data1.optString("extensionMileage"));
                            mList.add(carBean);
                        }
                    }
                    getView().getList(mList);
                } else {
                    getView().showToastMsg(data.optJson("message").optString("message"));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().showToastMsg(e.getMessage());
            }
        });
    }
}
