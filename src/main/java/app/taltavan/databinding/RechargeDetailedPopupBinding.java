/*
 * Gives typed, final references to the children of the recharge_detailed_popup layout, whose root
 * is a MaterialCardView rather than a ConstraintLayout. Both inflate overloads end in bind, which
 * searches under the card for ten required children in a fixed order. It either builds an instance
 * holding them or throws NullPointerException naming the first missing id. The popup carries two
 * RecyclerViews and two ImageViews, each found under its own id, so the binding keeps them apart.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding with a MaterialCardView root, so getRoot returns the card type directly.
 */
public final class RechargeDetailedPopupBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree; it is private and read only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * close and cross are distinct ImageViews under different ids, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout recommendedParent;

  /**
   * recommendedRv and rv are separate lists, and nothing here sets an adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView recommendedRv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout secureMessageParent;

  @NonNull
  public final CircleImageView streamerAvatar;

  @NonNull
  public final TextView userBalance;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view.
   */
  private RechargeDetailedPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView close, @NonNull MaterialButton continueBtn, @NonNull ImageView cross,
      @NonNull TextView message, @NonNull LinearLayout recommendedParent,
      @NonNull RecyclerView recommendedRv, @NonNull RecyclerView rv,
      @NonNull LinearLayout secureMessageParent, @NonNull CircleImageView streamerAvatar,
      @NonNull TextView userBalance) {
    this.rootView = rootView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.cross = cross;
    this.message = message;
    this.recommendedParent = recommendedParent;
    this.recommendedRv = recommendedRv;
    this.rv = rv;
    this.secureMessageParent = secureMessageParent;
    this.streamerAvatar = streamerAvatar;
    this.userBalance = userBalance;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDetailedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDetailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind requires; the
    // parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.recharge_detailed_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView. A tree with the same ids under another root type passes
   * every lookup and then throws ClassCastException at the cast.
   */
  @NonNull
  public static RechargeDetailedPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches only below the card, so an id set on the card itself would not
      // match.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recommended_parent;
      LinearLayout recommendedParent = ViewBindings.findChildViewById(rootView, id);
      if (recommendedParent == null) {
        break missingId;
      }

      id = R.id.recommended_rv;
      RecyclerView recommendedRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.secure_message_parent;
      LinearLayout secureMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (secureMessageParent == null) {
        break missingId;
      }

      id = R.id.streamerAvatar;
      CircleImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = R.id.userBalance;
      TextView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new RechargeDetailedPopupBinding((MaterialCardView) rootView, close, continueBtn, cross,
          message, recommendedParent, recommendedRv, rv, secureMessageParent, streamerAvatar,
          userBalance);
    }
    // id still holds the failed lookup's value. If streamerAvatar were absent, the exception would
    // carry that id's package:type/name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
