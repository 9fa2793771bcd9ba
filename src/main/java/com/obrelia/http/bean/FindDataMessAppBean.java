/*
 * Holds one response whose data list carries DataEntity rows, and each row has a single HTML
 * string in context.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 培训资料内容 findDataMessApp
 */
public class FindDataMessAppBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public static class DataEntity {
		/** HTML */
		private String context;

		public String getContext() {
			return context;
		}

		public void setContext(String context) {
			this.context = context;
		}
	}
}
