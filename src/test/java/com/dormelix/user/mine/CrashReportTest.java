package com.dormelix.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.dormelix.user.AppTestBase;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.crash.AppExceptionHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.Map;

/** An uncaught exception is logged locally, reported to the crash address, toasted, and ends the process. */
public class CrashReportTest extends AppTestBase {

    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        // CRASH is read from the setting once per class loader, and Robolectric keeps the loader
        // across test classes, each with its own stand-in: point it at this class's one
        Constants.URLConstants.CRASH = System.getProperty("dormelix.crash.url");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app installs its handler at start; Robolectric's killProcess only records the kill
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppExceptionHandler);
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        t.start();
        t.join(15000);
        waitFor(() -> !api.getCrashReports().isEmpty());

        Map<String, String> report = api.getCrashReports().get(0);
        assertTrue(report.get("content").contains("IllegalStateException: boom in a worker"));
        assertEquals(32, report.get("sign").length());
        waitForToast("程序运行异常,即将退回上一界面！");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        File[] logs = new File(Environment.getExternalStorageDirectory(), Constants.BASE_PATH + "CrashLog").listFiles();
        assertTrue(logs != null && logs.length == 1 && logs[0].getName().startsWith("crash-"));
    }
}
