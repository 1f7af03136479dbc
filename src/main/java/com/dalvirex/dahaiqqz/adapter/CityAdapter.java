/*
 * Builds a city picker with one header row followed by one row per CityBean. The header shows the
 * stored "city2" location and a list of hot cities, and the rows show each city with its English
 * name and an initial-letter divider. Adapter position p maps to mDatas index p - 1. Clicks flow
 * to a MyOnClickListener: the two holders report location, search and city-row clicks, and the
 * adapter itself receives hot-city clicks through the index stored in each view's tag.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.CityBean;
import com.dalvirex.dahaiqqz.bean.ShiNewBean;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener {
    private Context mContext;
    private List<CityBean> mDatas;
    private MyOnClickListener listener;
    /**
     * This list is owned by the adapter and is only refilled through setHotCity. The header
     * rebuilds its hot-city views from it on every bind.
     */
    private List<ShiNewBean.ResultBean.HotListBean> hotCity = new ArrayList<>();

    public CityAdapter(Context mContext, List<CityBean> mDatas, MyOnClickListener listener) {
        super();
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.listener = listener;
    }

    public CityAdapter(List<CityBean> mDatas, MyOnClickListener listener) {
        super();
        this.mDatas = mDatas;
        this.listener = listener;
    }

    /**
     * A null argument leaves the current hot cities in place. Otherwise the contents are copied
     * in, so later edits to the caller's list do not reach the adapter.
     */
    public void setHotCity(List<ShiNewBean.ResultBean.HotListBean> hotCity) {
        if (hotCity != null) {
            this.hotCity.clear();
            this.hotCity.addAll(hotCity);
        }
    }

    public List<ShiNewBean.ResultBean.HotListBean> getHotCity(){
        return hotCity;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header (type 0). Every other position is a city row (type 1),
        // which matches the switch cases in onCreateViewHolder and onBindViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_city_top, parent, false);
                holder = new ViewHolderHeader(itemView, listener);
                break;

            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
                holder = new ViewHolder(itemView, listener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int viewtype = getItemViewType(position);
        switch (viewtype) {
            case 0:
                ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
                // The header text comes straight from shared preferences under the key "city2",
                // read fresh on each bind.
                holderHeader.tv_location_city.setText(SharePreferenceUtil.getSharedStringData(mContext,"city2"));
                Log.e("city",SharePreferenceUtil.getSharedStringData(mContext,"city2"));
                // The hot-city buttons are rebuilt every time the header is bound, so they reflect
                // hotCity as it is at that moment.
                aboutFlowRadioButton(holderHeader.flowRadioGroup_hot_city);
                break;

            case 1:
                ViewHolder holder = (ViewHolder) viewHolder;
                // The header occupies position 0, so the city at position p is mDatas[p - 1].
                // Position 1 maps to index 0.
                CityBean cityBean = mDatas.get(position - 1);
                String city111 ="";
            // Html.fromHtml renders the English name in grey after five spaces. For example, city
            // "北京" with en "Beijing" shows as 北京 followed by a grey "Beijing".
            city111 = cityBean.getCity() + "<font color='#999999'>     " + cityBean.getEn() + "</font>";
                holder.tvCity.setText(Html.fromHtml(city111));

                // The first city row always shows its initial. A later row shows one only when its
                // cityPin initial differs from the previous city's, so each letter group gets
                // exactly one heading. For example, rows with pins beijing and baoding share "B",
                // so the second row's initial is hidden.
                if (position == 1) {
                    holder.initials.setVisibility(View.VISIBLE);
                    holder.initials.setText(getLetter(cityBean.getCity()));
                } else {
                    // position - 2 is the previous city in mDatas. The grouping compares cityPin
                    // initials, while the visible letter is computed from getCity.
                    if (getLetter(cityBean.getCityPin()).equals(getLetter(mDatas.get(position - 2).getCityPin()))) {
                        holder.initials.setVisibility(View.GONE);
                    } else {
                        holder.initials.setVisibility(View.VISIBLE);
                        holder.initials.setText(getLetter(cityBean.getCity()));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取城市名称拼音拼音首字母
     */
    private String getLetter(String name) {
        // Concatenates the upper-cased pinyin of every character and keeps the first letter. For
        // example, 北京 gives BEIJING and so "B". A first character that is not A–Z after
        // conversion, such as a digit, becomes "#". The name must be non-empty, because
        // substring(0, 1) needs at least one character.
        StringBuilder pySb = new StringBuilder();
        String target = name;
        for (int i = 0; i < target.length(); i++) {
            pySb.append(Pinyin.toPinyin(target.charAt(i)).toUpperCase());
        }
        String tagString = pySb.toString().substring(0, 1);
        if (!tagString.matches("[A-Z]")) {
            tagString = "#";
        }
        return tagString;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header. An empty list still yields a single header row, while a null
        // list yields no rows at all.
        return mDatas != null ? mDatas.size() + 1 : 0;
    }

    @Override
    public void onClick(View v) {
        // Only hot-city TextViews carry an Integer tag, set in aboutFlowRadioButton. The tag is
        // that city's index in hotCity and is passed to onHotCityClick.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onHotCityClick(v, position);
            }
        }
    }

    /**
     * Callbacks for the picker. The position in onCityItemClick is an adapter position, so it
     * includes the header offset, and onHotCityClick receives an index into getHotCity().
     */
    public interface MyOnClickListener {
        void onCityItemClick(View view, int position);

        void onLocationCityClick(View view);

        void onSearchCityClick(View view);

        void onHotCityClick(View v, int position);
    }

    /**
     * Holds the header views and routes taps on the location text and the search text to their own
     * listener methods, doing nothing when no listener is set.
     */
    public static class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tv_location_city, tv_searchCity;
        public LinearLayout flowRadioGroup_hot_city;
        public LinearLayout ll_horizontal;
        private MyOnClickListener listener;

        public ViewHolderHeader(View itemView, MyOnClickListener listener) {
            super(itemView);
            this.listener = listener;
            flowRadioGroup_hot_city = (LinearLayout) itemView.findViewById(R.id.flowRadioGroup_hot_city);
            tv_searchCity = (TextView) itemView.findViewById(R.id.tv_searchCity);
            tv_location_city = (TextView) itemView.findViewById(R.id.tv_location_city);

            tv_searchCity.setOnClickListener(this);
            tv_location_city.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_location_city:
                    if (listener != null) {
                        listener.onLocationCityClick(v);
                    }
                    break;

                case R.id.tv_searchCity:
                    if (listener != null) {
                        listener.onSearchCityClick(v);
                    }
                    break;
            }
        }
    }

    /**
     * A city row whose whole item view is clickable. It reports getAdapterPosition, so a caller
     * subtracts 1 to index mDatas.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCity, initials;
        private MyOnClickListener listener;

        public ViewHolder(View itemView, MyOnClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            initials = (TextView) itemView.findViewById(R.id.initials);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCityItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * Clears the container first so repeated binds do not pile up duplicate buttons. It then adds
     * one tagged, clickable TextView per hot city, with the adapter as their shared click
     * listener.
     */
    private void aboutFlowRadioButton(LinearLayout flowRadioGroup_hot_city) {
        flowRadioGroup_hot_city.removeAllViews();
        for (int i = 0; i < hotCity.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTag(i);
            String content_zhi = hotCity.get(i).getName() + "<font color='#999999'>     " + hotCity.get(i).getEn() + "</font>";
            textView.setText(Html.fromHtml(content_zhi));
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(this);
            textView.setBackgroundResource(R.drawable.shape_white);

            flowRadioGroup_hot_city.addView(textView);
        }
    }


}
