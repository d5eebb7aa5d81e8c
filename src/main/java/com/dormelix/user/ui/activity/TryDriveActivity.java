/*
 * Books a test drive. The car image, name, version and store come from the launching intent; the
 * user picks a time in a dialog and types a name and phone. The confirm tap checks these and posts
 * them as JSON. The chosen time lives only as the text of tvDriveTime, which the confirm step
 * reads back. The storeId and carVersionId extras are read again from the intent at submit time
 * instead of being kept in fields. The presenter answers through success, which opens
 * SubmitSuccessActivity and closes this screen.
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseActivity;
import com.dormelix.user.presenter.TryDrivePresenter;
import com.dormelix.user.ui.iview.ITryDriveView;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约试驾: the car, version and store chosen on CarDetailActivity, plus a time, a name and a
 * phone; on success SubmitSuccessActivity type "3".
 */
public class TryDriveActivity extends BaseActivity<TryDrivePresenter> implements ITryDriveView {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Rebuilt on each tap of tv_drive_time. The dialog's own buttons reach the picker through this
     * field, so it is assigned before show.
     */
    private TimePickerView mTimePicker;

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).transparentStatusBar().init();
        tvTitleMid.setText("预约试驾");
        Intent intent = getIntent();
        // With no carImg extra, imgCar keeps whatever image the layout gives it.
        if (!StringUtils.isEmpty(intent.getStringExtra("carImg"))) {
            ImageLoaderUtils.loadImage(this, intent.getStringExtra("carImg"), 0, imgCar);
        }
        tvCarName.setText(checkNull(intent.getStringExtra("carName")));
        tvStyle.setText(checkNull(intent.getStringExtra("carVersionName")));
        tvStore.setText(checkNull(intent.getStringExtra("storeName")));
    }

    @OnClick({R.id.iv_left, R.id.tv_drive_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_drive_time:
                // The wheels show year through minute, with seconds hidden by the setType flags. A
                // chosen time earlier than now only shows a toast and leaves the previous text
                // unchanged.
                mTimePicker = new TimePickerBuilder(this, (date, v) -> {
                    if (date.getTime() < System.currentTimeMillis()) {
                        ToastUtil.showToastShort(this, "试驾时间要大于当前时间");
                        return;
                    }
                    // This text is the value later sent as testDriverAt.
                    tvDriveTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                }).setDate(Calendar.getInstance())
                        .setLayoutRes(R.layout.dialog_select_time, v -> {
                            v.findViewById(R.id.tv_commit).setOnClickListener(v1 -> {
                                // returnData makes the picker run the selection callback above
                                // before the dialog closes; cancel closes it without calling it.
                                mTimePicker.returnData();
                                mTimePicker.dismiss();
                            });
                            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> mTimePicker.dismiss());
                        })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .isDialog(true)
                        .build();
                mTimePicker.show();
                break;
            case R.id.tv_confirm:
                // Checks run in order (time, name, phone, phone format); the first failure toasts
                // and stops the submit.
                String time = tvDriveTime.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(time)) {
                    ToastUtil.showToastShort(this, "请选择时间");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showToastShort(this, "请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToastShort(this, "请输入手机号");
                    return;
                }
                // The format check comes after the emptiness check so that an empty field gets its
                // own message.
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.showToastShort(this, "请输入合法的手机号");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("contactName", name);
                    object.put("contactPhone", phone);
                    // A missing storeId or carVersionId extra is put as null, which org.json
                    // treats as removing the key, so that field is left out of the body.
                    object.put("experienceStoreId", getIntent().getStringExtra("storeId"));
                    object.put("testDriverAt", time);
                    object.put("vehicleVersionId", getIntent().getStringExtra("carVersionId"));
                } catch (JSONException e) {
                    // A JSON error is only logged, and the partial object is still sent.
                    e.printStackTrace();
                }
                presenter.submitTryOrder(this, getToken(), object.toString());
                break;
        }
    }

    @Override
    public void success() {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        // Type "3" marks a test-drive booking for SubmitSuccessActivity; finish keeps back from
        // returning to the filled form.
        intent.putExtra("type", "3");
        startActivity(intent);
        finish();
    }

    @Override
    protected TryDrivePresenter createPresenter() {
        return new TryDrivePresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_try_drive;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initWidget.
        ImmersionBar.with(this).destroy();
    }
}
