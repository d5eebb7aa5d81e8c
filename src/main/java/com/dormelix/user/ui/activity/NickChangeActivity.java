/*
 * Edits either the user's nickname or a store name in one text field, chosen by the "type" extra:
 * "3" selects nickname, and any other or missing value selects store name. The "name" extra fills
 * the field and the title matches the mode. On commit the trimmed text is sent as a JSON body
 * under a key that depends on the mode.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.presenter.NickChangePresenter;
import com.dormelix.user.ui.iview.INickChangeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户昵称修改
 */
public class NickChangeActivity extends BaseTitleBarActivity<NickChangePresenter>
        implements INickChangeView {

    private String mType = "";
    private String mName;

    @BindView(R.id.et_nick)
    EditText mEtNick;

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_nick_change;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(mTitleBar)
                .init();
        // If the extra is missing, mType is null and the "3".equals checks fall through to
        // store-name mode.
        mType = getIntent().getStringExtra("type");
        mName = getIntent().getStringExtra("name");
        mEtNick.setText(mName);
        if ("3".equals(mType)) {
            mTitleBar.setTitleText("昵称修改");
        } else {
            mTitleBar.setTitleText("店铺名称");
        }

    }

    /**
     * The title text is set in initWidget instead, once the mode is known.
     */
    @Override
    protected void initTitleBar() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected NickChangePresenter createPresenter() {
        return new NickChangePresenter();
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Nickname mode closes the screen right after sending, without waiting for a reply;
        // store-name mode stays open until success() finishes it. An empty field is sent as an
        // empty string.
        JSONObject object = new JSONObject();
        try {
            if ("3".equals(mType)) {
                object.put("name", mEtNick.getText().toString().trim());
            } else {
                object.put("serviceStoreName", mEtNick.getText().toString().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if ("3".equals(mType)) {
            presenter.changeNick(this, getToken(), object.toString());
            finish();
        } else {
            presenter.changeStoreName(this, getToken(), object.toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }



    @Override
    public void success() {
        finish();
    }
}
