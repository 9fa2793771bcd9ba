/*
 * Plain holder for one calendar entry, with no logic.
 */
package com.obrelia.data;

/**
 * 日程中的一条计划：日期、内容和状态（0 蓝色，其他红色）
 */
public class DateSelectData {
    /**
     * Stored as an int, so an entry that was never set reads 0 and falls under the 0 case.
     */
    private int statues;
    private String date;
    private String plan;

    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
