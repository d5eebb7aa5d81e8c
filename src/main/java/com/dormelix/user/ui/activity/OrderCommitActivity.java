/*
 * Shows the goods to be ordered, a delivery address and a total, then posts the order as JSON.
 * initArgs copies the extras into fields, and initWidget then builds the goods list. onResume
 * picks the address each time the screen comes back: it uses the preference values AddressActivity
 * writes or, when none is stored, asks the presenter for the address list, whose answer arrives in
 * saveData. mAddressId is shared by onResume, showAddress, saveData and the submit click, and an
 * empty value blocks submission. A created order comes back through success, which opens
 * SubmitSuccessActivity and closes this screen.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.OrderCommitAdapter;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.bean.AddressBean;
import com.dormelix.user.bean.GoodBean;
import com.dormelix.user.presenter.OrderCommitPresenter;
import com.dormelix.user.ui.iview.IOrderCommitView;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单: the goods of the cart or of "buy now" (extras cartIds, totalMoney, orderList), the
 * delivery address and the submit (CREATORDER). The address is the one picked in AddressActivity
 * (prefs address_id, consignee_*), else the default address.
 */
public class OrderCommitActivity extends BaseActivity<OrderCommitPresenter> implements IOrderCommitView {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.lv_goods)
    ListView lvGoods;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * May be null when the extra is absent; the submit step passes it through checkNull before it
     * goes into the JSON.
     */
    private String mCartIds;
    private String mTotalMoney;
    private List<GoodBean> mList = new ArrayList<>();
    /**
     * Empty means no address is chosen. onResume, showAddress and saveData set it, and the
     * tv_submit tap refuses to post while it is empty.
     */
    private String mAddressId = "";

    @Override
    @SuppressWarnings("unchecked")
    protected boolean initArgs(Bundle bundle) {
        mCartIds = bundle.getString("cartIds");
        mTotalMoney = checkNull(bundle.getString("totalMoney"));
        // The cast is unchecked. A missing orderList leaves mList empty, so the list and the goods
        // array sent on submit are empty too.
        List<GoodBean> list = (List<GoodBean>) bundle.getSerializable("orderList");
        if (list != null) {
            mList.addAll(list);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).transparentStatusBar().init();
        tvTitleMid.setText("确认订单");
        // A new order starts without a picked address; AddressActivity writes one when tapped.
        PreferenceHelper.write(mContext, "dormelix", "address_id", "");
        OrderCommitAdapter adapter = new OrderCommitAdapter(this, mList);
        // The callback ignores position and num and re-sums price × num over every item. For
        // example, items at 10.00×3 and 5.5×2 give 41.00, shown as ¥41.00. The sum reads each
        // bean's num, so a change appears only once the bean itself holds the new count.
        adapter.setOnAdapterClickListener((position, num) -> {
            double money = 0;
            for (GoodBean bean : mList) {
                money += Double.parseDouble(bean.getPrice()) * Double.parseDouble(bean.getNum());
            }
            // %.2f rounds to two places and uses the default locale's decimal separator.
            tvTotalMoney.setText("¥" + String.format("%.2f", money));
        });
        lvGoods.setAdapter(adapter);
        // The extra is shown as-is if it already carries the ¥ sign, otherwise it is prefixed, so
        // 12.50 becomes ¥12.50.
        tvTotalMoney.setText(mTotalMoney.startsWith("¥") ? mTotalMoney : "¥" + mTotalMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so an address picked in AddressActivity appears once that screen
        // closes.
        mAddressId = PreferenceHelper.readString(mContext, "dormelix", "address_id", "");
        if (StringUtils.isEmpty(mAddressId)) {
            // Clears the id and the fields and puts a prompt in the name slot until the default
            // address arrives.
            showAddress("", "请选择收货地址", "", "");
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("page_size", "100");
            // Asks for the first 100 addresses in one page; saveData then looks among them for the
            // default.
            presenter.getDefaultAddress(this, getToken(), map);
        } else {
            // Shows the address picked in AddressActivity from the four stored values.
            showAddress(mAddressId, PreferenceHelper.readString(mContext, "dormelix", "consignee_name"),
                    PreferenceHelper.readString(mContext, "dormelix", "consignee_phone"),
                    PreferenceHelper.readString(mContext, "dormelix", "consignee_address"));
        }
    }

    private void showAddress(String id, String name, String phone, String address) {
        // Setting the id here means that showing an empty id also clears the chosen address; this
        // is how the prompt in onResume blocks submit.
        mAddressId = id;
        tvConsigneeName.setText(checkNull(name));
        tvConsigneePhone.setText(checkNull(phone));
        tvConsigneeAddress.setText(checkNull(address));
    }

    /**
     * Address list answer: shows the default address unless one was picked meanwhile.
     */
    @Override
    public void saveData(List<AddressBean> list) {
        // A non-empty id here means onResume already showed a stored pick, and that pick wins over
        // the default.
        if (!StringUtils.isEmpty(mAddressId)) {
            return;
        }
        // Only the first address whose isDefault is "1" is shown. With no default, the prompt
        // stays and submit stays blocked.
        for (AddressBean bean : list) {
            if ("1".equals(bean.getIsDefault())) {
                // Region and detail are joined with no separator between them.
                showAddress(bean.getId(), bean.getName(), bean.getPhone(), bean.getAddress() + bean.getAddressDetail());
                return;
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.ll_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_address:
                // Opens the address list with type "0" and orderPage "1"; the pick comes back
                // through preferences read in onResume.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("orderPage", "1");
                startActivity(intent);
                break;
            case R.id.tv_submit:
                // Submit stops here with a toast while no address is set.
                if (StringUtils.isEmpty(mAddressId)) {
                    ToastUtil.showToastShort(this, "请选择收货地址");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    JSONArray goods = new JSONArray();
                    for (GoodBean bean : mList) {
                        // Each item becomes an object with goodsNo and number, where number is the
                        // bean's num as stored.
                        goods.put(new JSONObject().put("goodsNo", bean.getGoodsNo()).put("number", bean.getNum()));
                    }
                    object.put("addressId", mAddressId);
                    object.put("cartIds", checkNull(mCartIds));
                    object.put("goods", goods);
                } catch (JSONException e) {
                    // A JSON error is only logged, and the request still goes out with whatever
                    // fields were added before it.
                    e.printStackTrace();
                }
                // The presenter answers through success once the order is created.
                presenter.toCreatOrder(this, getToken(), object.toString());
                break;
        }
    }

    @Override
    public void success() {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        // Type "2" tells SubmitSuccessActivity which kind of submission finished; finish removes
        // this screen so that back does not return to a placed order.
        intent.putExtra("type", "2");
        startActivity(intent);
        finish();
    }

    @Override
    protected OrderCommitPresenter createPresenter() {
        return new OrderCommitPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_commit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initWidget.
        ImmersionBar.with(this).destroy();
    }
}
