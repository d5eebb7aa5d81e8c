/*
 * Copies the three entries of the map that PayTask.payV2 returns into final fields; a missing key
 * leaves its field null.
 */
package com.dormelix.user.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2: "resultStatus" ("9000" = paid), "result" and "memo".
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // Only the string values are kept and the map itself isn't stored, so later changes to the
        // map are not seen.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
