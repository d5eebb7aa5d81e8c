/*
 * Runs the settings screen: it shows the installed version, opens the about page, logs out, and
 * checks for an update. An update check sends the current version through the presenter, and the
 * presenter reports back by calling success. success compares the two versions as integers and can
 * show an update dialog; accepting it starts downLoadApk, which fetches the file on a background
 * thread while a progress dialog is shown and then calls installApk. Logout clears the stored
 * session values before opening LoginActivity.
 */
package com.dormelix.user.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.base.ui.avtivity.BaseTitleBarActivity;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.presenter.SystemSettingPresenter;
import com.dormelix.user.ui.iview.ISystemSettingView;
import com.dormelix.user.utils.DownLoadManager;
import com.dormelix.user.utils.PreferenceHelper;
import com.dormelix.user.utils.StringUtils;
import com.dormelix.user.utils.SystemUtils;
import com.dormelix.user.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemSettingActivity extends BaseTitleBarActivity<SystemSettingPresenter> implements ISystemSettingView {

    @BindView(R.id.tv_versonName)
    TextView tvVersonName;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .titleBar(mTitleBar)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int contentLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitleText("系统设置");
    }

    @Override
    protected SystemSettingPresenter createPresenter() {
        return new SystemSettingPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume from the installed version name.
        tvVersonName.setText("当前版本V" + checkNull(SystemUtils.getVersion(mContext)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_about_us, R.id.tv_logout, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // The request map carries only the current version name; the token is passed
                // separately.
                Map<String, String> map = new HashMap<>();
                map.put("version", SystemUtils.getVersion(mContext));
                presenter.checkVerson(this, getToken(),map);
                break;
            case R.id.tv_logout:
                // Logout sets the logged-in and finish flags to false, empties the token and user
                // type, and marks the user as changed. After that it opens LoginActivity and
                // finishes, so Back does not come back to this screen.
                PreferenceHelper.write(mContext, "dormelix", "has_logged", false);
                PreferenceHelper.write(mContext, "dormelix", "is_finish", false);
                PreferenceHelper.write(mContext, "dormelix", "token", "");
                PreferenceHelper.write(mContext, "dormelix", "user_type", "");
                PreferenceHelper.write(mContext, "dormelix", "user_is_change", true);
                openActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tv_about_us:
                Intent intent = new Intent(this, AboutUsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","2");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void success(String forceFlag, String downloadUrl, String newVer, String updateTitle, String content, boolean update) {

        // Both values must be plain integer strings: for example, newVer "12" against VERSION_NAME
        // "11" shows the dialog. A dotted value such as "1.2" would make parseInt throw.
        if (Integer.parseInt(newVer) > Integer.parseInt(Constants.VERSION_NAME)) {
            List<String> ignoreVerList = new ArrayList<>();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (StringUtils.isEmpty(updateTitle)) {
                builder.setTitle("更新");
            } else {
                builder.setTitle(updateTitle);
            }
            builder.setMessage(content);
            // A forceFlag of "1" means a forced update, so there is no skip button and the dialog
            // cannot be dismissed. Any other value adds a skip button.
            if ("1".equals(forceFlag)) {
                builder.setCancelable(false);
            } else {
                builder.setNegativeButton("跳过此版本", (dialog, which) -> {
                    // Skipping saves newVer under the NO_UPDATE_VERSION key; this class only
                    // writes that key and never reads it.
                    PreferenceHelper.write(mContext, "dormelix", Constants.SpConstants.NO_UPDATE_VERSION, newVer);
                    dialog.dismiss();
                });
            }

            builder.setPositiveButton("立刻更新", (dialog, which) -> downLoadApk(downloadUrl));

            Dialog dialog = builder.create();
            // The builder flag alone is not relied on; the created dialog is also made
            // non-cancelable, including for touches outside it.
            if ("1".equals(forceFlag)) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
        } else if (update) {
            ToastUtils.show(mContext, "当前已是最新版本");
        }
    }


    /**
     * The progress dialog cannot be cancelled and is passed to DownLoadManager with the url. The
     * download, a 3 second wait and the install call all run on a new thread.
     */
    protected void downLoadApk(final String url) {
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        // Progress and maximum are shown in KB using this two-number format.
        pd.setProgressNumberFormat("%1d KB/%2d KB");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = DownLoadManager.getFileFromServer(url, pd);
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    // The toast is posted to the main looper because this catch block runs on the
                    // download thread.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "下载失败!", Toast.LENGTH_SHORT).show());
                    e.printStackTrace();
                    pd.dismiss(); //结束掉进度条对话框
                }
            }
        }.start();
    }

    // 安装apk
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.dormelix.user.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The APK MIME type makes ACTION_VIEW open the system package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
