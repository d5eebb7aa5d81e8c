/*
 * Binds a CarBean into an experience-center car row: name, price, old price, intro and picture. A
 * special badge shows or hides according to the bean's special flag.
 */
package com.dormelix.user.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @Description 体验中心车辆信息
 */
public class ExperienceCenterCarAdapter extends BaseRecyclerAdapter<CarBean> {
    public ExperienceCenterCarAdapter(int layoutResId, List<CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, CarBean carBean) {
        baseViewHolder.setText(R.id.tv_name, carBean.getName())
                .setText(R.id.tv_price, carBean.getPrice())
                .setText(R.id.tv_old_price, carBean.getOldPrice())
                .setText(R.id.tv_tip, carBean.getIntro())
        ;
        ImageLoaderUtils.loadImage(mContext, carBean.getPath(), 0, baseViewHolder.getView(R.id.img_pic));
        // "0" removes the badge with GONE and "1" shows it. Any other value leaves the badge as
        // the recycled row had it.
        if (carBean.getIsSpecial().equals("0")){
            baseViewHolder.setGone(R.id.img_special,false);
        }else  if(carBean.getIsSpecial().equals("1")) {
            baseViewHolder.setGone(R.id.img_special,true);
        }
    }
}
