/* Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that cannot be had here. */
package com.xiaomi.gamecenter.wxwap.purchase;

public abstract class Purchase {
	private String cpOrderId;
	private String chargeCode;

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}
}
