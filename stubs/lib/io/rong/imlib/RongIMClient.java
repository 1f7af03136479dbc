// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Local stand-in for the chat client. There is no chat server: connecting with a non-empty token
 * succeeds, an empty token is reported as incorrect, and conversations are the ones started on
 * this device. Callbacks arrive on the main looper.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Conversation> conversations = new ArrayList<Conversation>();
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /** Bumped by logout so connects still in flight are dropped. */
    private int session;
    private static ConnectionStatusListener statusListener;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Told of every change of the connection status, on the main looper. */
    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        synchronized (INSTANCE) {
            statusListener = listener;
        }
    }

    private void changeStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        final ConnectionStatusListener listener;
        synchronized (this) {
            status = newStatus;
            listener = statusListener;
        }
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(newStatus);
                }
            });
        }
    }

    /**
     * What the chat service does when the same user connects on another device: this connection
     * ends with KICKED_OFFLINE_BY_OTHER_CLIENT and the status listener is told. Nothing happens
     * unless connected.
     */
    public void signedInElsewhere() {
        synchronized (this) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                return;
            }
            session++;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /**
     * Connects with {@code token}. A non-empty token leads to onSuccess with the token as the user
     * id (the stand-in has no server that maps tokens to users); an empty or null token leads to
     * onTokenIncorrect. The callback is posted to the main looper.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        final boolean valid = token != null && token.trim().length() > 0;
        final int started;
        synchronized (client) {
            started = client.session;
            if (valid && client.status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                client.status = ConnectionStatusListener.ConnectionStatus.CONNECTING;
            }
        }
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (client) {
                    if (started != client.session) {
                        return;
                    }
                }
                client.changeStatus(valid ? ConnectionStatusListener.ConnectionStatus.CONNECTED
                        : ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback == null) {
                    return;
                }
                if (valid) {
                    callback.onSuccess(token.trim());
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
        return client;
    }

    /** Disconnects; connects not yet reported are dropped. Recorded conversations are kept. */
    public synchronized void logout() {
        session++;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /** Conversations started on this device, most recent first. */
    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<Conversation>(conversations);
    }

    /**
     * Stand-in plumbing used by RongIM: puts the conversation at the top of the list, replacing an
     * earlier one with the same type and target.
     */
    public synchronized void recordConversation(Conversation conversation) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation c = conversations.get(i);
            if (c.getConversationType() == conversation.getConversationType()
                    && c.getTargetId().equals(conversation.getTargetId())) {
                conversations.remove(i);
            }
        }
        conversations.add(0, conversation);
    }

    /** Result of {@link #connect}. */
    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Reasons a call can fail. */
    public enum ErrorCode {
        UNKNOWN,
        RC_NET_UNAVAILABLE,
        RC_CONN_ID_REJECT,
        RC_CONN_USER_BLOCKED
    }

    /** Told about connection changes. */
    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            NETWORK_UNAVAILABLE,
            TOKEN_INCORRECT,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}
