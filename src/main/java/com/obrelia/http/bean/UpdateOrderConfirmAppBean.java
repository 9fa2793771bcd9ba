/*
 * Response to confirming an order as done, whose data list gives the issuing user's id as an int
 * in each DataEntity row.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 确认完成订单 updateOrderConfirmApp
 */
public class UpdateOrderConfirmAppBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/** 发单用户id */
		private int userid;

		public int getUserid() {
			return userid;
		}

		public void setUserid(int userid) {
			this.userid = userid;
		}
	}
}
