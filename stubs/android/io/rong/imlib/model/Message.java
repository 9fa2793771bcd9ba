// Working replacement of RongCloud's IM message model (its server cannot be had): a message in a
// conversation with targetId, as the chat screen hands it to the ConversationBehaviorListener.
package io.rong.imlib.model;

public class Message {
    private final String targetId;
    private final MessageContent content;

    public Message(String targetId, MessageContent content) {
        this.targetId = targetId;
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
