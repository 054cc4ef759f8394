/*
 * Binds one recharge plan cell so its amounts, extra row, card count and images can be set through
 * typed fields. bind checks nine children in alphabetical order of id under the FrameLayout root
 * and throws at the first one absent. inflate creates the cell and hands its root to bind.
 * topupParent is a separate FrameLayout found by id beneath the root, not the root itself.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for topup_detailed_li, one cell of the recharge plan grid.
 */
public final class TopupDetailedLiBinding implements ViewBinding {
  /**
   * This is the cell's outermost view and the one getRoot returns, distinct from topupParent. The
   * cast in bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final MaterialCardView cv;

  @NonNull
  public final TextView extra;

  @NonNull
  public final LinearLayout extraParent;

  @NonNull
  public final TextView finalAmount;

  @NonNull
  public final TextView paytv;

  @NonNull
  public final ImageView plusImg;

  /**
   * Found by the child search, which skips the root. If the root itself carried this id, the
   * lookup would fail and bind would throw.
   */
  @NonNull
  public final FrameLayout topupParent;

  private TopupDetailedLiBinding(@NonNull FrameLayout rootView, @NonNull TextView amount,
      @NonNull TextView cardCount, @NonNull MaterialCardView cv, @NonNull TextView extra,
      @NonNull LinearLayout extraParent, @NonNull TextView finalAmount, @NonNull TextView paytv,
      @NonNull ImageView plusImg, @NonNull FrameLayout topupParent) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardCount = cardCount;
    this.cv = cv;
    this.extra = extra;
    this.extraParent = extraParent;
    this.finalAmount = finalAmount;
    this.paytv = paytv;
    this.plusImg = plusImg;
    this.topupParent = topupParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupDetailedLiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell gets no container layout params. The three-argument form with a
    // parent and false supplies them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupDetailedLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the cell root that bind expects. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.topup_detailed_li, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupDetailedLiBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the first view that was not found.
    int id;
    // A break here skips the constructor and reaches the throw, so later ids are never checked.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card_count;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cv;
      MaterialCardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extra_parent;
      LinearLayout extraParent = ViewBindings.findChildViewById(rootView, id);
      if (extraParent == null) {
        break missingId;
      }

      id = R.id.final_amount;
      TextView finalAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalAmount == null) {
        break missingId;
      }

      id = R.id.paytv;
      TextView paytv = ViewBindings.findChildViewById(rootView, id);
      if (paytv == null) {
        break missingId;
      }

      id = R.id.plus_img;
      ImageView plusImg = ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      id = R.id.topup_parent;
      FrameLayout topupParent = ViewBindings.findChildViewById(rootView, id);
      if (topupParent == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded by this point, so all fields of the binding are
      // non-null.
      return new TopupDetailedLiBinding((FrameLayout) rootView, amount, cardCount, cv, extra,
          extraParent, finalAmount, paytv, plusImg, topupParent);
    }
    // For example, a layout without the paytv text stops at that lookup, and the message ends with
    // id/paytv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
