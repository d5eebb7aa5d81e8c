/*
 * Collects a withdrawal amount and payout details, previews the amount multiplied by 0.9, and
 * submits them through RedWithdrawPresenter. The available balance comes from the "money" intent
 * extra. Typed amounts go through parseAmount both for the live preview and for the checks on
 * submit. When the presenter reports success, the screen opens SubmitSuccessActivity with type
 * "6".
 */
package com.dormelix.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.RedWithdrawPresenter;
import com.dormelix.user.ui.iview.IRedWithdrawView;
import com.dormelix.user.utils.StringUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class RedWithdrawActivity extends BaseTitleBarActivity<RedWithdrawPresenter> implements IRedWithdrawView {
    @BindView(R.id.et_money)
    EditText mEtMoney;//提现金额
    @BindView(R.id.et_account)
    EditText mEtAccount;//支付宝账号
    @BindView(R.id.et_name)
    EditText mEtName;//姓名
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;//账户总余额
    @BindView(R.id.tv_money)
    TextView mTvMoney;//提现金额
    @BindView(R.id.tv_percentage)
    TextView mTvPercentage;//手续费
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.et_card_bank)
    EditText mEtCardBank;
    @Override
    protected int contentLayoutId() {
        return R.layout.activity_red_withdraw;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().titleBar(mTitleBar).init();
        // A missing "money" extra goes through checkNull before it is formatted to two decimals.
        mTvAllMoney.setText(StringUtils.formatTwo(checkNull(getIntent().getStringExtra("money"))));
        mTvMoney.setText("0.00"+"元");
       //输入的金额
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview changes only for amounts of at least 1000: for example, 1200 shows
                // "1080.00元" (1200 × 0.9). Smaller or non-numeric input leaves the previous
                // preview text in place.
                String input = mEtMoney.getText().toString().trim();
                if (input.length() > 0 && parseAmount(input)>=1000) {
                    // parseAmount has already parsed this same string, so this parse cannot throw.
                    double moneySum = Double.parseDouble(input)*0.9;
                    DecimalFormat dfs = new DecimalFormat("0.00");
                    mTvMoney.setText(dfs.format(moneySum) + "元");
                }
            }
        });
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("红包提现");
    }

    @Override
    protected RedWithdrawPresenter createPresenter() {
        return new RedWithdrawPresenter();
    }
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The JSON body is built before the checks but is sent only when every check passes; a
        // JSONException is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", mEtMoney.getText().toString().trim());
            jsonObject.put("alipayAccount", mEtAccount.getText().toString().trim());
            jsonObject.put("alipayName", mEtName.getText().toString().trim());
            jsonObject.put("bankCardNo", mEtCardNum.getText().toString().trim());
            jsonObject.put("bank", mEtCardBank.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checks run in a fixed order and only the first failure is shown: amount present, above
        // 0, at least 1000, then Alipay account, card number, bank and name. Whitespace-only input
        // passes this length check, then trims to an empty string that parseAmount turns into 0.
        if (mEtMoney.length() > 0) {
            if (parseAmount(mEtMoney.getText().toString().trim()) <=0) {
                ToastUtil.showToastShort(this, "提现金额必须大于0");
            }else if (parseAmount(mEtMoney.getText().toString().trim()) <1000) {
                ToastUtil.showToastShort(mContext, "提现金额不得低于1000元");
            }else if (StringUtils.isEmpty(mEtAccount.getText().toString().trim())) {
                ToastUtil.showToastShort(this, "支付宝账号不能为空");
            }else if (StringUtils.isEmpty(mEtCardNum.getText().toString().trim())) {
                ToastUtil.showToastShort(this, "银行卡号不能为空");
            }else if (StringUtils.isEmpty(mEtCardBank.getText().toString().trim())) {
                ToastUtil.showToastShort(this, "开户行不能为空");
            }else if (StringUtils.isEmpty(mEtName.getText().toString().trim())) {
                ToastUtil.showToastShort(this, "姓名不能为空");
            }else{
                presenter.applyWithdraw(this,getToken(), jsonObject.toString());
            }
        } else {
            ToastUtil.showToastShort(this, "提现金额不能为空");
        }
    }
    /**
     * Returns 0 for text that is not a number, so input such as "." fails the "greater than 0"
     * check instead of throwing.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void success() {
        Intent intent=new Intent(this,SubmitSuccessActivity.class);
        intent.putExtra("type","6");
        startActivity(intent);
    }
}
