// Tests only: Alipay's PayTask, put on the test class path in place of the SDK's (Robolectric cannot
// instrument the SDK's constructor, so the class cannot be shadowed). Alipay's app is absent, so a
// payment fails ("4000") unless a test sets resultStatus to "9000" to check the paid branch. It
// keeps the last order string it was handed.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile String resultStatus = "4000";
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付宝未安装");
        return result;
    }
}
