/*
 * ListView adapter for car brands grouped by the first letter of their pinyin. The constructor
 * scans the list once and records, for each letter, the index where a run of that letter starts;
 * getLetterPosition uses this to jump to a letter. getView repeats the same neighbour comparison
 * to show a letter header on the first row of each run, and records drawn header positions in
 * mPositions. A row tap forwards its position to the listener from setOnCarBrandClickListener,
 * which must be set before the first tap.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelix.user.R;
import com.dormelix.user.bean.CarTypeBean;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PinyinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCarTypeAdapter extends BaseAdapter {

    private Context mContext;

    private List<CarTypeBean> mCarList;

    private LayoutInflater mInflater;

    private OnCarBrandClickListener onCarBrandClickListener;

    /**
     * Letter to the first index of its run. If the list is not sorted by pinyin and a letter
     * appears in two runs, put keeps the later run.
     */
    private HashMap<String, Integer> mLetterIndexes;

    /**
     * Same length as the list. It holds the letter only at the index where a run starts and null
     * everywhere else.
     */
    private String[] sections;

    /**
     * Filled lazily in getView, so it only contains header positions for rows that have already
     * been drawn.
     */
    private Map<Integer, String> mPositions = new HashMap<>();

    /**
     * Returns -1 for a letter with no run, so callers must check before scrolling. For letters A,
     * A, B, "B" gives 2 and "C" gives -1.
     */
    public int getLetterPosition(String letter) {
        Integer position = mLetterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    public AllCarTypeAdapter(Context context, List<CarTypeBean> carList) {
        mContext = context;
        mCarList = carList;
        mInflater = LayoutInflater.from(context);
        // A null list is replaced with an empty one so the size and index loop below work on any
        // input.
        if (mCarList == null)
            mCarList = new ArrayList<>();

        int size = mCarList.size();
        mLetterIndexes = new HashMap<>();
        sections = new String[size];
        for (int index = 0; index < size; index++) {
            String currentLetter = PinyinUtils.getFirstLetter(mCarList.get(index).getPinyin());
            // The first item is compared with "", so index 0 starts a run whenever its letter is
            // not empty.
            String previousLetter = index >= 1 ? PinyinUtils.getFirstLetter(mCarList.get(index - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                mLetterIndexes.put(currentLetter, index);
                sections[index] = currentLetter;
            }
        }

    }

    @Override
    public int getCount() {
        return mCarList == null ? 0 : mCarList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCarList == null ? null : mCarList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Standard holder pattern: views are inflated and looked up once, then cached in the tag
        // for recycled rows.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_all_car_type, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTvCarName = convertView.findViewById(R.id.tv_car_name);
            viewHolder.mImgCar = convertView.findViewById(R.id.img_car);
            viewHolder.mLlCar = convertView.findViewById(R.id.ll_car);
            viewHolder.mViewTop = convertView.findViewById(R.id.view_top);
            viewHolder.mTvLetter = convertView.findViewById(R.id.tv_letter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = mCarList.get(position).getName();
        viewHolder.mTvCarName.setText(name);
        if (mCarList.get(position).getImg() != null && mCarList.get(position).getImg().length() > 0) {
            ImageLoaderUtils.loadImage(mContext, mCarList.get(position).getImg(), 0, viewHolder.mImgCar);

        } else {
            // The image is cleared when there is no URL so a recycled row does not keep the
            // previous brand's logo.
            viewHolder.mImgCar.setImageDrawable(null);
        }
        String currentPinyin = PinyinUtils.getFirstLetter(mCarList.get(position).getPinyin());
        String previousPinyin = position >= 1 ? PinyinUtils.getFirstLetter(mCarList.get(position - 1).getPinyin()) : "";
        // Same header rule as the constructor, so headers line up with mLetterIndexes. view_top
        // stays hidden in both branches.
        if (!TextUtils.equals(currentPinyin, previousPinyin)) {
            viewHolder.mTvLetter.setVisibility(View.VISIBLE);
            viewHolder.mViewTop.setVisibility(View.GONE);
            viewHolder.mTvLetter.setText(currentPinyin);
            mPositions.put(position, currentPinyin);
        } else {
            viewHolder.mTvLetter.setVisibility(View.GONE);
            viewHolder.mViewTop.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's position.
        convertView.setOnClickListener(view -> {
            onCarBrandClickListener.onCarBrandClick(position);

        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTvCarName;
        CircleImageView mImgCar;
        LinearLayout mLlCar;
        View mViewTop;
        TextView mTvLetter;
    }

    public void setOnCarBrandClickListener(OnCarBrandClickListener onCarBrandClickListener) {
        this.onCarBrandClickListener = onCarBrandClickListener;
    }

    public interface OnCarBrandClickListener {
        void onCarBrandClick(int position);
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Integer, String> getPisitionList() {
        return mPositions;
    }

}
