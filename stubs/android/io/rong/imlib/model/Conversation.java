// Working replacement of RongCloud's IM conversation model (its server cannot be had): one
// conversation with a target user, holding its latest message (null when it has none).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
