/*
 * Binds an experience-center search result: name, a vehicle-count line built from getNum,
 * distance, address and picture. The car-list container is hidden on every row, and the list's
 * size is only written to the log.
 */
package com.dormelix.user.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.ExperienceCenterBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * @Description 体验中心搜索
 */
public class ExperienceCenterSearchAdapter extends BaseRecyclerAdapter<ExperienceCenterBean> {
    public ExperienceCenterSearchAdapter(int layoutResId, List<ExperienceCenterBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, ExperienceCenterBean experienceCenterBean) {
        baseViewHolder.setText(R.id.tv_name, experienceCenterBean.getName())
                .setText(R.id.tv_num, "车辆数量：" + experienceCenterBean.getNum() + "辆")
                .setText(R.id.tv_distance, experienceCenterBean.getDistance())
                .setText(R.id.tv_address, experienceCenterBean.getAddress())
        ;
        ImageLoaderUtils.loadImage(mContext, experienceCenterBean.getPath(), 0, baseViewHolder.getView(R.id.img_pic));

        // getCarList() must return a non-null list here, since size() is called on it for the log
        // line.
        LogUtils.e("车辆：" + experienceCenterBean.getCarList().size());
        // ll_car is removed with GONE for every row, whatever the car list holds.
        baseViewHolder.setGone(R.id.ll_car,false);
    }
}
