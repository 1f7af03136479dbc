// Stand-in for RongCloud IM (io.rong) (not served by any registry): only the members this app
// calls, written from its callers.
package io.rong.imlib.model;

import java.util.Locale;

/**
 * One conversation as recorded by the stand-in client: its type, the other side's id and a title.
 */
public class Conversation {

    /** Kinds of conversation. {@link #getName()} is the lower-case key used in list uris. */
    public enum ConversationType {
        PRIVATE,
        DISCUSSION,
        GROUP,
        SYSTEM,
        PUBLIC_SERVICE,
        APP_PUBLIC_SERVICE;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
