package com.dormelix.user.base.ui.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dormelix.user.base.manager.AppManager;

import butterknife.ButterKnife;

/**
 * Base of every screen: reads the extras (initArgs false = finish), sets the content layout, binds
 * it, then initWidget and initData. Registers itself with AppManager while it lives.
 */
public abstract class Activity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int getContentLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        if (!initArgs(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        initWidget(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /** The intent's extras (may be null); false closes the screen. */
    protected boolean initArgs(Bundle extras) {
        return true;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
