/*
 * Shows a password-change form with a new-password field and a confirm field, checks both locally,
 * and sends them as a JSON string to ChangePwdPresenter with the session token. A commit click
 * builds the request body, runs checkForm, and sends only if every check passes. Each failed check
 * shows one toast and stops there. jump closes the screen and is part of the IChangePwdView
 * contract.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.ChangePwdPresenter;
import com.dormelix.user.ui.iview.IChangePwdView;
import com.dormelix.user.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseTitleBarActivity<ChangePwdPresenter> implements IChangePwdView {


    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_reset_pwd)
    EditText etResetPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * ImmersionBar makes the status bar transparent with dark icons and fits mTitleBar below it.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("密码修改");
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // The body is built before validation and is simply thrown away if validation fails. Both
        // values are trimmed and go under the keys "password" and "repassword".
        JSONObject object = new JSONObject();
        try {
            object.put("password", etNewPwd.getText().toString().trim());
            object.put("repassword", etResetPwd.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (checkForm()) {
            presenter.changePassword(this, getToken(), object.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that initWidget set up for this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Checks run in order and stop at the first failure: empty new password, empty confirmation,
     * mismatch, fewer than 6 characters, then any Chinese character. For example, "abc12" in both
     * fields passes the first three checks and fails the length check, since 5 < 6. Every
     * comparison uses trimmed text, so leading and trailing spaces are ignored.
     */
    private boolean checkForm() {
        if (StringUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入密码");
            return false;
        }
        if (StringUtils.isEmpty(etResetPwd.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入确认密码");
            return false;
        }
        if (!etNewPwd.getText().toString().trim().equals(etResetPwd.getText().toString().trim())) {
            ToastUtil.showToastShort(mContext, "请输入相同的密码");
            return false;
        }
        if ((etNewPwd.getText().toString().trim().length() < 6) || (etResetPwd.getText().toString().trim().length() < 6)) {
            ToastUtil.showToastShort(mContext, "密码长度不正确，请输入6~18位密码");
            return false;
        }
        if ((StringUtils.isContainsChinese(etNewPwd.getText().toString().trim())) || (StringUtils.isContainsChinese(etResetPwd.getText().toString().trim()))) {
            ToastUtil.showToastShort(mContext, "密码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Invoked through the IChangePwdView interface, and simply finishes the activity.
     */
    @Override
    public void jump() {
        finish();
    }
}
