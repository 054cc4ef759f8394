/*
 * Binds the views of the fragment_streamer_list layout to typed, final fields, so callers reach
 * each view without their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind, and bind is also usable on a root that was inflated elsewhere. bind looks up each
 * required id below the root in a fixed order and stops at the first one it cannot find. It then
 * reports that id in a NullPointerException. Only when every lookup succeeds does it call the
 * private constructor, so any instance that exists holds all of its views.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;
import app.taltavan.common.utils.custom.NestedScrollableHost;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentStreamerListBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot. bind casts it
   * to ConstraintLayout, so a root of another type fails with ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once in the constructor, so for the life of this
   * object it points at the same view. A caller that inflates the layout again gets a new binding
   * rather than changed fields.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView filterDot;

  @NonNull
  public final FrameLayout filterParent;

  @NonNull
  public final MaterialCardView freeCallBtn;

  @NonNull
  public final ConstraintLayout freeMatchLayout;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final RecyclerView imageSliderRecyclerView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView lang;

  @NonNull
  public final TextView langLowRate;

  @NonNull
  public final RecyclerView lowRateRv;

  @NonNull
  public final MaterialCardView lowRateStreamerParent;

  @NonNull
  public final TextView lowRateTv;

  @NonNull
  public final RelativeLayout matchLayout;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final RecyclerView myLanguageRv;

  @NonNull
  public final MaterialCardView myLanguageStreamerParent;

  @NonNull
  public final TextView myLanguagesTv;

  /**
   * NestedScrollableHost is one of the app's own classes. It is found and checked like every other
   * field, so bind fails if the view with this id is missing.
   */
  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RelativeLayout noDataFound;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView onlineRv;

  @NonNull
  public final RecyclerView premiumRv;

  @NonNull
  public final MaterialCardView premiumStreamerParent;

  @NonNull
  public final TextView premiumTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView randomAmount;

  @NonNull
  public final MaterialCardView randomCallBtn;

  @NonNull
  public final ConstraintLayout randomMatchLayout;

  @NonNull
  public final RelativeLayout sliderParent;

  /**
   * Typed as plain View, so without a cast callers get only the base View methods on it.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userBalanceLeft;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView viewAllLowRates;

  @NonNull
  public final TextView viewAllMyLanguageStreamer;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null. Arguments follow the order of the field declarations and of the lookups in bind.
   */
  private FragmentStreamerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView couponCount, @NonNull TextView duration, @NonNull ImageView filterDot,
      @NonNull FrameLayout filterParent, @NonNull MaterialCardView freeCallBtn,
      @NonNull ConstraintLayout freeMatchLayout, @NonNull TextView homeTitle,
      @NonNull RecyclerView imageSliderRecyclerView, @NonNull LinearLayout indicatorLayout,
      @NonNull TextView lang, @NonNull TextView langLowRate, @NonNull RecyclerView lowRateRv,
      @NonNull MaterialCardView lowRateStreamerParent, @NonNull TextView lowRateTv,
      @NonNull RelativeLayout matchLayout, @NonNull MaterialCardView materialCardView3,
      @NonNull RecyclerView myLanguageRv, @NonNull MaterialCardView myLanguageStreamerParent,
      @NonNull TextView myLanguagesTv, @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull RelativeLayout noDataFound, @NonNull TextView noDataText,
      @NonNull RecyclerView onlineRv, @NonNull RecyclerView premiumRv,
      @NonNull MaterialCardView premiumStreamerParent, @NonNull TextView premiumTv,
      @NonNull ProgressBar progress, @NonNull TextView randomAmount,
      @NonNull MaterialCardView randomCallBtn, @NonNull ConstraintLayout randomMatchLayout,
      @NonNull RelativeLayout sliderParent, @NonNull View spacer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView userBalanceLeft, @NonNull TextView viewAll,
      @NonNull TextView viewAllLowRates, @NonNull TextView viewAllMyLanguageStreamer) {
    // Plain assignments with no checks. The non-null rule is kept by bind, not here.
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.couponCount = couponCount;
    this.duration = duration;
    this.filterDot = filterDot;
    this.filterParent = filterParent;
    this.freeCallBtn = freeCallBtn;
    this.freeMatchLayout = freeMatchLayout;
    this.homeTitle = homeTitle;
    this.imageSliderRecyclerView = imageSliderRecyclerView;
    this.indicatorLayout = indicatorLayout;
    this.lang = lang;
    this.langLowRate = langLowRate;
    this.lowRateRv = lowRateRv;
    this.lowRateStreamerParent = lowRateStreamerParent;
    this.lowRateTv = lowRateTv;
    this.matchLayout = matchLayout;
    this.materialCardView3 = materialCardView3;
    this.myLanguageRv = myLanguageRv;
    this.myLanguageStreamerParent = myLanguageStreamerParent;
    this.myLanguagesTv = myLanguagesTv;
    this.nestedScrollableHost = nestedScrollableHost;
    this.noDataFound = noDataFound;
    this.noDataText = noDataText;
    this.onlineRv = onlineRv;
    this.premiumRv = premiumRv;
    this.premiumStreamerParent = premiumStreamerParent;
    this.premiumTv = premiumTv;
    this.progress = progress;
    this.randomAmount = randomAmount;
    this.randomCallBtn = randomCallBtn;
    this.randomMatchLayout = randomMatchLayout;
    this.sliderParent = sliderParent;
    this.spacer = spacer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.userBalanceLeft = userBalanceLeft;
    this.viewAll = viewAll;
    this.viewAllLowRates = viewAllLowRates;
    this.viewAllMyLanguageStreamer = viewAllMyLanguageStreamer;
  }

  /**
   * Returns the same ConstraintLayout that bind was given. Callers usually hand it to the
   * framework as the content view of the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The root is built without parent layout
   * params, so its own layout_width and layout_height are not resolved against a container.
   */
  @NonNull
  public static FragmentStreamerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from that parent's type.
   * attachToParent only decides whether the root is then added to that parent.
   */
  @NonNull
  public static FragmentStreamerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong view and cast the parent.
    View root = inflater.inflate(R.layout.fragment_streamer_list, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has been added to the parent, if at all, before bind runs, so a missing view throws
    // with the root already attached.
    return bind(root);
  }

  /**
   * Any view that already carries this layout can be bound, whether or not it came from inflate.
   * Lookups run in declaration order, so if several ids are missing, only the first is named in
   * the exception.
   */
  @NonNull
  public static FragmentStreamerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump straight to the error code below. Successful
    // checks fall through to the return inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that was not
      // found. Example: if appBar and collapsing_toolbar exist but couponCount does not, id equals
      // R.id.couponCount when control leaves the block.
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when no view has the id, and the null check below
      // turns that into a break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.couponCount;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.filter_dot;
      ImageView filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.id.filter_parent;
      FrameLayout filterParent = ViewBindings.findChildViewById(rootView, id);
      if (filterParent == null) {
        break missingId;
      }

      id = R.id.freeCallBtn;
      MaterialCardView freeCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeCallBtn == null) {
        break missingId;
      }

      id = R.id.free_match_layout;
      ConstraintLayout freeMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeMatchLayout == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.imageSliderRecyclerView;
      RecyclerView imageSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.lang;
      TextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.langLowRate;
      TextView langLowRate = ViewBindings.findChildViewById(rootView, id);
      if (langLowRate == null) {
        break missingId;
      }

      id = R.id.low_rate_rv;
      RecyclerView lowRateRv = ViewBindings.findChildViewById(rootView, id);
      if (lowRateRv == null) {
        break missingId;
      }

      id = R.id.low_rate_streamer_parent;
      MaterialCardView lowRateStreamerParent = ViewBindings.findChildViewById(rootView, id);
      if (lowRateStreamerParent == null) {
        break missingId;
      }

      id = R.id.low_rate_tv;
      TextView lowRateTv = ViewBindings.findChildViewById(rootView, id);
      if (lowRateTv == null) {
        break missingId;
      }

      id = R.id.match_layout;
      RelativeLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.my_language_rv;
      RecyclerView myLanguageRv = ViewBindings.findChildViewById(rootView, id);
      if (myLanguageRv == null) {
        break missingId;
      }

      id = R.id.my_language_streamer_parent;
      MaterialCardView myLanguageStreamerParent = ViewBindings.findChildViewById(rootView, id);
      if (myLanguageStreamerParent == null) {
        break missingId;
      }

      id = R.id.my_languages_tv;
      TextView myLanguagesTv = ViewBindings.findChildViewById(rootView, id);
      if (myLanguagesTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      RelativeLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.online_rv;
      RecyclerView onlineRv = ViewBindings.findChildViewById(rootView, id);
      if (onlineRv == null) {
        break missingId;
      }

      id = R.id.premium_rv;
      RecyclerView premiumRv = ViewBindings.findChildViewById(rootView, id);
      if (premiumRv == null) {
        break missingId;
      }

      id = R.id.premium_streamer_parent;
      MaterialCardView premiumStreamerParent = ViewBindings.findChildViewById(rootView, id);
      if (premiumStreamerParent == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      TextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.random_amount;
      TextView randomAmount = ViewBindings.findChildViewById(rootView, id);
      if (randomAmount == null) {
        break missingId;
      }

      id = R.id.randomCallBtn;
      MaterialCardView randomCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (randomCallBtn == null) {
        break missingId;
      }

      id = R.id.random_match_layout;
      ConstraintLayout randomMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (randomMatchLayout == null) {
        break missingId;
      }

      id = R.id.slider_parent;
      RelativeLayout sliderParent = ViewBindings.findChildViewById(rootView, id);
      if (sliderParent == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_balance_left;
      TextView userBalanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceLeft == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_all_low_rates;
      TextView viewAllLowRates = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLowRates == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all the lookups before it found a
      // view.
      id = R.id.view_all_my_language_streamer;
      TextView viewAllMyLanguageStreamer = ViewBindings.findChildViewById(rootView, id);
      if (viewAllMyLanguageStreamer == null) {
        break missingId;
      }

      // Only reached when every local is non-null. The cast assumes the layout's root element is a
      // ConstraintLayout, which matches the type that getRoot declares.
      return new FragmentStreamerListBinding((ConstraintLayout) rootView, appBar,
          collapsingToolbar, couponCount, duration, filterDot, filterParent, freeCallBtn,
          freeMatchLayout, homeTitle, imageSliderRecyclerView, indicatorLayout, lang, langLowRate,
          lowRateRv, lowRateStreamerParent, lowRateTv, matchLayout, materialCardView3, myLanguageRv,
          myLanguageStreamerParent, myLanguagesTv, nestedScrollableHost, noDataFound, noDataText,
          onlineRv, premiumRv, premiumStreamerParent, premiumTv, progress, randomAmount,
          randomCallBtn, randomMatchLayout, sliderParent, spacer, swipeRefresh, toolbar,
          userBalanceLeft, viewAll, viewAllLowRates, viewAllMyLanguageStreamer);
    }
    // Turns the numeric id into its resource name, in package:type/entry form. For example, a
    // missing lang view yields something like app.taltavan:id/lang, which says more than the raw
    // integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. A caller catching it gets no
    // partial binding, because none of the views found so far are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
