/*
 * Handles exceptions that nothing else catches: uncaughtException builds a report, writes it to a
 * log file on external storage, posts it to the crash URL, shows a toast, waits three seconds,
 * then closes the top activity and kills the process. saveCrashInfoToFile drives the report. It
 * calls collectCrashDeviceInfo to fill the shared StringBuffer sb with package, phone and Build
 * fields before adding the time and stack trace. It also fills a CrashBean, which getSign signs
 * and addCrash uploads. The stored "phone" preference decides whether user info goes into the
 * bean, the signature and the upload.
 */
package com.dormelix.user.crash;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.dormelix.baselib.http.OkHttpUtils;
import com.dormelix.baselib.http.builder.PostFormBuilder;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.base.manager.AppManager;
import com.dormelix.user.bean.CrashBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.MD5Util;
import com.dormelix.user.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Application whose context supplies system services, preferences and package info for every
     * report step.
     */
    private Application softApp;

    public AppExceptionHandler(Application application) {
        softApp = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Type 1 gives the log file a "crash-" prefix, and the report is saved and its upload
        // started before the toast and shutdown below.
        saveCrashInfoToFile(ex, 1);
        handleException("程序运行异常,即将退回上一界面！", ex);
        try {
            // Blocks the crashed thread for three seconds so the long toast on the helper thread
            // can appear before the process dies.
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
        }
        AppManager.getAppManager().killTopActivity();
        // Kills the process outright, so anything still running, including the toast thread, ends
        // here.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    //保存CrashLog
    public String saveCrashInfoToFile(Throwable ex, int type) {
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        // Writes the top-level trace into the StringWriter; the loop below then appends each
        // cause's own full trace after it.
        ex.printStackTrace(printWriter);
        // Also prints the trace to standard error, separately from the copy kept in result.
        ex.printStackTrace();
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = info.toString();
        printWriter.close();
        Log.e("Crash错误信息:", result);
        String fileName = null;

        // Screen width and height are read only for the "other" field, e.g. 1080 and 1920 give
        // "屏幕大小:1080*1920".
        WindowManager windowManager = (WindowManager) softApp.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        //collection device info
        collectCrashDeviceInfo(softApp.getApplicationContext());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // These appends follow collectCrashDeviceInfo, so the file lists device lines first, then
        // crashTime, then the stack trace last.
        sb.append("crashTime=" + dateFormat.format(new Date()) + "\n");
        sb.append("STACK_TRACE=" + result);

        CrashBean crashBean = new CrashBean();
        Date date = new Date();

        crashBean.setContent(result);
        Log.e("aaa",dateFormat.format(date));
        crashBean.setErrorAt(dateFormat.format(date));

        String time = String.valueOf(date.getTime());
        int length = time.length();
        // Drops the last three digits of the millisecond count, leaving whole seconds, so a
        // 13-digit value becomes its first 10 digits.
        time = time.substring(0,length-3);

        crashBean.setTimeStamp(time);
        crashBean.setOperatingSystem(Build.VERSION.RELEASE);
        crashBean.setRunDevice(Build.BRAND + "--" + Build.MODEL);
        crashBean.setVersion(getAppVersion(softApp.getApplicationContext(), softApp.getApplicationContext().getPackageName().toString()));
        String phone = SPUtils.getInstance(softApp.getApplicationContext()).readString("phone", "");
        if (phone != null && phone.length() > 0) {
            crashBean.setUserInfo("phone:"+phone);
        }
        crashBean.setOther("屏幕大小:" + width + "*" + height);
        // The signature is computed only after every other field is set, because getSign reads
        // them all.
        crashBean.setSign(getSign(crashBean));
        // The upload runs before the file is written, so it happens even if writing the file fails
        // below.
        addCrash(crashBean);
        try {
            if (type == 1) {
                // The file name uses its own time format, without a space or colons.
                fileName = "crash-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".log";
            } else {
                fileName = "error-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".log";
            }

            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File dir = null;
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                dir = new File(externalStorageDirectory.getAbsolutePath() + File.separator + Constants.BASE_PATH + "CrashLog");
            }
            // Directory creation is tried before the file is opened so that FileOutputStream has a
            // parent folder to write into.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if(dir!=null&&!dir.exists()){
                dir.mkdirs();
            }
            File mFile = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(mFile);
            try {
                // Writes the whole sb buffer (device info, time and trace) as UTF-8; the finally
                // block closes the stream even if the write throws.
                fos.write(sb.toString().getBytes("utf-8"));
                fos.flush();
            } finally {
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.i("e", e.toString());
        }
        return null;
    }
    //获取sign
    private String getSign(CrashBean crashBean) {
        // Builds key=value pairs joined by "&" in alphabetical key order, appends the salt with no
        // separator, and returns the MD5 of the whole string.
        String sign = "";
        String phone = SPUtils.getInstance(softApp.getApplicationContext()).readString("phone", "");
        // user_info is signed only when a phone is stored, matching addCrash, which sends that
        // field under the same condition.
        if (phone != null && phone.length() > 0) {
            sign += "app_id=YOUR_APP_ID";
            sign += "&content=" + crashBean.getContent();
            sign += "&error_at=" + crashBean.getErrorAt();
            sign += "&operating_system=" + crashBean.getOperatingSystem();
            sign += "&other=" + crashBean.getOther();
            sign += "&run_device=" + crashBean.getRunDevice();
            sign += "&timestamp=" + crashBean.getTimeStamp();
            sign += "&user_info=" + crashBean.getUserInfo();
            sign += "&version=" + crashBean.getVersion();
            sign += "YOUR_SIGN_SALT";
        } else {
            sign += "app_id=YOUR_APP_ID";
            sign += "&content=" + crashBean.getContent();
            sign += "&error_at=" + crashBean.getErrorAt();
            sign += "&operating_system=" + crashBean.getOperatingSystem();
            sign += "&other=" + crashBean.getOther();
            sign += "&run_device=" + crashBean.getRunDevice();
            sign += "&timestamp=" + crashBean.getTimeStamp();
            sign += "&version=" + crashBean.getVersion();
            sign += "YOUR_SIGN_SALT";
        }
        sign = MD5Util.toMd5(sign);
        Log.e("aaa",sign);

        return sign;
    }

    //获取APP版本信息
    public String getAppVersion(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        // Starts as the package name, so if the lookup throws NameNotFoundException the package
        // name is returned in place of a version.
        String appVersion = packageName;
        try {
            info = manager.getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    private static final String VERSION_CODE = "versionCode";
    private static final String VERSION_NAME = "versionName";
    private static final String PET_NAME = "petName";
    private static final String CRASH_TIME = "crashTime";
    /**
     * Report buffer shared by collectCrashDeviceInfo and saveCrashInfoToFile; its contents become
     * the log file body.
     */
    private StringBuffer sb = new StringBuffer();
    private static final String CRASH_REPORTER_EXTENSION = ".log";

    //信息收集
    public void collectCrashDeviceInfo(Context ctx) {
        try {
            PackageManager mPackageManager = ctx.getPackageManager();
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (mPackageInfo != null) {
                // A missing versionName is written as "not set"; if the package lookup throws,
                // none of these five lines are appended and only the error is logged.
                String versionName = mPackageInfo.versionName == null ? "not set" : mPackageInfo.versionName;
                String versionCode = "" + mPackageInfo.versionCode;
                sb.append(PET_NAME + "=" + Build.MODEL+"\n");
                sb.append(VERSION_NAME + "=" + versionName+"\n");
                sb.append(VERSION_CODE + "=" + versionCode + "\n");
                sb.append("SDK_VERSION" + "=" + Build.VERSION.SDK_INT + "\n");
                sb.append("RELEASE" + "=" + Build.VERSION.RELEASE + "\n");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Error while collect package info", "" + e);
        }
        final TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // IMSI and IMEI are read only when READ_PHONE_STATE is granted; otherwise both lines
            // are left out of the report.
            if (ActivityCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imsi = (tm.getSubscriberId() == null) ? "unknow" : tm.getSubscriberId();
                String imei = (tm.getDeviceId() == null) ? "unknow" : tm.getDeviceId();
                sb.append("Globe.REQUEST_HEADER_IMSI=" + imsi + "\n");
                sb.append("Globe.REQUEST_HEADER_IMEI=" + imei + "\n");
            }
        }
        Field[] fields = Build.class.getDeclaredFields();
        // Reads every field declared on Build by reflection; get(null) reads static values, and a
        // field that fails is logged and skipped without stopping the loop.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                sb.append(field.getName() + "=").append(field.get(null) + "\n");
            } catch (Exception e) {
                Log.i("UEHandlerError while collect crash info", "" + e);
            }
        }
    }

    private boolean handleException(final String showText, Throwable ex) {
        // A null throwable returns at once with no toast; both paths return true.
        if (ex == null) {
            return true;
        }
        new Thread() {
            @Override
            public void run() {
                // A new thread has no Looper, and Toast needs one, so this thread prepares its own
                // and then loops to keep the toast alive.
                Looper.prepare();
                Toast.makeText(softApp.getApplicationContext(), showText, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        return true;
    }

    public void addCrash(CrashBean crashBean) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_APP_ID");
        map.put("timestamp", crashBean.getTimeStamp());
        map.put("sign", crashBean.getSign());
        map.put("content", crashBean.getContent());
        map.put("error_at", crashBean.getErrorAt());
        map.put("version", crashBean.getVersion());
        map.put("run_device", crashBean.getRunDevice());
        map.put("operating_system", crashBean.getOperatingSystem());
        map.put("other", crashBean.getOther());
        String phone = SPUtils.getInstance(softApp.getApplicationContext()).readString("phone", "");
        // Sends user_info under the same stored-phone check that getSign uses, so the posted
        // fields match the signed ones.
        if (phone != null && phone.length() > 0) {
            map.put("user_info", crashBean.getUserInfo());
        }
        PostFormBuilder postFormBuilder = (PostFormBuilder) OkHttpUtils.post().url(Constants.URLConstants.CRASH);
        PostFormBuilder b = postFormBuilder.params(map);
        // The form post is asynchronous; errors are ignored, and for codes "0", "1" and "200" the
        // server's msg is logged, while other codes log nothing.
        b.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String responseString, int id) {
                JsonData jsonObject = JsonData.create(responseString);
                String totalcode = jsonObject.optString("code");
                if ("0".equals(totalcode)) {
                    LogUtils.e("Crash==>" + jsonObject.optString("msg"));
                } else if ("1".equals(totalcode)) {
                    LogUtils.e("Crash==>" + jsonObject.optString("msg"));
                } else if ("200".equals(totalcode)) {
                    LogUtils.e("Crash==>" + jsonObject.optString("msg"));
                }
            }
        });
    }
}
