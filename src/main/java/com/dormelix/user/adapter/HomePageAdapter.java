/*
 * Binds CarBean items into rows of a BaseQuickAdapter list whose layout id the caller passes in.
 * For each row, convert fills in the name, prices and image, picks the type label and endurance
 * line from the type code, and shows or hides the offer block from the special flag.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 首页adapter
 */
public class HomePageAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public HomePageAdapter(int layoutResId, List<CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        helper.setText(R.id.tv_car_name, item.getName())
                .setText(R.id.tv_sell_price, item.getPrice())
                .setText(R.id.tv_guide_price, "指导价" + item.getOldPrice());
        ImageLoaderUtils.loadImage(mContext, item.getPath(), 0, (ImageView) helper.getView(R.id.img_car));

        // Type "1" shows the endurance row, so endurance 400 reads "续航 400KM", and type "2" hides
        // it. Any other code leaves the label and the endurance row as the recycled row last had
        // them.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_type, "新能源")
                    .setVisible(R.id.ll_endurance, true)
                    .setText(R.id.tv_endurance, "续航 " + item.getEndurance() + "KM");
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tv_type, "燃油车")
                    .setVisible(R.id.ll_endurance, false);
        }

        // In setGone(id, visible), true makes the view visible. So flag "0" hides the offer block
        // and "1" shows it with the offer amount.
        if (item.getIsSpecial().equals("0")) {
            helper.setGone(R.id.ll_offer, false);
        } else if (item.getIsSpecial().equals("1")) {
            helper.setGone(R.id.ll_offer, true)
                    .setText(R.id.tv_less_money, item.getOffer());
        }
    }
}
