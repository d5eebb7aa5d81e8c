/*
 * Shows a swipeable intro of full-screen images and, on the last page only, an enter button that
 * opens MainActivity and closes the guide.
 */
package com.dormelix.user.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.user.R;
import com.dormelix.user.adapter.GuidePagerAdapter;
import com.dormelix.user.base.ui.avtivity.Activity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

  @BindView(R.id.tv_in)
  TextView tvIn;
  @BindView(R.id.vp_guide)
  ViewPager vpGuide;

  /**
   * Array order is page order, and the array length sets the page count.
   */
  private int[] guideImages = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_guide;
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // Makes the status bar transparent so the images draw beneath it; onDestroy releases this.
    ImmersionBar.with(this).transparentStatusBar().init();
    List<ImageView> views = new ArrayList<>(guideImages.length);
    ImageView imageView;
    for (int guideImage : guideImages) {
      imageView = new ImageView(this);
      // FIT_XY stretches each image to fill the whole page and ignores its aspect ratio.
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      imageView.setImageResource(guideImage);
      views.add(imageView);
    }
    vpGuide.setAdapter(new GuidePagerAdapter(views));
    vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // The enter button is only shown on the last guide page
        if (position == views.size() - 1) {
          // With three images, only position 2 reaches this branch.
          tvIn.setVisibility(View.VISIBLE);
        } else {
          tvIn.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick(R.id.tv_in)
  public void onViewClicked() {
    openActivity(MainActivity.class);
    // finish removes the guide from the back stack, so pressing Back in MainActivity does not
    // return to it.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ImmersionBar.with(this).destroy();
  }
}
