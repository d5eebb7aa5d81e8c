package com.dormelix.user.adapter;

import android.content.Context;

import com.dormelix.user.bean.StudentBean;

import java.util.List;

/**
 * Home student grid; the cells are those of the school tab.
 */
public class HomeStudentAdapter extends StudentAdapter {

    public HomeStudentAdapter(Context context, List<StudentBean> list) {
        super(context, list);
    }
}
