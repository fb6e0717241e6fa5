/*
 * Immutable order record that extends the game's pay parameters with server-side fields: bill
 * number, notify URL, extra data, status and time. BaseAdapter.afterPaySDK reads usBillNo from the
 * copy kept in UsLocalSaveHelper to tell the game which order succeeded.
 */
package com.welbelix.fusionsdk.entity;

/**
 * 聚合服务器下单成功后的订单：支付参数加上服务器订单号usBillNo等
 */
public class FsOrderInfo extends FsPayParams {
	private final String usBillNo;
	private final String notifyUrl;
	private final String ext;
	private final int payStatus;
	private final String payTime;

	/**
	 * Argument order differs from the superclass: exchangeGoldRate and payType come after the
	 * server fields, so swapping the int arguments by position still compiles.
	 */
	public FsOrderInfo(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
			String usBillNo, String notifyUrl, String ext, int payStatus, int exchangeGoldRate,
			String payTime, int payType) {
		super(payMoney, goodsName, goodsDesc, goodsId, goodsCount, exchangeGoldRate, payType);
		this.usBillNo = usBillNo;
		this.notifyUrl = notifyUrl;
		this.ext = ext;
		this.payStatus = payStatus;
		this.payTime = payTime;
	}

	public String getUsBillNo() {
		return usBillNo;
	}

	@Override
	public String toString() {
		// Includes every field, inherited ones through getters, for logging.
		return "FsOrderInfo{usBillNo=" + usBillNo + ", goodsId=" + getGoodsId() + ", goodsName=" + getGoodsName()
				+ ", goodsDesc=" + getGoodsDesc() + ", goodsCount=" + getGoodsCount() + ", payMoney=" + getPayMoney()
				+ ", exchangeGoldRate=" + getExchangeGoldRate() + ", payType=" + getPayType() + ", payStatus="
				+ payStatus + ", payTime=" + payTime + ", notifyUrl=" + notifyUrl + ", ext=" + ext + "}";
	}
}
