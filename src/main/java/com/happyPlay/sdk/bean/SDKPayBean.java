/*
 * Payment request: order number, goods name and amount as strings on top of SDKBean's map, plus a
 * channel info object that exists from construction.
 */
package com.happyPlay.sdk.bean;

/** An order that the game asks the channel to pay. */
public class SDKPayBean extends SDKBean {

	private String orderno;
	private String goodsname;
	/** In cents. */
	private String money;
	/**
	 * Final and created here, so getChannelInfo never returns null and callers set its values in
	 * place.
	 */
	private final SDKChannelInfo channelInfo = new SDKChannelInfo();

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public SDKChannelInfo getChannelInfo() {
		return channelInfo;
	}
}
