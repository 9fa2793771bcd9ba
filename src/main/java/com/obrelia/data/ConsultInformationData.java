/*
 * Plain holder for one consult row, with no logic beyond getters and setters.
 */
package com.obrelia.data;

/**
 * 一条咨询会话：头像图片资源、姓名、时间、最后一条消息和未读数
 */
public class ConsultInformationData {
    /**
     * A drawable resource id rather than an address; InformationRemindActivity stores
     * R.drawable.demo_head_image here.
     */
    private int avatar;
    private String name;
    /**
     * InformationRemindActivity never sets time or msgNumber, so its rows keep null and 0.
     */
    private String time;
    private String matter;
    private int msgNumber;

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }
}
