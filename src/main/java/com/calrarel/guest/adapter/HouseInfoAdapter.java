/*
 * Lists the host's house listings and draws each House according to its rent state. Taps become
 * EventBus posts of the same House object, tagged with an operation code. setViewHolder builds a
 * HouseHolder from the listing row layout. bindData resets recycled views, chooses one layout for
 * listed states 0 and 1 and another for review states 2 and 3, then sets the status label, footer
 * actions and listeners. Subscribers decide what each posted OptState means.
 */
package com.calrarel.guest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.House;
import com.calrarel.guest.utils.BaseListAdapter;
import com.calrarel.guest.utils.BaseViewHolder;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 房源
 */
public class HouseInfoAdapter extends BaseListAdapter<House> {

    /**
     * The Activity is the Context for colours, image loading and both AlertDialog builders.
     */
    private Activity context;

    public HouseInfoAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder<House> setViewHolder(ViewGroup parent) {
        return new HouseHolder(parent.getContext(), parent, R.layout.house_info_item);
    }

    class HouseHolder extends BaseViewHolder<House> {

        @InjectView(R.id.house_name)
        TextView houseName;
        @InjectView(R.id.order_state)
        TextView houseState;
        @InjectView(R.id.house_img)
        ImageView houseImg;
        @InjectView(R.id.rent_type)
        TextView rentType;
        @InjectView(R.id.house_type)
        TextView houseType;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.address)
        TextView address;

        @InjectView(R.id.order1)
        TextView order1;
        @InjectView(R.id.line1)
        View line1;
        @InjectView(R.id.order2)
        TextView order2;
        @InjectView(R.id.order3)
        TextView order3;

        @InjectView(R.id.txt_point)
        TextView txtPoint;

        @InjectView(R.id.order_footer)
        LinearLayout orderFooter;

        public HouseHolder(Context context, ViewGroup root, int layoutId) {
            super(context, root, layoutId);
        }

        /**
         * Holders are recycled, so the three footer labels and the price's tap are reset first.
         * Each branch below sets every text, colour and visibility it changes.
         */
        @Override
        public void bindData(final House houseInfo) {

            order1.setText("出租状态");
            order2.setText("出租日历");
            order3.setText("房源价格");
            order3.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
            price.setOnClickListener(null);

            houseName.setText(houseInfo.getHousesName());

            // States 0 and 1 show full listing details and the footer. Any other value, including
            // one above 3, takes the review branch, which hides the footer and reuses rentType and
            // address for review messages.
            if(houseInfo.getRentState()<2) {

                houseName.setTextColor(ColorUtils.getColor(context, R.color.color_black));
                rentType.setText(houseInfo.getRentType());
                rentType.setTextSize(14f);
                txtPoint.setVisibility(View.VISIBLE);
                rentType.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                houseType.setText(houseInfo.getHouseType());
                // Prefixing an empty string turns the price into text. If getHousePrice returns an
                // int, setText(int) would instead read it as a string resource id.
                price.setText("" + houseInfo.getHousePrice());
                address.setText(houseInfo.getArea());

                address.setTextColor(ColorUtils.getColor(context,R.color.color_main_font));
                orderFooter.setVisibility(View.VISIBLE);

            }else{

                // houseType is blanked and the footer hidden, so a recycled row from a listed
                // house shows none of that house's details.
                houseType.setText("");
                orderFooter.setVisibility(View.GONE);

                // State 2 is treated as under review, with no price and a waiting message. Every
                // other state reaching this point is treated as rejected.
                if(houseInfo.getRentState()==2){
                    price.setText("");
                    address.setText("等待后台审核");
                }else{
                    address.setText("审核未通过");

                    // The reason is shown and made tappable only when non-empty; otherwise the
                    // price field is blanked.
                    if(StringUtils.isNotEmpty(houseInfo.getReason())){
                        price.setText("" + houseInfo.getReason());
                        price.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReasonDialog(houseInfo.getReason());
                            }
                        });
                    }else{
                        price.setText("");
                    }
                }

                // INVISIBLE keeps the point marker's space in the row, where GONE would not.
                txtPoint.setVisibility(View.INVISIBLE);

                address.setTextColor(ColorUtils.getColor(context,R.color.red));

                houseName.setTextColor(ColorUtils.getColor(context,R.color.Green));

                rentType.setText("已发布完成的房源");
                rentType.setTextSize(16f);
                rentType.setTextColor(ColorUtils.getColor(context,R.color.color_black));

            }

            // Sets the status label and footer texts for each state. A state outside 0 to 3 sets
            // none of these, so the status label keeps what the recycled row last showed.
            if (houseInfo.getRentState()== 0) {
                houseState.setText("已下架");
                order1.setVisibility(View.VISIBLE);
                order2.setVisibility(View.VISIBLE);
                order3.setText("房源价格");
                order3.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                houseState.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));

            } else if (houseInfo.getRentState()== 1) {

                order1.setVisibility(View.VISIBLE);
                order2.setVisibility(View.VISIBLE);
                order3.setText("房源价格");
                order3.setTextColor(ColorUtils.getColor(context, R.color.color_main_font));
                houseState.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));

                houseState.setText("已上线");

            } else if (houseInfo.getRentState()== 2) {

                order1.setVisibility(View.INVISIBLE);
                order2.setVisibility(View.INVISIBLE);
                houseState.setTextColor(ColorUtils.getColor(context, R.color.red));
                houseState.setText("审核中");

                order3.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                order3.setText("继续发布");

            } else if (houseInfo.getRentState()== 3) {

                order1.setVisibility(View.INVISIBLE);
                order2.setVisibility(View.INVISIBLE);
                order3.setText("继续发布");
                order3.setTextColor(ColorUtils.getColor(context, R.color.colorPrimaryDark));
                houseState.setTextColor(ColorUtils.getColor(context, R.color.red));
                houseState.setText("未通过审核");

            }

            // The image path is a fixed upload base with the House's picture name appended.
            ImageLoader.loadPlaceholderImage(context, "http://lodging.example/house-images/upload/"+houseInfo.getHousePicture(),houseImg);

            // Listeners are reassigned on every bind, so each acts on the House this holder
            // currently shows. order1 asks for confirmation first.
            order1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseRentDialog(houseInfo);
                }
            });

            // Each action tags the same House object with an OptState before passing it to
            // EventBus.getDefault().post: 1 for this button, 2 for price, 3 for the whole row, 0 for a confirmed rent
            // toggle.
            order2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    houseInfo.setOptState(1);
                    EventBus.getDefault().post(houseInfo);
                }
            });

            // Price editing happens only for listed states 0 and 1. In review states the tap does
            // nothing.
            order3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(houseInfo.getRentState()<2) {
                        showHousePriceDialog(houseInfo);
                    }
                }
            });

            // Unlike order3, a row tap posts no matter what the rent state is.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    houseInfo.setOptState(3);
                    EventBus.getDefault().post(houseInfo);
                }
            });

        }
    }

    /**
     * 提示用户上架或者下架
     */
    private void showHouseRentDialog(final House house) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle("提示");

        // Only rent state 0 gets the prompt to list the house. Any other state, including 1, gets
        // the prompt to take it down.
        if ((house.getRentState()==0)) {
            builder.setMessage("当前房源为下架状态\n是否将其上架出租?");
        } else {
            builder.setMessage("当前房源为出租状态\n是否将其下架?");
        }
        // rentState is not changed here, so the row keeps its old label until it is bound again
        // with new data.
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                house.setOptState(0);
                EventBus.getDefault().post(house);
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });

        builder.create().setCanceledOnTouchOutside(false);
        builder.create().show();
    }

    /**
     * 房源价格
     *
     */
    private void showHousePriceDialog(final House house) {
        // Opens no dialog itself. It tags the House with OptState 2 and leaves the price screen to
        // whichever EventBus subscriber handles it.
        house.setOptState(2);
        EventBus.getDefault().post(house);
    }

    /**
     * 房源被后台管理员拒绝的原因
     *
     */
    private void  showReasonDialog(final String reason){
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle("未通过原因");
        // The reason is non-empty, because the price listener that calls this method is attached
        // only in that case.
        builder.setMessage(reason);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().setCanceledOnTouchOutside(false);
        builder.create().show();
    }

}
