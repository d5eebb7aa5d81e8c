package com.dormelix.user.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.dormelix.stub.api.Store;
import com.dormelix.user.AppTestBase;
import com.dormelix.user.R;


/** Helpers of the account tests. */
public abstract class AccountTestBase extends AppTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the screen's captcha, types phone and captcha, asks for the SMS and returns the code sent. */
    static String requestSms(Activity a, int sendId, String phone, String smsType) {
        waitFor(() -> ((ImageView) a.findViewById(R.id.img_salt)).getDrawable() != null);
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_img_salt, api.getCaptchaText(null));
        click(a, sendId);
        waitFor(() -> api.getSmsCode(phone, smsType) != null);
        return api.getSmsCode(phone, smsType);
    }

    /** The phone of the user whose token the app keeps, or null. */
    static String tokenOwner() {
        Store store = api.getStore();
        synchronized (store) {
            Store.User u = store.users.get(store.tokens.get(prefs().getString("token", "")));
            return u == null ? null : u.phone;
        }
    }
}
