/*
 * Holds typed references to the six child views of the coupon_li layout, whose root must be a
 * LinearLayout. inflate builds the view tree and passes its root to bind, which looks up each
 * required id in turn and throws a NullPointerException naming the first one missing, so a
 * returned binding has no null fields.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

public final class CouponLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyCouponButton;

  @NonNull
  public final TextView bonusDescription;

  @NonNull
  public final LinearLayout bonusLL;

  @NonNull
  public final TextView bonusPercentage;

  @NonNull
  public final TextView couponTimeLeft;

  @NonNull
  public final TextView minRechargeAmount;

  /**
   * Private and unchecked; bind calls it only after all six lookups succeeded.
   */
  private CouponLiBinding(@NonNull LinearLayout rootView, @NonNull TextView applyCouponButton,
      @NonNull TextView bonusDescription, @NonNull LinearLayout bonusLL,
      @NonNull TextView bonusPercentage, @NonNull TextView couponTimeLeft,
      @NonNull TextView minRechargeAmount) {
    this.rootView = rootView;
    this.applyCouponButton = applyCouponButton;
    this.bonusDescription = bonusDescription;
    this.bonusLL = bonusLL;
    this.bonusPercentage = bonusPercentage;
    this.couponTimeLeft = couponTimeLeft;
    this.minRechargeAmount = minRechargeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root whose layout params are not built against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.coupon_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order applyCouponButton, bonusDescription, bonusLL, bonusPercentage,
    // couponTimeLeft, minRechargeAmount; the first null one ends the block with id set to it.
    missingId: {
      id = R.id.applyCouponButton;
      TextView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = R.id.bonusDescription;
      TextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.id.bonusLL;
      LinearLayout bonusLL = ViewBindings.findChildViewById(rootView, id);
      if (bonusLL == null) {
        break missingId;
      }

      id = R.id.bonusPercentage;
      TextView bonusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bonusPercentage == null) {
        break missingId;
      }

      id = R.id.couponTimeLeft;
      TextView couponTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeLeft == null) {
        break missingId;
      }

      id = R.id.minRechargeAmount;
      TextView minRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (minRechargeAmount == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException only once every id has been found.
      return new CouponLiBinding((LinearLayout) rootView, applyCouponButton, bonusDescription,
          bonusLL, bonusPercentage, couponTimeLeft, minRechargeAmount);
    }
    // Example: if bonusLL is the first absent id, id equals R.id.bonusLL and the message names it
    // as app.taltavan:id/bonusLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
