// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Lists the conversations recorded by {@link RongIMClient}, one row each: the other side's name
 * from RongIM's user info (asking the app's provider when it is not cached), else the title, else
 * the target id. notifyDataSetChanged re-reads the list.
 */
public class ConversationListAdapter extends BaseAdapter {

    protected final Context mContext;
    private List<Conversation> items;

    public ConversationListAdapter(Context context) {
        mContext = context;
        items = RongIMClient.getInstance().getConversationList();
    }

    @Override
    public void notifyDataSetChanged() {
        items = RongIMClient.getInstance().getConversationList();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Conversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : new TextView(mContext != null ? mContext : parent.getContext());
        Conversation c = getItem(position);
        String title = c.getConversationTitle();
        UserInfo info = c.getConversationType() == Conversation.ConversationType.PRIVATE
                ? RongIM.getInstance().getUserInfo(c.getTargetId()) : null;
        if (info != null && info.getName() != null && info.getName().length() > 0) {
            title = info.getName();
        }
        view.setText(title != null && title.length() > 0 ? title : c.getTargetId());
        int pad = (int) (16 * view.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
