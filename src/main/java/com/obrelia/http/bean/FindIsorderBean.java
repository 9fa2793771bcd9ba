/*
 * Response whose data list carries DataEntity rows, and each row holds one int status code for the
 * translator.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 判断译员是否接单 findIsorder
 */
public class FindIsorderBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/** 0 冻结 2 待修改接单状态 其他 正常 */
		private int isfrozen;

		/**
		 * A primitive int reads 0 until it is set, and 0 is the frozen code listed above.
		 */
		public int getIsfrozen() {
			return isfrozen;
		}

		public void setIsfrozen(int isfrozen) {
			this.isfrozen = isfrozen;
		}
	}
}
