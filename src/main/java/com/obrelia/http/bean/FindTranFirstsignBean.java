/*
 * Response whose data list carries a DataEntity row with istrain, a primitive int, so a row that
 * never set it reads 0, the not-trained code.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 查询是否是第一次进软件 findTranFirstsign
 */
public class FindTranFirstsignBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/** 0 未参加培训 */
		private int istrain;

		public int getIstrain() {
			return istrain;
		}

		public void setIstrain(int istrain) {
			this.istrain = istrain;
		}
	}
}
