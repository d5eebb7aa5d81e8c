/*
 * Binds MyCollectionActivity's fields and tab clicks to views of its layout, in the form
 * ButterKnife binders take. The constructor looks up each id in the source view and stores the
 * result in the activity's fields. It also gives the six tab containers a debouncing listener that
 * forwards to onViewClicked. The containers are kept here so that unbind can detach their
 * listeners after it clears the activity's fields; a second unbind throws because the target is
 * cleared first.
 */
package com.dormelix.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelix.user.R;
import com.dormelix.user.widgets.TitleBar;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MyCollectionActivity target;

    /**
     * Tab containers are kept only so unbind can remove the listeners set on them.
     */
    private View llExperienceCenterView;
    private View llAccessoriesView;
    private View llCarView;
    private View llLecturerView;
    private View llStudentView;
    private View llNewsView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole activity layout.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        // Each required lookup raises an error naming the quoted field if the id is absent, and
        // the typed lookups also check the view's class.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvExperienceCenter = Utils.findRequiredViewAsType(source, R.id.tv_experience_center, "field 'mTvExperienceCenter'", TextView.class);
        target.mViewExperienceCenter = Utils.findRequiredView(source, R.id.view_experience_center, "field 'mViewExperienceCenter'");
        target.mTvAccessories = Utils.findRequiredViewAsType(source, R.id.tv_accessories, "field 'mTvAccessories'", TextView.class);
        target.mViewAccessories = Utils.findRequiredView(source, R.id.view_accessories, "field 'mViewAccessories'");
        target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
        target.mViewCar = Utils.findRequiredView(source, R.id.view_car, "field 'mViewCar'");
        target.mTvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'mTvLecturer'", TextView.class);
        target.mViewLecturer = Utils.findRequiredView(source, R.id.view_lecturer, "field 'mViewLecturer'");
        target.mTvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mTvStudent'", TextView.class);
        target.mViewStudent = Utils.findRequiredView(source, R.id.view_student, "field 'mViewStudent'");
        target.mTvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'mTvNews'", TextView.class);
        target.mViewNews = Utils.findRequiredView(source, R.id.view_news, "field 'mViewNews'");
        // One local is reused for each container: look it up, keep it in its field, then attach a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_experience_center, "method 'onViewClicked'");
        llExperienceCenterView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then
        // passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accessories, "method 'onViewClicked'");
        llAccessoriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
        llCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lecturer, "method 'onViewClicked'");
        llLecturerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_student, "method 'onViewClicked'");
        llStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
        llNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second call finds target already null and throws here, before it would touch the
        // cleared container fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor so the activity no longer holds these
        // views.
        target.mTitleBar = null;
        target.mTvExperienceCenter = null;
        target.mViewExperienceCenter = null;
        target.mTvAccessories = null;
        target.mViewAccessories = null;
        target.mTvCar = null;
        target.mViewCar = null;
        target.mTvLecturer = null;
        target.mViewLecturer = null;
        target.mTvStudent = null;
        target.mViewStudent = null;
        target.mTvNews = null;
        target.mViewNews = null;


        // Each listener is removed before its field is nulled, since the field is the only handle
        // this binder has to that container.
        llExperienceCenterView.setOnClickListener(null);
        llExperienceCenterView = null;

        llAccessoriesView.setOnClickListener(null);
        llAccessoriesView = null;

        llCarView.setOnClickListener(null);
        llCarView = null;

        llLecturerView.setOnClickListener(null);
        llLecturerView = null;

        llStudentView.setOnClickListener(null);
        llStudentView = null;

        llNewsView.setOnClickListener(null);
        llNewsView = null;

    }
}
