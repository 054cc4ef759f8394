// Stand-in for Google Pay (play-services-wallet) written for this project (not the real library).
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsReadyToPayRequest {
  private final String json;

  private IsReadyToPayRequest(String json) { this.json = json; }

  /** Throws IllegalArgumentException when the text is not a JSON object. */
  public static IsReadyToPayRequest fromJson(String json) {
    try {
      new JSONObject(json);
    } catch (JSONException | NullPointerException e) {
      throw new IllegalArgumentException("IsReadyToPayRequest is not valid JSON", e);
    }
    return new IsReadyToPayRequest(json);
  }

  public String toJson() { return json; }
}
