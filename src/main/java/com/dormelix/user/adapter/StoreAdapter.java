/*
 * ListView adapter that renders CarBean items as car rows and opens CarDetailActivity when a row
 * is tapped. getView reuses recycled rows through a tagged ViewHolder, then sets every field from
 * the item at that position. The detail screen receives the car id and type "0". When the
 * adapter's type is "1", it also receives isFinish "1", and the tapped position is saved to
 * preferences. The list is held by reference, so whoever owns it must call notifyDataSetChanged
 * after changing it.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.user.R;
import com.dormelix.user.bean.CarBean;
import com.dormelix.user.ui.activity.CarDetailActivity;
import com.dormelix.user.utils.ImageLoaderUtils;
import com.dormelix.user.utils.PreferenceHelper;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarBean> mlist;
    /**
     * Compared only with "1" in the click handler; any other value, including null, leaves out the
     * extra bundle key and the saved position.
     */
    private String mType;

    public StoreAdapter(Context context, List<CarBean> list, String type) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mlist = list;
        mType = type;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they follow list order rather than identifying a
        // particular car.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and tagged with its holder only the first time; recycled rows get
        // their holder back from the tag instead of binding views again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_car, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtils.loadImage(mContext, mlist.get(position).getPath(), 0, holder.imgCar);
        holder.tvCarName.setText(mlist.get(position).getName());
        holder.tvSellPrice.setText(mlist.get(position).getPrice());
        holder.tvGuidePrice.setText("指导价" + mlist.get(position).getOldPrice());
        holder.tvCarName.setText(mlist.get(position).getName());
        // Type "1" gets the first label and a visible endurance row. Every other value, including
        // null, gets the second label and the endurance row is hidden.
        if ("1".equals(mlist.get(position).getType())) {
            holder.tvType.setText("新能源");
            holder.mLlEndurance.setVisibility(View.VISIBLE);
            // A null or empty endurance is shown as 0. For example, "420" becomes "续航 420KM".
            if (mlist.get(position).getEndurance() != null && mlist.get(position).getEndurance().length() > 0) {
                holder.tvEndurance.setText("续航 " + mlist.get(position).getEndurance() + "KM");
            } else {
                holder.tvEndurance.setText("续航 " + 0 + "KM");
            }

        } else {
            holder.tvType.setText("燃油车");
            holder.mLlEndurance.setVisibility(View.GONE);
        }
        String special = mlist.get(position).getIsSpecial();
        // "1" shows the offer row with the offer text, while "0", null or empty hides it. Any
        // other non-empty value leaves the row as the recycled view last had it.
        if (special != null && special.length() > 0) {
            if (special.equals("0")) {
                holder.mLlOffer.setVisibility(View.GONE);
            } else if (special.equals("1")) {
                holder.mLlOffer.setVisibility(View.VISIBLE);
                holder.mTvLessMoney.setText(mlist.get(position).getOffer());
            }
        } else {
            holder.mLlOffer.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so a recycled row always opens the item it
        // currently shows.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CarDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("vehicleBasicId", mlist.get(position).getId());
            bundle.putString("type", "0");
            if ("1".equals(mType)) {
                bundle.putString("isFinish","1");
                // Saves the clicked position under scroll_position in the dormelix preferences.
                PreferenceHelper.write(mContext, "dormelix", "scroll_position", position);
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        return convertView;
    }

    /**
     * Its fields are filled by the binding class that ButterKnife.bind locates for this holder
     * type.
     */
    class ViewHolder {
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_sell_price)
        TextView tvSellPrice;
        @BindView(R.id.tv_guide_price)
        TextView tvGuidePrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_endurance)
        TextView tvEndurance;
        @BindView(R.id.ll_endurance)
        LinearLayout mLlEndurance;
        @BindView(R.id.ll_offer)
        LinearLayout mLlOffer;
        @BindView(R.id.tv_less_money)
        TextView mTvLessMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
