/*
 * Shows the user's delivery addresses as a paged list and lets the user add, edit or delete them,
 * or, when opened with a non-empty orderPage extra, pick one for an order. List pages arrive
 * through saveData and are appended to mList, while success, onResume and pull-to-refresh all
 * restart from page 1. The add and edit dialogs share the tvAddress field and the three region id
 * fields with the region picker, so the picker writes into whichever dialog was opened last.
 * resolveAreaData must fill the region tables before the picker can be built, and it builds and
 * shows the picker itself as its last step.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.AddressAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.AddressBean;
import com.dormelix.user.presenter.AddressPresenter;
import com.dormelix.user.ui.iview.IAddressView;
import com.dormelix.user.utils.ACache;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.widgets.refresh.RefreshLoadMoreLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives results through the IAddressView callbacks success, successAfter and saveData;
 * createPresenter supplies a new AddressPresenter.
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements IAddressView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_title_left)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.img_right_left)
    ImageView imgRightLeft;
    @BindView(R.id.img_right_right)
    ImageView imgRightRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.Recycle_View)
    RecyclerView mRecycleView;
    /**
     * Rows shown by the adapter. The list is changed in place and each change is followed by
     * notifyDataSetChanged, so positions in the click listeners index into it directly.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Passed unchanged to AddressAdapter; initWidget replaces it with the "type" intent extra.
     */
    private String mType = "0";
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    /**
     * Default flag for the new-address dialog. defaultAddressEdit below plays the same role for
     * the edit dialog, so the two dialogs never share a checkbox value.
     */
    private String defaultAddress = "0";
    private String defaultAddressEdit = "0";
    /**
     * initWidget replaces it with the "orderPage" extra; a non-empty value turns on the
     * select-for-order item click.
     */
    private String orderPage = "";
    /**
     * Parallel region tables filled by resolveAreaData. Province i has name mListProvince[i] and
     * id mListProvinceId[i]; its city j is mListCity[i][j] with id mListCityId[i][j], and its
     * district k is mListDistinct[i][j][k] with id mListDistinctId[i][j][k]. The picker returns
     * wheel indices, which are turned into ids through these tables.
     */
    final ArrayList<String> mListProvince = new ArrayList<>();
    final ArrayList<String> mListProvinceId = new ArrayList<>();
    final ArrayList<ArrayList<String>> mListCity = new ArrayList<>();
    final ArrayList<ArrayList<String>> mListCityId = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> mListDistinct = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> mListDistinctId = new ArrayList<>();
    /**
     * Despite the names, pageSize holds the page number sent as "page" and pageCount the row count
     * sent as "page_size". For example, the second load-more after a refresh sends page=3 and
     * page_size=15.
     */
    private int pageSize = 1, pageCount = 15;
    /**
     * Region ids of the address being written. The picker sets them, or they are loaded from the
     * row being edited, and whichever dialog's confirm runs next reads them.
     */
    private String mProvinceId, mCityId, mDistrictId;

    /**
     * Cache named "area" that holds the region JSON under "area_pcd". When that entry is present
     * and non-empty, the picker is built from it without asking the presenter.
     */
    public ACache mAcache;

    /**
     * Region text view of the most recently opened dialog; the picker's select listener writes the
     * chosen region here.
     */
    private TextView tvAddress;

    /**
     * The back icon closes the screen, and the title's right text opens an empty new-address
     * dialog.
     */
    @OnClick({R.id.iv_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:

                final AlertDialog.Builder  builder    = new AlertDialog.Builder(this);
                View                       viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_new_address, null);
                final AlertDialog          dialog     = builder.setView(viewDialog).show();
                final TextView             tvReset    = viewDialog.findViewById(R.id.tv_reset);
                final TextView             tvConfirm  = viewDialog.findViewById(R.id.tv_confirm);
                final EditText             etName     = viewDialog.findViewById(R.id.et_name);
                final EditText             etPhone    = viewDialog.findViewById(R.id.et_phone);
                final EditText             etDetailAddress    = viewDialog.findViewById(R.id.et_address_detail);
                // Stored in the field rather than a local because the picker's select listener
                // writes the chosen region into it.
                tvAddress    = viewDialog.findViewById(R.id.tv_address);
                final CheckBox mCheckBox     = viewDialog.findViewById(R.id.ck_set_address);

                // defaultAddress is sent as the string "1" or "0". It starts at "0" with each new
                // dialog, whose box is unchecked, and follows the checkbox when it is clicked.
                defaultAddress = "0";
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckBox.isChecked()){
                            defaultAddress = "1";
                        }else {
                            defaultAddress = "0";
                        }
                    }
                });

                tvAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the cached region JSON when a non-empty copy exists. Otherwise it
                        // asks the presenter for the areas, and successAfter parses any area
                        // result it receives the same way.
                        if (mAcache.getAsString("area_pcd") != null&&  mAcache.getAsString("area_pcd").length() != 0){
                            String addressData = mAcache.getAsString("area_pcd");
                            resolveAreaData(addressData);
                        } else {
                            presenter.getArea(AddressActivity.this,getToken());
                        }
                    }
                });

                tvReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The JSON is built before validation. "address" carries only the detail
                        // text, the region travels as the three ids, and "id" is empty for a new
                        // record.
                        JSONObject jsonObject = new JSONObject();
                        try{
                            jsonObject.put("contactName",etName.getText().toString().trim());
                            jsonObject.put("contactPhone",etPhone.getText().toString().trim());
                            jsonObject.put("address",etDetailAddress.getText().toString().trim());
                            jsonObject.put("defaultAddress",defaultAddress);
                            jsonObject.put("provinceId", mProvinceId);
                            jsonObject.put("cityId",mCityId);
                            jsonObject.put("districtId",mDistrictId);
                            jsonObject.put("id","");
                        } catch (JSONException e){
                            e.printStackTrace();
                        }
                        // When a check fails, checkForm shows a toast and the dialog stays open so
                        // the user can correct the input. The dialog is dismissed only after the
                        // request is issued.
                        if (checkForm(etName,etPhone,tvAddress,etDetailAddress)){
                            presenter.newAddress(AddressActivity.this,getToken(),jsonObject.toString());
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sets up the cache, status bar, title bar, list and listeners. Refresh and load-more both
     * request rows through presenter.getData with the paging fields.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mAcache = ACache.get(this,"area");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .init();
        tvTitleMid.setText("地址");
        rlTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_experiencestores_back);
        tvTitleRight.setText("新建");

        mType = getIntent().getStringExtra("type");
        orderPage = getIntent().getStringExtra("orderPage");

        mAdapter = new AddressAdapter(R.layout.item_address,mList,mType);
        mRecycleView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);

        // A row tap chooses the address only when the screen was opened from an order. The row's
        // id, name, phone and full address are saved, then the screen closes.
        if (orderPage.length()>0){
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Written to the "dormelix" preferences. consignee_address joins the region
                    // text and the detail with no separator.
                    PreferenceHelper.write(mContext, "dormelix", "address_id", mList.get(position).getId() );
                    PreferenceHelper.write(mContext, "dormelix", "consignee_name", mList.get(position).getName() );
                    PreferenceHelper.write(mContext, "dormelix", "consignee_phone", mList.get(position).getPhone() );
                    PreferenceHelper.write(mContext, "dormelix", "consignee_address", mList.get(position).getAddress()+mList.get(position).getAddressDetail() );
                    finish();
                }

            });
        }
        // Row child clicks: the edit icon opens the same dialog layout filled from the row, and
        // the delete icon asks the presenter to delete that address.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_edit://编辑
                        final AlertDialog.Builder  builder    = new AlertDialog.Builder(AddressActivity.this);
                        View                       viewDialog = LayoutInflater.from(AddressActivity.this).inflate(R.layout.dialog_new_address, null);
                        final AlertDialog          dialog     = builder.setView(viewDialog).show();
                        final TextView             tvReset    = viewDialog.findViewById(R.id.tv_reset);
                        final TextView             tvConfirm  = viewDialog.findViewById(R.id.tv_confirm);
                        final EditText             etName     = viewDialog.findViewById(R.id.et_name);
                        final EditText             etPhone    = viewDialog.findViewById(R.id.et_phone);
                        final EditText             etDetailAddress    = viewDialog.findViewById(R.id.et_address_detail);
                        // Reassigned here so that the picker targets this edit dialog and not an
                        // earlier one.
                        tvAddress    = viewDialog.findViewById(R.id.tv_address);
                        final CheckBox mCheckBox = viewDialog.findViewById(R.id.ck_set_address);

                        etName.setText(checkNull(mList.get(position).getName()));
                        etPhone.setText(checkNull(mList.get(position).getPhone()));
                        tvAddress.setText(checkNull(mList.get(position).getAddress()));
                        etDetailAddress.setText(checkNull(mList.get(position).getAddressDetail()));
                        // Prefills the checkbox from the row's isDefault value. Only the exact
                        // string "1" checks the box; any other value, including null, leaves it
                        // unchecked, and defaultAddressEdit keeps that value until the box is
                        // clicked.
                        defaultAddressEdit = mList.get(position).getIsDefault();
                        if ("1".equals(defaultAddressEdit)){
                            mCheckBox.setChecked(true);
                        }else {
                            mCheckBox.setChecked(false);
                        }

                        mCheckBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCheckBox.isChecked()){
                                    defaultAddressEdit = "1";
                                }else {
                                    defaultAddressEdit = "0";
                                }
                            }
                        });

                        // Loads the row's region ids so that confirming without reopening the
                        // picker keeps the existing region.
                        mProvinceId = mList.get(position).getProvinceId();
                        mCityId = mList.get(position).getCityId();
                        mDistrictId = mList.get(position).getDistrictId();

                        tvAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAcache.getAsString("area_pcd") != null&& mAcache.getAsString("area_pcd").length() != 0){
                                    String addressData = mAcache.getAsString("area_pcd");
                                    resolveAreaData(addressData);
                                } else {
                                    presenter.getArea(AddressActivity.this,getToken());
                                }
                            }
                        });

                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = new JSONObject();
                                try{
                                    jsonObject.put("contactName",etName.getText().toString().trim());
                                    jsonObject.put("contactPhone",etPhone.getText().toString().trim());
                                    jsonObject.put("address",etDetailAddress.getText().toString().trim());
                                    jsonObject.put("defaultAddress", defaultAddressEdit);
                                    jsonObject.put("provinceId", mProvinceId);
                                    jsonObject.put("cityId",mCityId);
                                    jsonObject.put("districtId",mDistrictId);
                                    // The row's id marks this request as an update of that address
                                    // and not a new record.
                                    jsonObject.put("id",mList.get(position).getId());
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }
                                if (checkForm(etName,etPhone,tvAddress,etDetailAddress)){
                                    presenter.editAddress(AddressActivity.this,getToken(),jsonObject.toString());
                                    dialog.dismiss();
                                }
                            }
                        });
                        break;
                    // Deletion sends only the addressId and asks for no confirmation.
                    case R.id.img_delete:
                        HashMap<String,String> map = new HashMap<>();
                        map.put("addressId",mList.get(position).getId());
                        presenter.deleteAddress(AddressActivity.this,getToken(),map);
                        break;
                }
            }
        });

        // Pull-to-refresh empties the list and asks for page 1. finishRefresh is called as soon as
        // the request call returns, not when saveData receives the rows.
        refreshLayout.setOnRefreshListener(layout -> {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageSize = 1;
            Map<String,String> map = new HashMap<>();
            map.put("page",""+pageSize);
            map.put("page_size",""+pageCount);
            presenter.getData(this,getToken(),map);
            layout.finishRefresh();
        });

        // Load-more asks for the next page, and saveData appends it. saveData turns load-more off
        // once a page comes back with fewer than pageCount rows.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageSize++;
            Map<String,String> map = new HashMap<>();
            map.put("page",""+pageSize);
            map.put("page_size",""+pageCount);
            presenter.getData(this,getToken(),map);
            layout.finishLoadMore();
        });
    }

    /**
     * Clears the list and re-requests from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page",""+pageSize);
        map.put("page_size",""+pageCount);
        presenter.getData(this,getToken(),map);
    }

    /**
     * Rebuilt by each call to initCustomOptionPicker; the commit and cancel buttons in its custom
     * layout act on it.
     */
    private OptionsPickerView pvCustomOptions;
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // The select listener turns wheel indices into text and ids. For example, indices (2, 0,
        // 1) give the name of province 2, then its city 0, then that city's district 1 passed
        // through checkNull, and set the three ids from the same positions in the id tables.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province without cities sets only the province id and name; the city and
                // district ids become empty strings.
                if (mListCity.get(options1).isEmpty()) {
                    mProvinceId = mListProvinceId.get(options1);
                    mCityId = "";
                    mDistrictId = "";
                    tvAddress.setText(mListProvince.get(options1));
                    return;
                }
                String tx = mListProvince.get(options1)
                        + mListCity.get(options1).get(options2);
                String tempDistrict;

                mProvinceId = mListProvinceId.get(options1);
                mCityId = mListCityId.get(options1).get(options2);

                // A city with no districts clears the district id and uses a single space as the
                // district text.
                if (mListDistinct.get(options1).get(options2).size() > 0) {
                    tempDistrict = mListDistinct.get(options1).get(options2).get(options3);
                    mDistrictId = mListDistinctId.get(options1).get(options2).get(options3);
                } else {
                    mDistrictId = "";
                    tempDistrict = " ";
                }
                tvAddress.setText(tx + checkNull(tempDistrict));
            }
        })
                .setLayoutRes(R.layout.dialog_select_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Commit passes the current wheel positions to the select listener through
                        // returnData, then closes the picker. Cancel closes it and leaves the
                        // dialog and ids unchanged, and taps outside the picker do not close it.
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvCommit = (TextView) v.findViewById(R.id.tv_commit);
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // Cities and districts are nested per province, so each wheel's options depend on the
        // position of the wheel before it.
        pvCustomOptions.setPicker(mListProvince, mListCity, mListDistinct);
        pvCustomOptions.show();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name
     * present, phone present, phone format through StringUtils.isPhone, region text present,
     * detail present, then detail length. It returns true only when every check passes. It reads
     * the views, not the JSON already built.
     */
    private boolean checkForm(EditText etName,EditText etPhone,TextView tvAddress,EditText etDetail){
        if (StringUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtil.showToastShort(this,"请输入收货人姓名");
            return false;
        } else if (StringUtils.isEmpty(etPhone.getText().toString().trim())){
            ToastUtil.showToastShort(this,"请输入收货人电话");
            return false;
        }else if (!StringUtils.isPhone(etPhone.getText().toString().trim())){
            ToastUtil.showToastShort(this,"请输入合法的电话");
            return false;
        }else if (StringUtils.isEmpty(tvAddress.getText().toString().trim())){
            ToastUtil.showToastShort(this,"请选择收获地址");
            return false;
        }else if (StringUtils.isEmpty(etDetail.getText().toString().trim())){
            ToastUtil.showToastShort(this,"请输入收货人详细地址");
            return false;
        }else if (etDetail.getText().toString().trim().length()<6){
            ToastUtil.showToastShort(this,"有效地址不能少于6个字");
            return false;
        }else {
            return true;
        }
    }

    /**
     * Releases the ImmersionBar state set up in initWidget.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Clears the list and reloads from the first page so the list reflects the latest server data.
     */
    @Override
    public void success() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageSize = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page",""+pageSize);
        map.put("page_size",""+pageCount);
        presenter.getData(this,getToken(),map);
    }

    /**
     * Area data from the presenter goes through the same parse-and-picker path as the cached copy.
     */
    @Override
    public void successAfter(String result) {
        resolveAreaData(result);
    }

    /**
     * Appends the page to the current rows instead of replacing them, so callers clear mList first
     * when they start over. Load-more stays on only when exactly pageCount rows came back: 15 rows
     * leave it on, while 7 or 0 rows turn it off.
     */
    @Override
    public void saveData(List<AddressBean> list) {
        for (int i=0;i<list.size();i++){
            mList.add(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
        if (list.size()==pageCount){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Parses the area JSON, rebuilds the region tables, then builds and shows the picker. "data"
     * is an array of provinces, each with id, name and an optional "childList" of cities, and each
     * city may have its own "childList" of districts.
     */
    private void resolveAreaData(String result) {
        // rebuilt on every open, so drop the lists from the previous parse
        mListProvince.clear();
        mListProvinceId.clear();
        mListCity.clear();
        mListCityId.clear();
        mListDistinct.clear();
        mListDistinctId.clear();
        JsonData jsonData = JsonData.create(result);
        JsonData json = jsonData.optJson("data");
        for (int i = 0; i < json.length(); i++) {
            JsonData jsonData1 = json.optJson(i);
            String id = jsonData1.optString("id");
            String name = jsonData1.optString("name");

            mListProvince.add(name);
            mListProvinceId.add(id);
            // City lists for this province. They stay empty when the province has no childList,
            // which makes the picker take its province-only branch.
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> listId = new ArrayList<>();

            ArrayList<ArrayList<String>> listDistinct = new ArrayList<>();
            ArrayList<ArrayList<String>> listDistinctId = new ArrayList<>();

            JsonData jsonData2 = jsonData1.optJson("childList");
            if (jsonData2 != null && jsonData2.length() > 0) {
                for (int j = 0; j < jsonData2.length(); j++) {
                    JsonData jsonData3 = jsonData2.optJson(j);

                    String idd = jsonData3.optString("id");
                    String namee = jsonData3.optString("name");

                    list.add(namee);
                    listId.add(idd);

                    // Left empty for a city without districts; the picker handles that case by
                    // clearing the district id.
                    ArrayList<String> District = new ArrayList<>();
                    ArrayList<String> DistrictId = new ArrayList<>();
                    JsonData jsonData4 = jsonData3.optJson("childList");
                    if (jsonData4 != null && jsonData4.length() > 0) {
                        for (int p = 0; p < jsonData4.length(); p++) {
                            JsonData jsonData5 = jsonData4.optJson(p);
                            String Districtid = jsonData5.optString("id");
                            String Districtname = jsonData5.optString("name");

                            // Only district names pass through checkNull; province and city names
                            // are stored as read.
                            District.add(checkNull(Districtname));
                            DistrictId.add(Districtid);
                        }
                    }
                    listDistinct.add(District);
                    listDistinctId.add(DistrictId);
                }
            }
            // Added once per province even when empty, so every table keeps exactly one entry per
            // province index.
            mListCity.add(list);
            mListCityId.add(listId);

            mListDistinct.add(listDistinct);
            mListDistinctId.add(listDistinctId);
        }
        // The picker is shown only after the tables are complete, because setPicker takes them as
        // they stand.
        initCustomOptionPicker();
    }
}
