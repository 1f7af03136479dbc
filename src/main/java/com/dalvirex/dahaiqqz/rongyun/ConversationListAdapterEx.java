package com.dalvirex.dahaiqqz.rongyun;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/** The conversation list's adapter for the messages tab, in the chat kit's own row form. */
public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
