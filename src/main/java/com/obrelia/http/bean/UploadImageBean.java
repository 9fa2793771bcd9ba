/*
 * Upload response made of the BaseBean fields plus a list of UploadImageDataBean entries. The list
 * stays null until setData is called, and getData hands back that same list instance.
 */
package com.obrelia.http.bean;

import java.util.List;

public class UploadImageBean extends BaseBean {

    /**
     * data : [{"image":"static/1556523170438image.jpg","imagemin":"static/1556523170438imagemin","site":"..."}]
     */

    private List<UploadImageDataBean> data;

    public List<UploadImageDataBean> getData() {
        return data;
    }

    public void setData(List<UploadImageDataBean> data) {
        this.data = data;
    }
}
