/*
 * Shows a franchise application form: the user picks a store status, fills in store and contact
 * details, picks a province, city and district, and submits everything as one JSON string through
 * the presenter. Clicks on the back icon, the status field, the address field and the submit
 * button all go to onViewClicked. The area tree comes either from a string kept in the "area"
 * cache or from presenter.getArea. Both the cached string and the message given to successAfter go
 * through resolveAreaData, which fills six parallel lists and opens the picker. The picker's
 * select callback stores the chosen ids in fields that are read when the form is submitted.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.presenter.JoinPresenter;
import com.dormelix.user.ui.iview.IJoinView;
import com.dormelix.user.utils.ACache;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinActivity extends BaseActivity<JoinPresenter> implements IJoinView {
    /**
     * Opened in initWidget under the name "area". The address branch of onViewClicked dereferences
     * it, so it must be set before that branch runs.
     */
    public ACache mAcache;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * A new picker is built on every resolveAreaData call. The commit and cancel handlers reach
     * the current one through this field.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * These six lists run in parallel. Index i of the province lists matches index i of the city
     * lists, and [i][j] and [i][j][k] match in the same way for cities and districts. The picker
     * shows the name lists, and each *Id list holds the id at the same position.
     */
    final ArrayList<String> mListProvince = new ArrayList<>();
    final ArrayList<String> mListProvinceId = new ArrayList<>();
    final ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    final ArrayList<ArrayList<String>> mListCityId = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> mListDistinct = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> mListDistinctId = new ArrayList<>();
    /**
     * Holds "1" or "2" and starts as "2". The status dialog and label treat any value other than
     * "1" as the second status, and the value is sent as "type".
     */
    private String mType = "2";
    /**
     * Only the picker's select callback sets these, so they stay null until an address has been
     * picked.
     */
    private String mProvinceId, mCityId, mDistrictId;

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Makes the status bar transparent with dark icons and fits the toolbar under it.
        // onDestroy releases this.
        ImmersionBar.with(this).titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true).init();
        tvTitleMid.setText("我要加盟");
        // Must run before any address click, because that branch reads mAcache without a null
        // check.
        mAcache = ACache.get(this, "area");
        rlTitleLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
    }


    @Override
    protected JoinPresenter createPresenter() {
        return new JoinPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_join;
    }


    @OnClick({R.id.iv_left, R.id.tv_type, R.id.tv_address, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_type:
                // The pending choice lives in a one-element array because anonymous listeners can
                // capture only effectively final locals. mType changes only when the dialog's
                // confirm is tapped, so closing the dialog any other way keeps the previous
                // status.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_store_type, null);
                builder.setView(view2);
                final AlertDialog dialog = builder.show();
                TextView tv_confirm = (TextView) view2.findViewById(R.id.tv_confirm);
                RadioButton rb_opening = (RadioButton) view2.findViewById(R.id.rb_opening);
                RadioButton rb_building = (RadioButton) view2.findViewById(R.id.rb_building);
                final String[] selectedType = {mType};
                // Preselects a radio button from the current mType: "1" checks the building
                // button, and any other value checks the opening button.
                if ("1".equals(mType)) {
                    rb_building.setChecked(true);
                    rb_opening.setChecked(false);
                } else {
                    rb_building.setChecked(false);
                    rb_opening.setChecked(true);
                }
                rb_opening.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //营业中
                        selectedType[0] = "2";
                    }
                });
                rb_building.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedType[0] = "1";
                        //建设中
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: mType is "2", the user taps rb_building and then confirm.
                        // selectedType[0] becomes "1", mType becomes "1", and the label switches
                        // to the 建设中 text.
                        mType = selectedType[0];
                        if ("1".equals(mType)) {
                            tvType.setText("建设中");
                        } else {
                            tvType.setText("营业中");
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_address:
                // A null or empty cached string starts a fetch. Otherwise the cached tree is
                // parsed and the picker opens without any request.
                if (mAcache.getAsString("area_pcd") == null || mAcache.getAsString("area_pcd").length() == 0) {
                    presenter.getArea(this, getToken());
                } else {
                    resolveAreaData(mAcache.getAsString("area_pcd"));
                }
                break;
            case R.id.tv_confirm:
                // checkForm already showed a toast for the first failing field, so the click
                // simply ends here.
                if (!checkForm()) {
                    return;
                }
                // The ids come from the picker callback's fields. The text fields are trimmed the
                // same way checkForm trimmed them when validating.
                JSONObject object = new JSONObject();
                try {
                    object.put("address", etDetailAddress.getText().toString().trim());
                    object.put("cityId", mCityId);
                    object.put("contactName", etName.getText().toString().trim());
                    object.put("contactPhone", etPhone.getText().toString().trim());
                    object.put("districtId", mDistrictId);
                    object.put("provinceId", mProvinceId);
                    object.put("serviceStoreName",  etStoreName.getText().toString().trim());
                    object.put("type", mType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.join(this, object.toString());
                break;
        }
    }

    /**
     * 验证
     */
    private boolean checkForm() {
        // Checks the fields in screen order and stops at the first problem, so only one toast
        // shows at a time. The phone must be non-empty and must also pass StringUtils.isPhone. The
        // address check looks only at the label text, not at the stored ids.
        if (StringUtils.isEmpty(etStoreName.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请输入店铺名称");
            return false;
        }
        if (StringUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请输入联系人姓名");
            return false;
        }
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请输入联系人电话");
            return false;
        } else if (!StringUtils.isPhone(etPhone.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请输入正确的联系方式");
            return false;
        }

        if (StringUtils.isEmpty(tvAddress.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请选择地址");
            return false;
        }
        if (StringUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            ToastUtil.showToastShort(this, "请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init in initWidget.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void successAfter(String msg) {
        // Sends the message through the same parser as the cached string, which also opens the
        // picker.
        resolveAreaData(msg);

    }

    @Override
    public void success() {
        // Opens the confirmation screen with type "1". This activity does not call finish here.
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * 解析地区数据
     */
    private void resolveAreaData(String msg) {
        // drop data from an earlier parse so entries are not duplicated
        mListProvince.clear();
        mListProvinceId.clear();
        mListCity.clear();
        mListCityId.clear();
        mListDistinct.clear();
        mListDistinctId.clear();
        // Reads the top-level "data" array. Each province entry supplies id, name and a childList
        // of cities, and each city has its own childList of districts.
        JsonData jsonData = JsonData.create(msg).optJson("data");
        for (int i = 0; i < jsonData.length(); i++) {
            JsonData jsonData1 = jsonData.optJson(i);
            String id = jsonData1.optString("id");
            String name = jsonData1.optString("name");
            mListProvince.add(name);
            mListProvinceId.add(id);
            ArrayList<String> arrayList1 = new ArrayList<>();
            ArrayList<String> arrayList1id = new ArrayList<>();
            ArrayList<ArrayList<String>> arrayList1s = new ArrayList<>();
            ArrayList<ArrayList<String>> arrayList2s = new ArrayList<>();
            JsonData jsonData2 = jsonData1.optJson("childList");
            // A province whose childList is missing or empty still gets empty city and district
            // lists added below, so every list stays aligned with mListProvince.
            if (jsonData2 != null && jsonData2.length() > 0) {
                for (int j = 0; j < jsonData2.length(); j++) {
                    JsonData jsonData3 = jsonData2.optJson(j);
                    String cityId = jsonData3.optString("id");
                    String cityName = jsonData3.optString("name");
                    arrayList1.add(cityName);
                    arrayList1id.add(cityId);
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    JsonData jsonData4 = jsonData3.optJson("childList");
                    // Likewise, a city with no districts still gets empty name and id lists added
                    // below, so the city and district indexes stay aligned.
                    if (jsonData4 != null && jsonData4.length() > 0) {
                        for (int k = 0; k < jsonData4.length(); k++) {
                            String district = jsonData4.optJson(k).optString("name");
                            String districtId = jsonData4.optJson(k).optString("id");
                            // District names pass through checkNull, while ids are stored exactly
                            // as read.
                            arrayList2.add(checkNull(district));
                            arrayList3.add(districtId);
                        }
                    }
                    arrayList1s.add(arrayList2);
                    arrayList2s.add(arrayList3);
                }
            }
            mListCity.add(arrayList1);
            mListCityId.add(arrayList1id);
            mListDistinct.add(arrayList1s);
            mListDistinctId.add(arrayList2s);
        }
        // Every parse builds and shows a fresh picker over the refilled lists.
        initCustomOptionPicker();
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = mListProvince.get(options1);
                // options1, option2 and options3 index the province, city and district levels.
                // Example: 2, 0, 3 reads mListCity.get(2).get(0) and
                // mListDistinct.get(2).get(0).get(3), and takes the ids from the matching *Id
                // lists.
                String city = "";
                String district;
                mProvinceId = mListProvinceId.get(options1);
                mCityId = "";
                // If the province has no cities, city and mCityId stay empty. The district test
                // checks the city list again before using option2 as an index.
                if (mListCity.get(options1).size() > 0) {
                    city = mListCity.get(options1).get(option2);
                    mCityId = mListCityId.get(options1).get(option2);
                }
                if (mListCity.get(options1).size() > 0 && mListDistinct.get(options1).get(option2).size() > 0) {
                    district = mListDistinct.get(options1).get(option2).get(options3);
                    mDistrictId = mListDistinctId.get(options1).get(option2).get(options3);
                } else {
                    // When there is no district, the name becomes a single space and the id
                    // becomes empty.
                    district = " ";
                    mDistrictId = "";
                }
                // Joins the parts with no separator. For example, province "A", city "B" and
                // district "C" give "ABC". The label is what checkForm tests.
                tvAddress.setText(province + city + checkNull(district));
            }
        })
                .setLayoutRes(R.layout.dialog_select_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView commit = (TextView) v.findViewById(R.id.tv_commit);
                        commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the select
                                // listener above, and dismiss then closes the dialog.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without calling the select listener, so the
                                // earlier ids and label remain.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();
        // Links the three name levels so the lower wheels follow the upper selection. This must
        // happen before show.
        pvCustomOptions.setPicker(mListProvince, mListCity, mListDistinct);
        pvCustomOptions.show();
    }
}
