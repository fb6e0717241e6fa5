/*
 * Immutable bundle of what the game passes to pay: amount, goods identity and count, gold exchange
 * rate and pay type. RequestManager.requestPay sends goodsId, goodsName, goodsCount and payMoney
 * from it.
 */
package com.welbelix.fusionsdk.entity;

/**
 * 游戏传入的支付参数
 */
public class FsPayParams {
	/**
	 * Held as a double and sent to the server through String.valueOf, so 6 becomes "6.0".
	 */
	private final double payMoney;
	private final String goodsName;
	private final String goodsDesc;
	private final String goodsId;
	private final int goodsCount;
	private final int exchangeGoldRate;
	private final int payType;

	public FsPayParams(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
					   int exchangeGoldRate, int payType) {
		this.payMoney = payMoney;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.exchangeGoldRate = exchangeGoldRate;
		this.payType = payType;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public int getExchangeGoldRate() {
		return exchangeGoldRate;
	}

	public int getPayType() {
		return payType;
	}
}
