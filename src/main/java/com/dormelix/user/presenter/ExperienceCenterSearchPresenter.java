/*
 * Runs the experience store search. getList sends the caller's map through CenterModel and parses
 * storeList into ExperienceCenterBean entries, each with its own CarBean list built from
 * vehicleList. It then hands the finished list to showList. Failures show either the exception
 * message or the server's nested message.
 */
package com.dormelix.user.presenter;

import android.content.Context;

import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.user.base.presenter.BaseListPresenter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.ExperienceCenterBean;
import com.dormelix.user.model.CenterModel;
import com.dormelix.user.ui.iview.IExperienceCenterSearchView;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExperienceCenterSearchPresenter extends BaseListPresenter<IExperienceCenterSearchView> {

    CenterModel model = new CenterModel();
	/**
	 * The list hooks add no request parameters and report a page count of 0.
	 */
	@Override
	protected void addParam(Map<String, String> map) {

	}

	@Override
	protected int getPageCount() {
		return 0;
	}

	public void getList(Context context, Map<String, String> map){
		model.getExperenceStoreList(context, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				getView().showToastMsg(e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				JsonData data = JsonData.create(response);
				int errorCode = data.optInt("errorCode");
				if (errorCode == 0) {
					JsonData data1 = data.optJson("data");
					JsonData extendData = data1.optJson("storeList");
					List<ExperienceCenterBean> mList = new ArrayList<>();
					if (extendData != null && extendData.length() > 0) {
						for (int i = 0; i < extendData.length(); i++) {
							JsonData data2 = extendData.optJson(i);
							String storeId = data2.optString("id");
							String name = data2.optString("storeName");
							String num = data2.optString("vehicleNum");
							String pic = data2.optString("logoPath");
							// The local names are swapped against the keys: the address field
							// becomes the bean address, and the distance field becomes the
							// formatted distance.
							String distance =  data2.optString("address");
							String add = data2.optString("distance");

                            ExperienceCenterBean bean = new ExperienceCenterBean();


							// The distance is set only when it is non-empty and not the text
							// "null". Its value is StringUtils.formatTwo's result followed by
							// "KM".
							if(add != null && add.length() > 0){
								if(!add.equals("null")){
									String dd = StringUtils.formatTwo(""+add)+ "KM";
									bean.setDistance(dd);
								}
							}
							bean.setId(storeId);
							bean.setName(name);
							bean.setNum(num);
							bean.setPath(pic);

							bean.setAddress(distance);

							JsonData jData = data2.optJson("vehicleList");

							// Every store gets a list, possibly empty, so setCarList never
							// receives null.
							List<CarBean> mCarList = new ArrayList<>();
							if(jData != null && jData.length()> 0){
								for(int j = 0; j< jData.length(); j++){

									JsonData jData2 = jData.optJson(j);

									String id22 = jData2.optString("id");
									String path = jData2.optString("thumbPath");
									String name2 = jData2.optString("name");
									CarBean carBean = new CarBean();
									carBean.setId(id22);
									carBean.setPath(path);
									carBean.setName(name2);
									mCarList.add(carBean);
								}
							}
							bean.setCarList(mCarList);
							mList.add(bean);


						}

					}
					// Also reached when storeList is missing or empty; showList then receives an
					// empty list.
					getView().showList(mList);
				}else {
					getView().showToastMsg(data.optJson("message").optString("message"));

				}

			}
		});
	}
}
