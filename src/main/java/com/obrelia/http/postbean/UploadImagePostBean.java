package com.obrelia.http.postbean;

/**
 * 上传图片 uploadImage (no caller; uploads go as multipart)
 */
public class UploadImagePostBean {
}
