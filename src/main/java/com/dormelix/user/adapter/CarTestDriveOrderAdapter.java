/*
 * Fills a test-drive order row from a CarTestDriveOrderBean: order number, service, car name and
 * type, time and image. The order's status code picks a status label and decides whether the
 * cancel button shows. The cancel tap is registered on every row so that the hosting screen's
 * child-click listener receives it with the row position, but only one status makes the button
 * visible.
 */
package com.dormelix.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dormelix.user.R;
import com.dormelix.user.base.adapter.BaseRecyclerAdapter;
import com.dormelix.user.bean.CarTestDriveOrderBean;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

public class CarTestDriveOrderAdapter extends BaseRecyclerAdapter<CarTestDriveOrderBean> {
    public CarTestDriveOrderAdapter(int layoutResId, List<CarTestDriveOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convertView(BaseViewHolder baseViewHolder, CarTestDriveOrderBean carTestDriveOrderBean) {
        baseViewHolder.setText(R.id.tv_order_no,carTestDriveOrderBean.getOrderNo())
                .setText(R.id.tv_service_name,carTestDriveOrderBean.getCarService())
                .setText(R.id.tv_car_name,carTestDriveOrderBean.getCarName())
                .setText(R.id.tv_car_type,carTestDriveOrderBean.getCarType())
                .setText(R.id.tv_time,"试驾时间："+carTestDriveOrderBean.getTime());
        // Registering the click here lets the list's item-child click listener see taps on
        // tv_cancel. The button is still hidden with GONE for every status except "12".
        baseViewHolder
                .addOnClickListener(R.id.tv_cancel);
        // "12" is unaccepted and shows cancel, "13" accepted, "19" refused and "5" completed. Any
        // other code, including an unknown one, falls through to the cancelled label.
        if (carTestDriveOrderBean.getType().equals("12")){
            baseViewHolder.setGone(R.id.tv_cancel,true);
            baseViewHolder.setText(R.id.tv_type,"未接单");
        }else  if (carTestDriveOrderBean.getType().equals("13")){
            baseViewHolder.setGone(R.id.tv_cancel,false);
            baseViewHolder.setText(R.id.tv_type,"已接单");
        }else  if (carTestDriveOrderBean.getType().equals("19")){
            baseViewHolder.setGone(R.id.tv_cancel,false);
            baseViewHolder.setText(R.id.tv_type,"已拒绝");
        }else  if (carTestDriveOrderBean.getType().equals("5")){
            baseViewHolder.setGone(R.id.tv_cancel,false);
            baseViewHolder.setText(R.id.tv_type,"已完成");
        }else {
            baseViewHolder.setGone(R.id.tv_cancel,false);
            baseViewHolder.setText(R.id.tv_type,"已取消");
        }
        ImageLoaderUtils.loadImage(mContext,carTestDriveOrderBean.getCarImg(),0,(ImageView)baseViewHolder.getView(R.id.img_car));
    }
}
