// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat UI entry point. The stand-in opens no screens: starting a chat records the conversation in
 * {@link RongIMClient}, and user info is kept in a local cache.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userCache = new HashMap<String, UserInfo>();
    private UserInfo currentUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** See {@link RongIMClient#connect(String, RongIMClient.ConnectCallback)}. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /** Disconnects and forgets the current user. */
    public void logout() {
        RongIMClient.getInstance().logout();
        synchronized (this) {
            currentUserInfo = null;
        }
    }

    /** The user shown as "me"; also stored in the user cache. */
    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        if (userInfo != null && userInfo.getUserId() != null) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** Replaces the cached name and avatar for that user id. */
    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Records a private conversation with {@code targetId} (titled {@code title}) at the top of the
     * conversation list. No chat screen is opened. An empty target id is ignored.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        if (targetId == null || targetId.length() == 0) {
            return;
        }
        RongIMClient.getInstance().recordConversation(
                new Conversation(Conversation.ConversationType.PRIVATE, targetId, title));
    }

    /** Supplies user info by id. */
    public interface UserInfoProvider {

        UserInfo getUserInfo(String userId);
    }
}
