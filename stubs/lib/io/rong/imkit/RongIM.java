// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat UI entry point. The stand-in opens no screens: starting a chat records the conversation in
 * {@link RongIMClient}, and user info is kept in a local cache, filled by the app's
 * {@link UserInfoProvider} and by refreshUserInfoCache.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userCache = new HashMap<String, UserInfo>();
    private UserInfo currentUserInfo;
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    /** Conversation lists on screen, told when cached user info changes. */
    private final List<android.widget.BaseAdapter> userInfoWatchers = new ArrayList<android.widget.BaseAdapter>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The app's source of user info; isCacheUserInfo keeps what it returns in the cache. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (INSTANCE) {
            INSTANCE.userInfoProvider = provider;
            INSTANCE.cacheUserInfo = isCacheUserInfo;
        }
    }

    /** See {@link RongIMClient#setConnectionStatusListener}. */
    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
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

    /** Replaces the cached name and avatar for that user id; conversation lists show it. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        List<android.widget.BaseAdapter> watchers;
        synchronized (this) {
            if (userInfo == null || userInfo.getUserId() == null) {
                return;
            }
            userCache.put(userInfo.getUserId(), userInfo);
            watchers = new ArrayList<android.widget.BaseAdapter>(userInfoWatchers);
        }
        for (android.widget.BaseAdapter watcher : watchers) {
            watcher.notifyDataSetChanged();
        }
    }

    /**
     * Stand-in plumbing used by the conversation list: the cached info of a user, else what the
     * provider returns (it may answer later through refreshUserInfoCache), else null.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = userCache.get(userId);
            if (cached != null || userInfoProvider == null) {
                return cached;
            }
            provider = userInfoProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        synchronized (this) {
            if (info != null && cacheUserInfo) {
                userCache.put(userId, info);
            }
        }
        return info;
    }

    /** Stand-in plumbing: a conversation list that is refreshed when user info changes. */
    public synchronized void watchUserInfo(android.widget.BaseAdapter adapter, boolean watch) {
        userInfoWatchers.remove(adapter);
        if (watch) {
            userInfoWatchers.add(adapter);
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
