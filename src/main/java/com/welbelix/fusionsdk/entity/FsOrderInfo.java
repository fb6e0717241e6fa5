package com.welbelix.fusionsdk.entity;

/**
 * 聚合服务器下单成功后的订单，usBillNo为服务器订单号
 */
public class FsOrderInfo {
	private final double payMoney;
	private final String goodsName;
	private final String goodsDesc;
	private final String goodsId;
	private final int goodsCount;
	private final String usBillNo;
	private final String notifyUrl;
	private final String ext;
	private final int payStatus;
	private final int exchangeGoldRate;
	private final String payTime;
	private final int payType;

	public FsOrderInfo(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
					   String usBillNo, String notifyUrl, String ext, int payStatus, int exchangeGoldRate,
					   String payTime, int payType) {
		this.payMoney = payMoney;
		this.goodsName = goodsName;
		this.goodsDesc = goodsDesc;
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.usBillNo = usBillNo;
		this.notifyUrl = notifyUrl;
		this.ext = ext;
		this.payStatus = payStatus;
		this.exchangeGoldRate = exchangeGoldRate;
		this.payTime = payTime;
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

	public String getUsBillNo() {
		return usBillNo;
	}

	public int getExchangeGoldRate() {
		return exchangeGoldRate;
	}

	@Override
	public String toString() {
		return "FsOrderInfo{usBillNo=" + usBillNo + ", goodsId=" + goodsId + ", goodsName=" + goodsName
				+ ", goodsDesc=" + goodsDesc + ", goodsCount=" + goodsCount + ", payMoney=" + payMoney
				+ ", exchangeGoldRate=" + exchangeGoldRate + ", payType=" + payType + ", payStatus=" + payStatus
				+ ", payTime=" + payTime + ", notifyUrl=" + notifyUrl + ", ext=" + ext + "}";
	}
}
