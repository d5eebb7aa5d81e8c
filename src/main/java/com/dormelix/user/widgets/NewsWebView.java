package com.dormelix.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of a news article; a long press on an image hands the image's URL to the callback.
 */
public class NewsWebView extends WebView {

    public interface LongCallBack {
        void onLongImage(String imageUrl);
    }

    public NewsWebView(Context context) {
        super(context);
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongCallBack(LongCallBack callBack) {
        setOnLongClickListener(v -> {
            HitTestResult hit = getHitTestResult();
            if (callBack == null || hit == null) return false;
            int type = hit.getType();
            if (type != HitTestResult.IMAGE_TYPE && type != HitTestResult.SRC_IMAGE_ANCHOR_TYPE) return false;
            callBack.onLongImage(hit.getExtra());
            return true;
        });
    }
}
