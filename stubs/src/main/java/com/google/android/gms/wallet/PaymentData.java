// Stand-in for Google Pay (play-services-wallet) written for this project (not the real library).
package com.google.android.gms.wallet;

public final class PaymentData {
  private final String json;

  PaymentData(String json) { this.json = json; }

  public String toJson() { return json; }
}
