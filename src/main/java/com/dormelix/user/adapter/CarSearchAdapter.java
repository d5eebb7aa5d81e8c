/*
 * Binds one CarBean into a car-search list row: name, selling and guide prices, image, a type
 * label that also decides whether the range row shows, and an offer block for special cars. The
 * base adapter calls convertView once per row it displays. Rows are recycled, so the branches that
 * set visibility reset what an earlier item left.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @Description 搜车
 */
public class CarSearchAdapter extends BaseRecyclerAdapter<CarBean> {
    public CarSearchAdapter(int layoutResId, List<CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, CarBean carBean) {
        baseViewHolder.setText(R.id.tv_car_name,carBean.getName())
                .setText(R.id.tv_sell_price,carBean.getPrice())
                .setText(R.id.tv_guide_price,"指导价"+carBean.getOldPrice());
        ImageLoaderUtils.loadImage(mContext,carBean.getPath(),0,(ImageView)baseViewHolder.getView(R.id.img_car));
        // Type "1" shows the range row with text such as "续航 400KM" for an endurance of 400. Any
        // other type hides it with setVisible(false), which keeps its space in the layout.
        if (carBean.getType().equals("1")){
            baseViewHolder.setText(R.id.tv_type,"新能源")
                    .setVisible(R.id.ll_endurance,true)
                    .setVisible(R.id.tv_endurance,true)
                    .setText(R.id.tv_endurance,"续航 "+carBean.getEndurance()+"KM");
        }else {
            baseViewHolder.setText(R.id.tv_type,"燃油车")
                    .setVisible(R.id.ll_endurance,false);
        }
        // A null or empty flag leaves ll_offer as the recycled row had it. "0" removes it with
        // GONE, and "1" shows it with the offer amount. Any other value also leaves it untouched.
        if (carBean.getIsSpecial() != null && carBean.getIsSpecial().length()>0){
            if (carBean.getIsSpecial().equals("0")){
                baseViewHolder.setGone(R.id.ll_offer,false);
            }else  if(carBean.getIsSpecial().equals("1")) {
                baseViewHolder.setGone(R.id.ll_offer,true).setText(R.id.tv_less_money,carBean.getOffer());
            }
        }
    }
}
