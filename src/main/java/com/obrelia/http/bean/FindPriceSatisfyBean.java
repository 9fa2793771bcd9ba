/*
 * Response whose data list holds DataEntity rows, each with the deposit and the information
 * service fee as doubles.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 保证金与信息服务费 findPriceSatisfy
 */
public class FindPriceSatisfyBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	/**
	 * Both values are primitive doubles, so an unset one reads 0.0 rather than null.
	 */
	public static class DataEntity {
		/** 服务保证金 */
		private double money;
		/** 信息服务费 */
		private double price;

		public double getMoney() {
			return money;
		}

		public void setMoney(double money) {
			this.money = money;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}
	}
}
