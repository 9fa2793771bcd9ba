/*
 * Reply to getOrderListApp that wraps OrderListAppDateBean entries, null until setData runs.
 */
package com.obrelia.http.bean;

import java.util.List;

/**
 * 根据用户编码获取所有订单(不包含未支付的)
 *  getOrderListApp
 */
public class OrderListAppBean extends BaseBean{
		
	    private List<OrderListAppDateBean> data;

		public List<OrderListAppDateBean> getData() {
			return data;
		}

		public void setData(List<OrderListAppDateBean> data) {
			this.data = data;
		}

	    
    
}
