// Stand-in for Google Pay (play-services-wallet) written for this project (not the real library).
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
  private Wallet() {}

  /**
   * In this stub the context is ignored, unlike Google Pay, where the returned client is built on
   * that context.
   */
  public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
    return new PaymentsClient(options.environment);
  }

  public static final class WalletOptions {
    final int environment;

    private WalletOptions(int environment) { this.environment = environment; }

    public static final class Builder {
      private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

      public Builder setEnvironment(int environment) {
        if (environment != WalletConstants.ENVIRONMENT_PRODUCTION
            && environment != WalletConstants.ENVIRONMENT_TEST) {
          throw new IllegalArgumentException("Invalid environment: " + environment);
        }
        this.environment = environment;
        return this;
      }

      public WalletOptions build() { return new WalletOptions(environment); }
    }
  }
}
