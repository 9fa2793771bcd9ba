package com.obrelia.http.bean;

/**
 * 用户追加评论 addComment
 */
public class AddCommentBean extends BaseBean{
	
}
