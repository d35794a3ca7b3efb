/*
 * Adds three public String fields to EntityBase, each also reachable through a getter and setter
 * that read and write the same field, so callers may use either route. All amounts are kept as
 * text, so any arithmetic needs parsing first.
 */
package com.milavia.tv.fsnet.entity.login;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.io.Serializable;

public class Coin extends EntityBase implements Serializable {
	/**
	 * 本次挖矿币数
	 */
	public String grown_coin;
	/**
	 * 总算力
	 */
	public String total_hashrate;
	/**
	 * 总币数
	 */
	public String total_coin;

	public String getGrown_coin() {
		return grown_coin;
	}

	public void setGrown_coin(String grown_coin) {
		this.grown_coin = grown_coin;
	}

	public String getTotal_hashrate() {
		return total_hashrate;
	}

	public void setTotal_hashrate(String total_hashrate) {
		this.total_hashrate = total_hashrate;
	}

	public String getTotal_coin() {
		return total_coin;
	}

	public void setTotal_coin(String total_coin) {
		this.total_coin = total_coin;
	}

}
