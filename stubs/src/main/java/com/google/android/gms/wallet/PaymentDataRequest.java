// Stand-in for Google Pay (play-services-wallet) written for this project (not the real library).
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {
  private final String json;
  final String totalPrice;

  private PaymentDataRequest(String json, String totalPrice) {
    this.json = json;
    this.totalPrice = totalPrice;
  }

  /** Throws IllegalArgumentException unless the text is JSON with transactionInfo.totalPrice. */
  public static PaymentDataRequest fromJson(String json) {
    try {
      String price = new JSONObject(json).getJSONObject("transactionInfo").getString("totalPrice");
      return new PaymentDataRequest(json, price);
    } catch (JSONException | NullPointerException e) {
      throw new IllegalArgumentException("PaymentDataRequest needs transactionInfo.totalPrice", e);
    }
  }

  public String toJson() { return json; }
}
