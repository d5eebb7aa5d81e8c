/*
 * A brand picker screen that loads the brand list from the ALL_BRAND endpoint and turns each entry
 * into a CarTypeBean. It sorts the entries by first letter and shows them with a side letter bar
 * that scrolls the list and follows it. The choice is passed back through shared static fields: a
 * brand click stores its id in Constants.CENTER_BRANDID, and the "all" text sets it to an empty
 * string, each before finishing. The adapter exists only after a successful response, so the
 * scroll listener guards against it being null.
 */
package com.dormelix.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dormelix.baselib.http.callback.StringCallback;
import com.dormelix.baselib.utils.ToastUtil;
import com.dormelix.user.R;
import com.dormelix.user.adapter.AllCarTypeAdapter;
import com.dormelix.user.bean.CarTypeBean;
import com.dormelix.user.constant.Constants;
import com.dormelix.user.http.HttpClient;
import com.dormelix.user.utils.JsonData;
import com.dormelix.user.utils.LetterUtils;
import com.dormelix.user.utils.MapUtils;
import com.dormelix.user.widgets.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class SelectCarSignActivity extends AppCompatActivity {

	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.rl_title_left)
	RelativeLayout rlTitleLeft;
	@BindView(R.id.tv_title_mid)
	TextView tvTitleMid;
	@BindView(R.id.toolbar)
	RelativeLayout mToolBar;
	@BindView(R.id.tv_all)
	TextView mTvAll;
	
	/**
	 * Filled only in onResponse and sorted before the adapter is built, so adapter positions index
	 * straight into this list.
	 */
	private List<CarTypeBean> mAllList = new ArrayList<>();
	private AllCarTypeAdapter mAllCarTypeAdapter;
	private ListView mListviewAllCity;
	private TextView mTvLetterOverlay;
	private SideLetterBar mSideLetterBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_sign);
		ButterKnife.bind(this);
		// Static flag set each time this screen opens; it stays set after the screen closes.
		Constants.TO_SELECT_BRAND = true;

		//toolbar设置
		ImmersionBar.with(this)
				.titleBar(mToolBar)
				.statusBarDarkFont(true)
				.statusBarColor(R.color.white)
				.init();
		tvTitleMid.setText("选择品牌");
		rlTitleLeft.setVisibility(View.VISIBLE);
		tvTitleMid.setTextColor(Color.parseColor("#000000"));
		ivLeft.setImageResource(R.drawable.icon_store_back);
		//品牌列表
		mListviewAllCity = (ListView) findViewById(R.id.listview_all_city);
		mTvLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
		mSideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
		mSideLetterBar.setOverlay(mTvLetterOverlay);
		// Asks the adapter for the first row of the chosen letter and jumps the list there.
		mSideLetterBar.setOnLetterChangedListener(letter -> {

			int IndecatePosition = mAllCarTypeAdapter.getLetterPosition(letter);
			mListviewAllCity.setSelection(IndecatePosition);
		});
		//set right letter to 1st one
		mSideLetterBar.setYellowPosition(0);

		rlTitleLeft.setOnClickListener(view -> {
			finish();
		});

		// Stores an empty brand id, unlike a row click, which stores the selected brand's id.
		mTvAll.setOnClickListener(view -> {
			Constants.CENTER_BRANDID = "";
			finish();
		});
		// The scroll listener is attached before the request starts, which is why it must return
		// early while the adapter is still null.
		initClick();
		getData();
	}

	private void initClick() {
		//控制listview滚动事件
		mListviewAllCity.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//首个可见项是某字母的起始位置时，高亮侧边栏对应字母
				if (mAllCarTypeAdapter == null)
					return;
				// Walks the keys of the adapter's position map, whose values are letters; when the
				// first visible row is a key, that letter's bar index is highlighted, e.g. with
				// 0→"A" and 5→"B", scrolling so row 5 is on top highlights "B".
				Iterator<Integer> iterator = MapUtils.getKeysInt(mAllCarTypeAdapter.getPisitionList()).iterator();
				while (iterator.hasNext()) {
					int pisition = iterator.next();
					if (firstVisibleItem == pisition) {
						mSideLetterBar.setYellowPosition(LetterUtils.getPosition((String) mAllCarTypeAdapter.getPisitionList().get(pisition)));
					}
				}
			}
		});
	}

	private void getData() {

		// Sends no parameters and uses this activity as the request tag.
		HttpClient.getInstance().getWithTag(SelectCarSignActivity.this, Constants.URLConstants.ALL_BRAND, null, new
				StringCallback() {
					// Failures are reported with a toast, and the list stays empty.
					@Override
					public void onError(Call call, Exception e, int id) {
						ToastUtil.showToastShort(SelectCarSignActivity.this, "加载失败，请重试");
					}
		
					@Override
					public void onResponse(String response, int id) {
						JsonData jsonData = JsonData.create(response);
						int errorCode = jsonData.optInt("errorCode");
						// An errorCode of 0 means success; any other code shows the text from the
						// nested "message" object.
						if (errorCode == 0) {
							JsonData dataJson = jsonData.optJson("data");
							JsonData vehicleBrandList = dataJson.optJson("vehicleBrandList");
							// A missing or empty brand list still goes on to sort and set an empty
							// adapter.
							if(vehicleBrandList!=null && vehicleBrandList.length()>0){
								for(int i=0;i<vehicleBrandList.length();i++){
									JsonData jsonContent = vehicleBrandList.optJson(i);
									String brand_id = jsonContent.optString("id");
									String brand_name = jsonContent.optString("brandName");
									String first_letter = jsonContent.optString("firstLetter");
									String brand_icon = jsonContent.optString("brandIconPath");

									CarTypeBean carData = new CarTypeBean();
									carData.setId(brand_id);
									carData.setImg(brand_icon);
									carData.setName(brand_name);
									// The pinyin field holds the server's firstLetter value, which
									// the comparator sorts on.
									carData.setPinyin(first_letter);
									mAllList.add(carData);
								}
							}
							// Collections.sort is stable, so brands with the same first letter
							// keep the order the server sent.
							Collections.sort(mAllList, new AToZComparator());
							mAllCarTypeAdapter = new AllCarTypeAdapter(SelectCarSignActivity.this.getApplicationContext(), mAllList);
							mListviewAllCity.setAdapter(mAllCarTypeAdapter);
							mListviewAllCity.setFocusable(false);
							// The position refers to the sorted mAllList, matching the rows the
							// adapter shows.
							mAllCarTypeAdapter.setOnCarBrandClickListener(position -> {
								Constants.CENTER_BRANDID = mAllList.get(position).getId();
								finish();
							});
						}else {
							String errorMsg = jsonData.optJson("message").optString("message");
							ToastUtil.showToastShort(SelectCarSignActivity.this,errorMsg);
						}
					}
				});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the status bar setup made in onCreate.
		ImmersionBar.with(this).destroy();
	}
	
	/**
	 * Orders brands by the first character of their pinyin field only, using plain String
	 * comparison, so "B…" sorts after "A…".
	 */
	private class AToZComparator implements Comparator<CarTypeBean> {
		
		@Override
		public int compare(CarTypeBean object1, CarTypeBean object2) {
			
			// An empty or missing first letter compares as an empty string, so it sorts first.
			try {
				String p1 = firstLetter(object1);
				String p2 = firstLetter(object2);
				return p1.compareTo(p2);
			} catch (Exception e) {
				Log.e("aaa", object1.getPinyin() + "," + object2.getPinyin());
				return -1;
			}
		}

		private String firstLetter(CarTypeBean bean) {
			String pinyin = bean.getPinyin();
			// "BMW" gives "B"; a null or empty value gives "".
			return (pinyin == null || pinyin.isEmpty()) ? "" : pinyin.substring(0, 1);
		}
	}
}
