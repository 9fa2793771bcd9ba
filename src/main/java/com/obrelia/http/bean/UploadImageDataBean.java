/*
 * One entry of UploadImageBean's data list. It holds three strings, image, imagemin and site, each
 * null until set and returned exactly as stored, with no checks.
 */
package com.obrelia.http.bean;

public class UploadImageDataBean {
    /**
     * image : static/1556523170438image.jpg
     * imagemin : static/1556523170438imagemin
     * site : 图片所在站点地址
     */

    private String image;
    /**
     * Set independently of image; nothing here requires both values to be present.
     */
    private String imagemin;
    private String site;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagemin() {
        return imagemin;
    }

    public void setImagemin(String imagemin) {
        this.imagemin = imagemin;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
