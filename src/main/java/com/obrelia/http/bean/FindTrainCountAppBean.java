/*
 * Response holding the pass threshold in data; each DataEntity row has one int count, which reads
 * 0 if it is never set.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 测试通过所需的答对题数 findTrainCountApp
 */
public class FindTrainCountAppBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		private int traincount;

		public int getTraincount() {
			return traincount;
		}

		public void setTraincount(int traincount) {
			this.traincount = traincount;
		}
	}
}
