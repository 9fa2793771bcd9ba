/*
 * Plain holder for one order message, with no logic beyond getters and setters.
 */
package com.obrelia.data;

/**
 * 一条订单消息：消息 id、是否已读（"0" 未读）、时间、标题和内容
 */
public class DetailsInformationData {
    /**
     * The id is a String too, so compare it with equals() and not with ==.
     */
    private String id;
    /**
     * Kept as a String, not a boolean, so compare it with "0".equals(getIsRead()); that form also
     * treats null as read rather than throwing.
     */
    private String isRead;
    private String time;
    private String title;
    private String typeComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeComment() {
        return typeComment;
    }

    public void setTypeComment(String typeComment) {
        this.typeComment = typeComment;
    }
}
