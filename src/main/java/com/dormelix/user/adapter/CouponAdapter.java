/*
 * Renders a coupon row. It first normalises the money string for display and shows or removes
 * tv_view depending on the string's length. It then sets the action button's text, and for some
 * cases its background, from the coupon type and its use state. Type "1" rows offer claiming, type
 * "2" rows show the use state, and type "3" rows offer immediate use. The tv_use click is
 * registered for every row so the host can handle the tap.
 */
package com.dormelix.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.CouponBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 优惠券
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponBean> {
    public CouponAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, CouponBean couponBean) {
        String money = couponBean.getMoney();
        if (money != null && money.length()>0){
            // Only values containing a decimal point are reformatted, so "50" stays "50".
            if (money.contains(".")){
                String[] split = money.split("\\.");
                String s = split[1];
                // true only when every decimal digit is zero
                boolean isZero = true;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) != '0') {
                        isZero = false;
                    }
                }
                // For example, "100.00" has all-zero decimals and becomes "100". "99.5" is parsed
                // and formatted with the "0.00" pattern to "99.50".
                if (isZero){
                    money = money.split("\\.")[0];
                }else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    double aDouble = Double.parseDouble(money);
                    money = df.format(aDouble);
                }
            }
            // Strings longer than four characters, such as "99.50", remove tv_view with GONE.
            // Shorter ones, such as "100", show it.
            if (money.length()>4){
                baseViewHolder.setGone(R.id.tv_view,false);
                baseViewHolder.setText(R.id.tv_money, money);
            }else {
                baseViewHolder.setGone(R.id.tv_view,true);
                baseViewHolder.setText(R.id.tv_money,money);
            }
        }

        baseViewHolder.setText(R.id.tv_name,couponBean.getName())
                .setText(R.id.tv_use_confition,"车辆预定满"+couponBean.getLimitMoney()+"即可使用")
                .setText(R.id.tv_time,couponBean.getTime());
        // For type "1", isUse "1" shows the claimed label. "0" and any other value, including null
        // since the literal is the receiver, show the claim label.
        if (couponBean.getType().equals("1")){
            if ("0".equals(couponBean.getIsUse())){
                baseViewHolder.setText(R.id.tv_use,"立即领取");
            }else if("1".equals(couponBean.getIsUse())){
                baseViewHolder.setText(R.id.tv_use,"已领取");
            }else {
                baseViewHolder.setText(R.id.tv_use,"立即领取");
            }
        }else if (couponBean.getType().equals("2")){
            // For type "2", each state also swaps the button's background drawable. An isUse other
            // than "1", "2" or "3" leaves the text and background as the recycled row had them.
            if ("1".equals(couponBean.getIsUse())){
                baseViewHolder.setText(R.id.tv_use,"未使用");
                TextView tview=(TextView) baseViewHolder.getView(R.id.tv_use);
                tview.setBackgroundResource(R.drawable.coupons_used_one);
            }else if ("2".equals(couponBean.getIsUse())) {
                baseViewHolder.setText(R.id.tv_use,"已使用");
                TextView tview=(TextView) baseViewHolder.getView(R.id.tv_use);
                tview.setBackgroundResource(R.drawable.coupons_overdue_one);
            }else if ("3".equals(couponBean.getIsUse())) {
                baseViewHolder.setText(R.id.tv_use,"已过期");
                TextView tview=(TextView) baseViewHolder.getView(R.id.tv_use);
                tview.setBackgroundResource(R.drawable.coupons_overdue_one);
            }
        }else if (couponBean.getType().equals("3")) {
            baseViewHolder.setText(R.id.tv_use,"立即使用");
            TextView tview=(TextView) baseViewHolder.getView(R.id.tv_use);
            tview.setBackgroundResource(R.drawable.coupons_used_one);
        }
        // Registered after binding so that taps on tv_use reach the list's child-click listener on
        // every coupon type.
        baseViewHolder.addOnClickListener(R.id.tv_use);
    }
}
