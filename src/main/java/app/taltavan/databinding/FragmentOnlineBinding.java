/*
 * Wraps an inflated screen layout and finds thirty-four child views by resource id, holding each
 * one in a final field for fragment code to use. Callers go through one of the inflate methods or
 * straight to bind with an existing view. bind checks each id in turn and then calls the private
 * constructor, which only stores what it is given. A missing id stops binding with an exception
 * naming that id, so a built instance never holds a null view. Every id that the streamers-list
 * binding checks is also checked here, alongside the app bar, slider, toolbar and the extra list
 * and card views.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Immutable after construction: every field is final and set once from bind's lookups, so one
 * instance stays tied to the view tree it was built from.
 */
public final class FragmentOnlineBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, which returns the same object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialCardView freeCallBtn;

  @NonNull
  public final ConstraintLayout freeMatchLayout;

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
   * The only field whose type is an app class rather than a framework or library widget. bind
   * assigns the lookup result to this type, so a view with this id of a different class fails
   * there.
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

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView viewAllLowRates;

  @NonNull
  public final TextView viewAllMyLanguageStreamer;

  /**
   * Parameters follow the same order as bind's lookups and the field declarations. When adding or
   * removing a view, the field, this parameter list, the assignment and the call in bind must all
   * change together.
   */
  private FragmentOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView couponCount, @NonNull TextView duration,
      @NonNull MaterialCardView freeCallBtn, @NonNull ConstraintLayout freeMatchLayout,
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
      @NonNull RelativeLayout sliderParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull TextView viewAll,
      @NonNull TextView viewAllLowRates, @NonNull TextView viewAllMyLanguageStreamer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.couponCount = couponCount;
    this.duration = duration;
    this.freeCallBtn = freeCallBtn;
    this.freeMatchLayout = freeMatchLayout;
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
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewAll = viewAll;
    this.viewAllLowRates = viewAllLowRates;
    this.viewAllMyLanguageStreamer = viewAllMyLanguageStreamer;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout, not a view found among its
   * children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root gets no container
   * layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view from the fragment_online layout, adds it to parent if asked, then binds. Any
   * missing-view failure therefore comes after an add.
   */
  @NonNull
  public static FragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new view, not the parent,
    // which bind needs as its root. The parent is still passed so suitable layout params are made
    // for the root.
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the checking; inflate adds nothing beyond choosing the layout and handling the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before looking up, so when a break leaves the block, id already names
      // the view that could not be found.
      id = R.id.appBar;
      // The lookup's result is assigned to the declared type. A view with this id of another class
      // throws a ClassCastException here, not the missing-view error below.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // lang and langLowRate are looked up separately, so each id must be present even if the two
      // show the same kind of text.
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
      // Like every lookup here, a null result breaks out at once. Later ids such as no_data_found
      // are not checked, so the message reports only this first absence.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three view-all ids are checked last. Removing view_all from the layout makes binding
      // fail even though every earlier view exists.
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

      id = R.id.view_all_my_language_streamer;
      TextView viewAllMyLanguageStreamer = ViewBindings.findChildViewById(rootView, id);
      if (viewAllMyLanguageStreamer == null) {
        break missingId;
      }

      // Runs only when all thirty-four lookups returned views. The cast of rootView happens last,
      // so a top view that is not a ConstraintLayout throws a ClassCastException only after every
      // child was found.
      return new FragmentOnlineBinding((ConstraintLayout) rootView, appBar, couponCount, duration,
          freeCallBtn, freeMatchLayout, imageSliderRecyclerView, indicatorLayout, lang, langLowRate,
          lowRateRv, lowRateStreamerParent, lowRateTv, matchLayout, materialCardView3, myLanguageRv,
          myLanguageStreamerParent, myLanguagesTv, nestedScrollableHost, noDataFound, noDataText,
          onlineRv, premiumRv, premiumStreamerParent, premiumTv, progress, randomAmount,
          randomCallBtn, randomMatchLayout, sliderParent, swipeRefresh, toolbar, viewAll,
          viewAllLowRates, viewAllMyLanguageStreamer);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the saved
    // id, for example the entry toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of building a partial binding keeps the @NonNull promise on every
    // field. Callers see the failure at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
