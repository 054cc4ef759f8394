/*
 * Gives typed, final references to the children of the low_balance_popup layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds each of the four required
 * children or throws NullPointerException naming the first missing id.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LowBalancePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers reach the Lottie API on it without casting.
   */
  @NonNull
  public final LottieAnimationView callButton;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final MaterialButton rechargeNow;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LowBalancePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView callButton, @NonNull ImageView cross,
      @NonNull MaterialButton rechargeNow, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.cross = cross;
    this.rechargeNow = rechargeNow;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowBalancePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowBalancePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the popup root that bind expects.
    // Attachment, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.low_balance_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout; any other root type makes the final cast throw
   * ClassCastException even when all four ids are found.
   */
  @NonNull
  public static LowBalancePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.callButton;
      LottieAnimationView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.rechargeNow;
      MaterialButton rechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNow == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new LowBalancePopupBinding((ConstraintLayout) rootView, callButton, cross, rechargeNow,
          textView4);
    }
    // id holds whichever lookup failed, for example rechargeNow when that button is absent,
    // resolved by getResourceName to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
