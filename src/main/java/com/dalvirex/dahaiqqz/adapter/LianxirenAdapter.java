/*
 * Binds saved contacts to a RecyclerView, one adapter_lianxiren row per entry showing name and
 * phone. A tap passes the row's current adapter position to ShXqCallBack.shxq. A long press passes
 * the view and position to the optional OnItemLongClickListener set with
 * setOnItemLongClickListener. The adapter reads the caller's list directly, so any change to that
 * list must be followed by a notify call.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.bean.LianxirenBean;
import com.dalvirex.dahaiqqz.callback.ShXqCallBack;

import java.util.List;

/** Saved tenants, name and phone per row: a tap picks one (callBack.shxq), a long press reports it to the long-click listener. */
public class LianxirenAdapter extends RecyclerView.Adapter<LianxirenAdapter.MyViewHolder> {

    /**
     * Optional hook for long presses; when none is set, a long press does nothing visible.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    private Context context;
    private List<LianxirenBean.ResultBean> list;
    private ShXqCallBack callBack;
    private OnItemLongClickListener longClickListener;

    public LianxirenAdapter(Context context, List<LianxirenBean.ResultBean> list, ShXqCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and uses the parent only for layout params,
        // without attaching; RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_lianxiren, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_phone.setText(list.get(position).getPhone());
        // getAdapterPosition is read at click time instead of the bound position, so the index
        // stays right after rows are inserted or removed above this one. It is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.shxq(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returns true even without a listener, so the long press is consumed and no tap
                // follows it.
                return true;
            }
        });
    }

    /**
     * Caches the two text views so onBindViewHolder does not look them up on each bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;

        MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        }
    }
}
