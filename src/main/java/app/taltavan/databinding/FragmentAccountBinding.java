/*
 * Holds typed references to the views of the R.layout.fragment_account layout so callers can read
 * and update them without looking each one up by id. A caller gets an instance from inflate, which
 * builds the view tree and hands it to bind, or calls bind directly on a tree of this layout that
 * already exists. bind finds each of the 24 child views by id and passes them to the private
 * constructor, so every public field is final and non-null once an instance exists. getRoot
 * returns the outer LinearLayout that a fragment or activity shows. If any view is absent, bind
 * throws and no instance is created.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every instance
 * has passed all of bind's lookups.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final MaterialButton editProfile;

  @NonNull
  public final MaterialCardView explainerBtn;

  @NonNull
  public final MaterialCardView levelBtn;

  @NonNull
  public final MaterialCardView myBalanceBtn;

  @NonNull
  public final MaterialCardView myDepositBtn;

  @NonNull
  public final MaterialCardView myRefCode;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final CircleImageView profileImageSmall;

  @NonNull
  public final MaterialCardView rateBtn;

  @NonNull
  public final MaterialCardView rateStatusBtn;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final MaterialCardView settingBtn;

  @NonNull
  public final MaterialCardView supportBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final MaterialCardView verifyBtn;

  @NonNull
  public final MaterialCardView vipBtn;

  @NonNull
  public final TextView vipTimer;

  @NonNull
  public final LinearLayout vipTimerParent;

  /**
   * The constructor only stores what it is given and does no checks of its own. Two arguments of
   * the same type swapped in bind's call would still compile but would wire the wrong views to
   * these fields.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableBalance, @NonNull MaterialButton editProfile,
      @NonNull MaterialCardView explainerBtn, @NonNull MaterialCardView levelBtn,
      @NonNull MaterialCardView myBalanceBtn, @NonNull MaterialCardView myDepositBtn,
      @NonNull MaterialCardView myRefCode, @NonNull TextView notificationCount,
      @NonNull CircleImageView profileImageSmall, @NonNull MaterialCardView rateBtn,
      @NonNull MaterialCardView rateStatusBtn, @NonNull TextView referralCode,
      @NonNull MaterialCardView settingBtn, @NonNull MaterialCardView supportBtn,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView userAge,
      @NonNull TextView userGender, @NonNull TextView userId, @NonNull TextView userLevel,
      @NonNull TextView userName, @NonNull MaterialCardView verifyBtn,
      @NonNull MaterialCardView vipBtn, @NonNull TextView vipTimer,
      @NonNull LinearLayout vipTimerParent) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.editProfile = editProfile;
    this.explainerBtn = explainerBtn;
    this.levelBtn = levelBtn;
    this.myBalanceBtn = myBalanceBtn;
    this.myDepositBtn = myDepositBtn;
    this.myRefCode = myRefCode;
    this.notificationCount = notificationCount;
    this.profileImageSmall = profileImageSmall;
    this.rateBtn = rateBtn;
    this.rateStatusBtn = rateStatusBtn;
    this.referralCode = referralCode;
    this.settingBtn = settingBtn;
    this.supportBtn = supportBtn;
    this.swipeRefresh = swipeRefresh;
    this.userAge = userAge;
    this.userGender = userGender;
    this.userId = userId;
    this.userLevel = userLevel;
    this.userName = userName;
    this.verifyBtn = verifyBtn;
    this.vipBtn = vipBtn;
    this.vipTimer = vipTimer;
    this.vipTimerParent = vipTimerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so that inflate returns the layout's own
    // root rather than the parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. The label and the String declared after the block share a name, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.available_balance;
      TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableBalance == null) {
        break missingId;
      }

      // Example: if available_balance is found but edit_profile is not, the block exits here with
      // id equal to R.id.edit_profile. No later view is looked up, so only the first missing view
      // is reported, even when several are missing.
      id = R.id.edit_profile;
      MaterialButton editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.explainerBtn;
      MaterialCardView explainerBtn = ViewBindings.findChildViewById(rootView, id);
      if (explainerBtn == null) {
        break missingId;
      }

      id = R.id.levelBtn;
      MaterialCardView levelBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelBtn == null) {
        break missingId;
      }

      id = R.id.myBalanceBtn;
      MaterialCardView myBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (myBalanceBtn == null) {
        break missingId;
      }

      id = R.id.myDepositBtn;
      MaterialCardView myDepositBtn = ViewBindings.findChildViewById(rootView, id);
      if (myDepositBtn == null) {
        break missingId;
      }

      id = R.id.myRefCode;
      MaterialCardView myRefCode = ViewBindings.findChildViewById(rootView, id);
      if (myRefCode == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.profile_image_small;
      CircleImageView profileImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (profileImageSmall == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      MaterialCardView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rateStatusBtn;
      MaterialCardView rateStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateStatusBtn == null) {
        break missingId;
      }

      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      MaterialCardView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.support_btn;
      MaterialCardView supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_gender;
      TextView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      MaterialCardView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      MaterialCardView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_timer;
      TextView vipTimer = ViewBindings.findChildViewById(rootView, id);
      if (vipTimer == null) {
        break missingId;
      }

      id = R.id.vip_timer_parent;
      LinearLayout vipTimerParent = ViewBindings.findChildViewById(rootView, id);
      if (vipTimerParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must be
      // given the layout's root itself, not a child or a wrapper around it.
      return new FragmentAccountBinding((LinearLayout) rootView, availableBalance, editProfile,
          explainerBtn, levelBtn, myBalanceBtn, myDepositBtn, myRefCode, notificationCount,
          profileImageSmall, rateBtn, rateStatusBtn, referralCode, settingBtn, supportBtn,
          swipeRefresh, userAge, userGender, userId, userLevel, userName, verifyBtn, vipBtn,
          vipTimer, vipTimerParent);
    }
    // Turns the numeric id into its resource name, such as "app.taltavan:id/swipe_refresh", so the
    // error names the view. It throws instead of returning null because every field is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
