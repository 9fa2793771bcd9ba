/*
 * Plain holder for one review, with no logic beyond getters and setters.
 */
package com.obrelia.data;

/**
 * 一条评价：评分、头像地址、姓名、评价时间和内容
 */
public class NoRobOrderData {
    /**
     * A float, so a half-star score such as 3.5 is kept exactly.
     */
    private float ratingBar;
    /**
     * An address String, unlike ConsultInformationData, whose avatar is a drawable resource id.
     */
    private String avatar;
    private String name;
    private String commentTime;
    private String comment;

    public float getRatingBar() {
        return ratingBar;
    }

    public void setRatingBar(float ratingBar) {
        this.ratingBar = ratingBar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
