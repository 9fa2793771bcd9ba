/*
 * Plain holder for three integer ids, tranuserid, userid and maketransid, each read and written
 * only through its own getter and setter, and zero until set.
 */
package com.obrelia.Receiver;

public class MyReceiverBean {

    private int tranuserid;
    private int userid;
    private int maketransid;

    public int getTranuserid() {
        return tranuserid;
    }

    public void setTranuserid(int tranuserid) {
        this.tranuserid = tranuserid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getMaketransid() {
        return maketransid;
    }

    public void setMaketransid(int maketransid) {
        this.maketransid = maketransid;
    }
}
