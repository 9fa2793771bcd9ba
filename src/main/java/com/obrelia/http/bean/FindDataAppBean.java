/*
 * Maps the findDataApp reply, adding to BaseBean's success and msg a data array of entries, each
 * holding a numeric id and a name.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 培训资料列表 findDataApp
 */
public class FindDataAppBean extends BaseBean {
	/**
	 * Null when the reply has no data key; otherwise one DataEntity per array element, in reply
	 * order.
	 */
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/**
		 * A missing traindataid leaves 0, so 0 cannot be told apart from an absent id.
		 */
		private int traindataid;
		private String dataname;

		public int getTraindataid() {
			return traindataid;
		}

		public void setTraindataid(int traindataid) {
			this.traindataid = traindataid;
		}

		public String getDataname() {
			return dataname;
		}

		public void setDataname(String dataname) {
			this.dataname = dataname;
		}
	}
}
