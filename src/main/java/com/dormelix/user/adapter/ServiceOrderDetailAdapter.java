package com.dormelix.user.adapter;

import android.app.Activity;

import com.dormelix.user.bean.ServiceOrderDetailsBean;

import java.util.List;

/**
 * Goods lines of the order detail screen; the rows are those of the order list.
 */
public class ServiceOrderDetailAdapter extends ServiceOrderAdapter {

    public ServiceOrderDetailAdapter(Activity activity, List<ServiceOrderDetailsBean.GoodVOListBean> list) {
        super(activity, list);
    }
}
