/*
 * Fills a list of shopping-mall areas in which each row shows an area title and up to five
 * sub-items, each with a subtitle, an info line, an image and a tap target. getView inflates a row
 * once and keeps its views in a ViewHolder, filled through ButterKnife and stored as the row's
 * tag. On every later call with a recycled row it rewrites each part of that row, so no text,
 * image or click listener from an earlier position survives. The row's accent color comes from its
 * position, and a tap on a sub-item with a non-empty id opens GoodsDetailActivity with that id.
 */
package com.dormelix.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormelix.baselib.utils.LogUtils;
import com.dormelix.user.R;
import com.dormelix.user.bean.ShoppingMallAreaBean;
import com.dormelix.user.ui.activity.GoodsDetailActivity;
import com.dormelix.user.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Row count and item lookup both go straight to mList, which is the caller's list itself rather
 * than a copy, so changes made to that list through other references are seen here.
 */
public class ShoppingMallAreaAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private List<ShoppingMallAreaBean> mList;
    /**
     * Accent colors are picked by row position, so row 0 gets the first entry, row 1 the second,
     * and so on; from the sixth area on they start again from the first.
     */
    private int[] colors = new int[]{R.color.view_orange, R.color.view_blue, R.color.view_purple, R.color.view_deep_blue, R.color.view_red};

    /**
     * The same context serves inflation, color resolution, image loading and startActivity for
     * sub-item taps.
     */
    public ShoppingMallAreaAdapter(Context context, List<ShoppingMallAreaBean> list) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not follow an area if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse. A new row is inflated without
        // attaching it to parent, because the list view attaches it, and its holder is stored as
        // the tag. Otherwise the holder saved on the recycled row is fetched back, which skips all
        // view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shopping_area, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Logs at error level on every bind, including each rebind of a scrolled row.
        LogUtils.e("商城的position" +position);
        holder.tvTitle.setText(mList.get(position).getTitle());
        // The title and both side bars share one accent color. For example, position 7 gives 7 % 5
        // = 2, the third entry (view_purple), the same as position 2.
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, colors[position % colors.length]));
        holder.viewLeft.setBackgroundColor(ContextCompat.getColor(mContext, colors[position % colors.length]));
        holder.viewRight.setBackgroundColor(ContextCompat.getColor(mContext, colors[position % colors.length]));

        // If the list is null or empty, the else branch below clears the row's sub-item slots.
        List<ShoppingMallAreaBean.MallArea> mallAreaList = mList.get(position).getMallAreaList();
        // Listeners from a recycled row view are replaced first; slots with a usable id set their own below.
        holder.llOne.setOnClickListener(v -> {
        });
        holder.llTwo.setOnClickListener(v -> {
        });
        holder.llThree.setOnClickListener(v -> {
        });
        holder.llFour.setOnClickListener(v -> {
        });
        holder.llFive.setOnClickListener(v -> {
        });


        // The list size picks how many of the five slots are filled. Sizes 1 to 4 each have their
        // own case, and anything from 5 up falls to default, which shows only the first five
        // entries, so with 7 entries items 5 and 6 never appear.
        if (mallAreaList != null && mallAreaList.size() > 0) {
            int size = mallAreaList.size();
            switch (size) {
                case 1:
                    // Each filled slot takes its subtitle, info text and image path from the entry
                    // at the same index.
                    holder.tvSubTitleOne.setText(mallAreaList.get(0).getTitleSub());
                    holder.tvSubInfoOne.setText(mallAreaList.get(0).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(0).getImg(), 0, holder.imgOne);

                    // Unused slots get their text emptied and the image loader is called with an
                    // empty path and 0, so the values from the position this row last showed are
                    // overwritten.
                    holder.tvSubTitleTwo.setText("");
                    holder.tvSubInfoTwo.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgTwo);

                    holder.tvSubTitleThree.setText("");
                    holder.tvSubInfoThree.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgThree);

                    holder.tvSubTitleFour.setText("");
                    holder.tvSubInfoFour.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFour);

                    holder.tvSubTitleFive.setText("");
                    holder.tvSubInfoFive.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFive);

                    // A slot is wired to the detail screen only when its entry's id is non-null
                    // and non-empty. Otherwise the no-op listener set before the switch stays in
                    // place and a tap does nothing.
                    if(mallAreaList.get(0).getId()!=null&&mallAreaList.get(0).getId().length()>0){
                        holder.llOne.setOnClickListener(v -> {
                            // The lambda reads the id from the captured mallAreaList when tapped,
                            // not when bound, and passes it in a Bundle under the key goodsId.
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(0).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }

                    // The empty listeners for slots two to five repeat the reset done before the
                    // switch.
                    holder.llTwo.setOnClickListener(v -> {
                    });
                    holder.llThree.setOnClickListener(v -> {
                    });
                    holder.llFour.setOnClickListener(v -> {
                    });
                    holder.llFive.setOnClickListener(v -> {
                    });
                    break;
                // Two entries: slots one and two are filled and slots three to five are emptied.
                case 2:
                    holder.tvSubTitleOne.setText(mallAreaList.get(0).getTitleSub());
                    holder.tvSubInfoOne.setText(mallAreaList.get(0).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(0).getImg(), 0, holder.imgOne);

                    holder.tvSubTitleTwo.setText(mallAreaList.get(1).getTitleSub());
                    holder.tvSubInfoTwo.setText(mallAreaList.get(1).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(1).getImg(), 0, holder.imgTwo);

                    holder.tvSubTitleThree.setText("");
                    holder.tvSubInfoThree.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgThree);

                    holder.tvSubTitleFour.setText("");
                    holder.tvSubInfoFour.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFour);

                    holder.tvSubTitleFive.setText("");
                    holder.tvSubInfoFive.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFive);

                    // Slot two's listener is set before slot one's; the order has no effect
                    // because each call writes a different layout.
                    if(mallAreaList.get(1).getId()!=null&&mallAreaList.get(1).getId().length()>0){
                        holder.llTwo.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(1).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    if(mallAreaList.get(0).getId()!=null&&mallAreaList.get(0).getId().length()>0){
                        holder.llOne.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(0).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }

                    holder.llThree.setOnClickListener(v -> {
                    });
                    holder.llFour.setOnClickListener(v -> {
                    });
                    holder.llFive.setOnClickListener(v -> {
                    });
                    break;
                // Three entries: the same pattern, with slots four and five emptied.
                case 3:
                    holder.tvSubTitleOne.setText(mallAreaList.get(0).getTitleSub());
                    holder.tvSubInfoOne.setText(mallAreaList.get(0).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(0).getImg(), 0, holder.imgOne);

                    holder.tvSubTitleTwo.setText(mallAreaList.get(1).getTitleSub());
                    holder.tvSubInfoTwo.setText(mallAreaList.get(1).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(1).getImg(), 0, holder.imgTwo);

                    holder.tvSubTitleThree.setText(mallAreaList.get(2).getTitleSub());
                    holder.tvSubInfoThree.setText(mallAreaList.get(2).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(2).getImg(), 0, holder.imgThree);

                    holder.tvSubTitleFour.setText("");
                    holder.tvSubInfoFour.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFour);

                    holder.tvSubTitleFive.setText("");
                    holder.tvSubInfoFive.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFive);

                    if(mallAreaList.get(1).getId()!=null&&mallAreaList.get(1).getId().length()>0){
                        holder.llTwo.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(1).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    if(mallAreaList.get(0).getId()!=null&&mallAreaList.get(0).getId().length()>0){
                        holder.llOne.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(0).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }   if(mallAreaList.get(2).getId()!=null&&mallAreaList.get(2).getId().length()>0){
                        // Slot three is wired under the same non-empty id check as the other
                        // slots.
                        holder.llThree.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(2).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }

                    holder.llFour.setOnClickListener(v -> {
                    });
                    holder.llFive.setOnClickListener(v -> {
                    });
                    break;
                // Four entries: only slot five is emptied, and it keeps its no-op listener.
                case 4:
                    holder.tvSubTitleOne.setText(mallAreaList.get(0).getTitleSub());
                    holder.tvSubInfoOne.setText(mallAreaList.get(0).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(0).getImg(), 0, holder.imgOne);

                    holder.tvSubTitleTwo.setText(mallAreaList.get(1).getTitleSub());
                    holder.tvSubInfoTwo.setText(mallAreaList.get(1).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(1).getImg(), 0, holder.imgTwo);

                    holder.tvSubTitleThree.setText(mallAreaList.get(2).getTitleSub());
                    holder.tvSubInfoThree.setText(mallAreaList.get(2).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(2).getImg(), 0, holder.imgThree);

                    holder.tvSubTitleFour.setText(mallAreaList.get(3).getTitleSub());
                    holder.tvSubInfoFour.setText(mallAreaList.get(3).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(3).getImg(), 0, holder.imgFour);

                    holder.tvSubTitleFive.setText("");
                    holder.tvSubInfoFive.setText("");
                    ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFive);

                    if(mallAreaList.get(1).getId()!=null&&mallAreaList.get(1).getId().length()>0){
                        holder.llTwo.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(1).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    if(mallAreaList.get(0).getId()!=null&&mallAreaList.get(0).getId().length()>0){
                        holder.llOne.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(0).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }   if(mallAreaList.get(2).getId()!=null&&mallAreaList.get(2).getId().length()>0){
                        holder.llThree.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(2).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }    if(mallAreaList.get(3).getId()!=null&&mallAreaList.get(3).getId().length()>0){
                        holder.llFour.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(3).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    holder.llFive.setOnClickListener(v -> {
                    });
                    break;
                // Five or more entries: every slot is filled from indices 0 to 4.
                default:
                    holder.tvSubTitleOne.setText(mallAreaList.get(0).getTitleSub());
                    holder.tvSubInfoOne.setText(mallAreaList.get(0).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(0).getImg(), 0, holder.imgOne);

                    holder.tvSubTitleTwo.setText(mallAreaList.get(1).getTitleSub());
                    holder.tvSubInfoTwo.setText(mallAreaList.get(1).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(1).getImg(), 0, holder.imgTwo);

                    holder.tvSubTitleThree.setText(mallAreaList.get(2).getTitleSub());
                    holder.tvSubInfoThree.setText(mallAreaList.get(2).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(2).getImg(), 0, holder.imgThree);

                    holder.tvSubTitleFour.setText(mallAreaList.get(3).getTitleSub());
                    holder.tvSubInfoFour.setText(mallAreaList.get(3).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(3).getImg(), 0, holder.imgFour);

                    holder.tvSubTitleFive.setText(mallAreaList.get(4).getTitleSub());
                    holder.tvSubInfoFive.setText(mallAreaList.get(4).getInfo());
                    ImageLoaderUtils.loadImage(mContext, mallAreaList.get(4).getImg(), 0, holder.imgFive);

                    if(mallAreaList.get(1).getId()!=null&&mallAreaList.get(1).getId().length()>0){
                        holder.llTwo.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(1).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    if(mallAreaList.get(0).getId()!=null&&mallAreaList.get(0).getId().length()>0){
                        holder.llOne.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(0).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }   if(mallAreaList.get(2).getId()!=null&&mallAreaList.get(2).getId().length()>0){
                        holder.llThree.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(2).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }    if(mallAreaList.get(3).getId()!=null&&mallAreaList.get(3).getId().length()>0){
                        holder.llFour.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(3).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }  if(mallAreaList.get(4).getId()!=null&&mallAreaList.get(4).getId().length()>0){
                        // Slot five, like the others, opens the detail screen with its own entry's
                        // id.
                        holder.llFive.setOnClickListener(v -> {
                            Intent intent =new Intent(mContext,GoodsDetailActivity.class);
                            Bundle b=new Bundle();
                            b.putString("goodsId", mallAreaList.get(4).getId());
                            intent.putExtras(b);
                            mContext.startActivity(intent);
                        });
                    }
                    break;

            }
        } else {
            // The listeners were already reset to no-ops before the branch, so no slot in this row
            // reacts to taps.
            holder.tvSubTitleOne.setText("");
            holder.tvSubInfoOne.setText("");
            ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgOne);
            holder.tvSubTitleTwo.setText("");
            holder.tvSubInfoTwo.setText("");
            ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgTwo);
            holder.tvSubTitleThree.setText("");
            holder.tvSubInfoThree.setText("");
            ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgThree);
            holder.tvSubTitleFour.setText("");
            holder.tvSubInfoFour.setText("");
            ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFour);
            holder.tvSubTitleFive.setText("");
            holder.tvSubInfoFive.setText("");
            ImageLoaderUtils.loadImage(mContext, "", 0, holder.imgFive);
        }

        // The same view is returned whether it was newly inflated or recycled.
        return convertView;
    }

    /**
     * Holds the row's views so getView can reach them through the row tag without repeated
     * lookups. The fields are package-private so the binding class in the same package can assign
     * them.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subTitle_one)
        TextView tvSubTitleOne;
        @BindView(R.id.tv_subInfo_one)
        TextView tvSubInfoOne;
        @BindView(R.id.img_one)
        ImageView imgOne;
        @BindView(R.id.tv_subTitle_two)
        TextView tvSubTitleTwo;
        @BindView(R.id.tv_subInfo_two)
        TextView tvSubInfoTwo;
        @BindView(R.id.img_two)
        ImageView imgTwo;
        @BindView(R.id.tv_subTitle_three)
        TextView tvSubTitleThree;
        @BindView(R.id.tv_subInfo_three)
        TextView tvSubInfoThree;
        @BindView(R.id.img_three)
        ImageView imgThree;
        @BindView(R.id.tv_subTitle_four)
        TextView tvSubTitleFour;
        @BindView(R.id.tv_subInfo_four)
        TextView tvSubInfoFour;
        @BindView(R.id.img_four)
        ImageView imgFour;
        @BindView(R.id.tv_subTitle_five)
        TextView tvSubTitleFive;
        @BindView(R.id.tv_subInfo_five)
        TextView tvSubInfoFive;
        @BindView(R.id.img_five)
        ImageView imgFive;
        /**
         * The two side bars are plain Views, used only for their background color.
         */
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.view_right)
        View viewRight;
        /**
         * The five slot layouts carry the click listeners; slot n shows entry n-1 of the area's
         * list.
         */
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.ll_three)
        LinearLayout llThree;
        @BindView(R.id.ll_four)
        LinearLayout llFour;
        @BindView(R.id.ll_five)
        LinearLayout llFive;

        /**
         * ButterKnife.bind fills every annotated field from view and throws if any id is absent.
         * The Unbinder it returns is not kept, so these fields stay set for the holder's lifetime.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
