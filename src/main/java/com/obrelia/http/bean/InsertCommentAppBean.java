package com.obrelia.http.bean;

/**
 * 添加评论 insertCommentApp
 */
public class InsertCommentAppBean extends BaseBean{
}
