// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * A plain list of the recorded conversations. The uri (which conversation types to show and how
 * to group them) is kept but every recorded conversation is listed.
 */
public class ConversationListFragment extends Fragment {

    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(getContext());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        RongIM.getInstance().watchUserInfo(adapter, true);
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().watchUserInfo(adapter, false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
