/*
 * Turns the vehicle footprint records passed in the launch bundle into CarBean rows with
 * display-ready price labels, then shows them in a ListView through StoreAdapter. initArgs fills
 * mList and initWidget hands that same list to the adapter, so initArgs must run before
 * initWidget. For each record the system price range is formatted first, and its result decides
 * how the guide price range is shown. A missing or "null" bound on either range leaves that label
 * empty.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.StoreAdapter;
import com.dormelix.user.base.ui.avtivity.Activity;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.bean.StoreCenterBean;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeHistoryActivity extends Activity {

    @BindView(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.lv_car)
    ListView mLvCar;

    /**
     * Filled only in initArgs and given to the adapter in initWidget; each bundle record becomes
     * exactly one entry, in the same order.
     */
    private List<CarBean> mList = new ArrayList<>();
    @Override
    protected boolean initArgs(Bundle bundle){
        ArrayList<StoreCenterBean.VehicleFootprintsBean> list = bundle.getParcelableArrayList("list");
        for (int i = 0;i<list.size();i++){
            CarBean carBean = new CarBean();
            carBean.setId(list.get(i).getTarget());
            carBean.setName(list.get(i).getVehicleName());
            carBean.setPath(list.get(i).getVehicleThumbPath());
            // Set when the system price hits the unpublished marker, so the guide price block
            // below shows the same label instead of a range.
            boolean isLeave = false;
            //判断价格是否为空
            if(!TextUtils.isEmpty(list.get(i).getVehicleMinSystemPrice())
                    && !TextUtils.isEmpty(list.get(i).getVehicleMaxSystemPrice())
                    && !list.get(i).getVehicleMinSystemPrice().equals("null")
                    && !list.get(i).getVehicleMaxSystemPrice().equals("null")){
                // These are display strings; the raw strings are parsed again below only to test
                // for the marker value.
                String min = StringUtils.getCarMoney(list.get(i).getVehicleMinSystemPrice());
                String max = StringUtils.getCarMoney(list.get(i).getVehicleMaxSystemPrice());

                // Rounding to a whole number makes values like "9999999999.0" and "9999999999"
                // both give 9999999999, so the subtraction below yields exactly 0 for either form.
                Long l1 = Math.round(Double.parseDouble(list.get(i).getVehicleMinSystemPrice()));
                Long l2 = Math.round(Double.parseDouble(list.get(i).getVehicleMaxSystemPrice()));

                // 9999999999 marks a price that is not yet published
                long a1 = 9999999999l,a2 = 9999999999l;
                long b1 = l1 - a1,b2 = l2 - a2;
                // Either bound alone being the marker is enough to replace the whole range with
                // the fixed label.
                if(b1 == 0 || b2 == 0) {
                    carBean.setPrice("敬请期待");
                    isLeave = true;
                }else {
                    // Equal formatted bounds collapse to one value, e.g. "12" and "12" give "12万",
                    // while "12" and "15" give "12-15万".
                    if(min.equals(max)){
                        carBean.setPrice(min + "万");
                    }else {
                        carBean.setPrice(min + "-" + max + "万");
                    }
                }
            }else {
                // Reached when either bound is empty or is the literal text "null"; no parsing
                // happens on this path.
                carBean.setPrice("");
            }

            if(!TextUtils.isEmpty(list.get(i).getVehicleMinGuidePrice())
                    && !TextUtils.isEmpty(list.get(i).getVehicleMaxGuidePrice())
                    && !list.get(i).getVehicleMinGuidePrice().equals("null")
                    && !list.get(i).getVehicleMaxGuidePrice().equals("null")){
                String min = StringUtils.getCarMoney(list.get(i).getVehicleMinGuidePrice());
                String max = StringUtils.getCarMoney(list.get(i).getVehicleMaxGuidePrice());
                // Depends on isLeave from the system price block, so that block has to run first.
                if(isLeave){
                    carBean.setOldPrice("敬请期待");
                }else{
                    if(min.equals(max)){
                        carBean.setOldPrice(min + "万");
                    }else {
                        carBean.setOldPrice(min + "-" + max + "万");
                    }
                }
            }else {
                carBean.setOldPrice("");
            }
            // Concatenating with an empty string turns the vehicle type into text whatever type
            // the getter returns.
            carBean.setType(list.get(i).getVehicleType() + "");

            carBean.setEndurance(list.get(i).getVehicleExtensionMileage());
            mList.add(carBean);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mTvTitleMid.setText("看过的车辆");

        // The "0" argument is passed through to StoreAdapter unchanged.
        StoreAdapter adapter = new StoreAdapter(this,mList,"0");
        mLvCar.setAdapter(adapter);

    }

    /**
     * The left title area closes the screen.
     */
    @OnClick({R.id.rl_title_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_history;
    }
}
