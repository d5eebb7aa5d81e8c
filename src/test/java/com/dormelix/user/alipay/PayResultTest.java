/*
 * Checks that PayResult and AuthResult read their fields from the string map a payment or auth
 * call returns, including the brace handling of AuthResult.
 */
package com.dormelix.user.alipay;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsPayAndAuthResultMaps() {
        Map<String, String> pay = new HashMap<>();
        pay.put("resultStatus", "6001");
        pay.put("result", "");
        pay.put("memo", "user cancelled");
        // An empty result value comes back as an empty string, not null.
        PayResult payResult = new PayResult(pay);
        assertEquals("6001", payResult.getResultStatus());
        assertEquals("", payResult.getResult());
        assertEquals("user cancelled", payResult.getMemo());

        Map<String, String> auth = new HashMap<>();
        auth.put("resultStatus", "9000");
        auth.put("result", "success=true&result_code={200}&auth_code={A1b2}&user_id=2088");
        // With true the braces around values in the result string are dropped, so result_code
        // gives 200, while false keeps them and gives {A1b2}.
        AuthResult stripped = new AuthResult(auth, true);
        assertEquals("9000", stripped.getResultStatus());
        assertEquals("200", stripped.getResultCode());
        assertEquals("A1b2", stripped.getAuthCode());
        assertEquals("{A1b2}", new AuthResult(auth, false).getAuthCode());
    }
}
