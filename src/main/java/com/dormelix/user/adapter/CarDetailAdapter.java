/*
 * ListView adapter for a car's version list. Each row shows the name, price and guide price in
 * units of 万 via getCarMoney, a deposit or activity line, and a card background that depends on
 * stock. Holders are bound with Butter Knife when a row is inflated and cached in the view tag.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.baselib.utils.ScreenUtils;
import com.dormelix.user.R;
import com.dormelix.user.bean.CarDetailBean;
import com.dormelix.user.utils.StringUtils;

import java.util.List;

public class CarDetailAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    private List<CarDetailBean.VersionListBean> mlist;

    private LayoutInflater inflater;

    private Context mContext;

    public CarDetailAdapter(Context ctx, List<CarDetailBean.VersionListBean> list) {
        this.mContext = ctx;
        this.mlist = list;
        inflater = LayoutInflater.from(ctx);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_detail,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(mlist.get(position).getName());
        // A system price that rounds to exactly 9999999999 shows the placeholder text on both
        // price lines. For example, 9999999999.4 rounds to 9999999999 and the difference is 0, so
        // the placeholder shows. A value of 9999999990 gives −9 and is formatted normally.
        if (Math.round(mlist.get(position).getSystemPrice()) - 9999999999L == 0){
            holder.tvPrice.setText("敬请期待");
            holder.tvGuidePrice.setText("厂商指导价格:敬请期待");
        }else {
            holder.tvPrice.setText("¥ "+StringUtils.getCarMoney(mlist.get(position).getSystemPrice())+"万"
            );
            holder.tvGuidePrice.setText("厂商指导价格:"+StringUtils.getCarMoney(mlist.get(position).getGuidePrice())+"万");
        }
        // inStock 0 gets the grey card and 1 gets the normal card, both with 12dp side margins.
        // Other values leave the backgrounds and margins as the recycled row had them.
        if (mlist.get(position).getInStock()==0){
            holder.llTop.setBackgroundResource(R.drawable.bg_exp_card_top_grey);
            holder.tvActivityName.setBackgroundResource(R.drawable.bg_exp_card_bottom_grey);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llTop.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dpToPxInt(mContext,12),0,ScreenUtils.dpToPxInt(mContext,12),0);
            holder.llTop.setLayoutParams(layoutParams);
        }else if (mlist.get(position).getInStock()==1){
            holder.llTop.setBackgroundResource(R.drawable.bg_experiencestores_card_two);
            holder.tvActivityName.setBackgroundResource(R.drawable.bg_experiencestores_card_one);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llTop.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dpToPxInt(mContext,12),0,ScreenUtils.dpToPxInt(mContext,12),0);
            holder.llTop.setLayoutParams(layoutParams);
        }

        // Activity type 1 shows only the formatted deposit. Any other type shows the deposit
        // followed by the deduction amount, which is appended unformatted.
        if (mlist.get(position).getActivityType() == 1) {
            holder.tvActivityName.setText("定金:"+ StringUtils.formatMoney(mlist.get(position).getDeposit()) + "元");
        } else {
            holder.tvActivityName.setText("优惠活动:交" + StringUtils.formatMoney(mlist.get(position).getDeposit()) + "定金抵"
                    + mlist.get(position).getActivityDeductionMoney());
        }

        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class, so they are ready as soon as the holder is created.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_guide_price)
        TextView tvGuidePrice;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.ll_top)
        LinearLayout llTop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
