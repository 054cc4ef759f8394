// Stand-in for Google Pay (play-services-wallet) written for this project (not the real library).
// A billing stand-in: every payment ends unpaid (cancelled) unless a test sets testPaid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {
  /** Test hook only: main code never sets it. When true, loadPaymentData answers paid. */
  public static boolean testPaid = false;

  private final int environment;

  PaymentsClient(int environment) { this.environment = environment; }

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    return Tasks.forResult(true);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    if (!testPaid) {
      return Tasks.forException(new ApiException(
          new Status(CommonStatusCodes.CANCELED, "Payment not completed (unpaid)")));
    }
    try {
      JSONObject token = new JSONObject().put("type", "PAYMENT_GATEWAY")
          .put("token", "tok_" + UUID.randomUUID());
      JSONObject json = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
          .put("environment", environment == WalletConstants.ENVIRONMENT_TEST ? "TEST" : "PRODUCTION")
          .put("paymentMethodData", new JSONObject().put("type", "CARD")
              .put("tokenizationData", token))
          .put("transactionInfo", new JSONObject().put("totalPrice", request.totalPrice));
      return Tasks.forResult(new PaymentData(json.toString()));
    } catch (JSONException e) {
      return Tasks.forException(e);
    }
  }
}
