/*
 * Adds one string, wxpay, to EntityBase, with a plain getter and setter.
 */
package com.milavia.tv.fsnet.entity.pay;

import com.milavia.tv.fsnet.entity.EntityBase;

public class PayInfo extends EntityBase {
	private String wxpay;

	public String getWxpay() {
		return wxpay;
	}

	public void setWxpay(String wxpay) {
		this.wxpay = wxpay;
	}
}
