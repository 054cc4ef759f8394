/*
 * Binds the home layout, whose root is a DrawerLayout, to typed fields for the bottom navigation,
 * the navigation drawer, the pager, the toolbar, a floating button and two LinearLayout containers
 * with their texts. inflate produces the root, and bind resolves ten child views in order, failing
 * fast with the name of the first id it cannot find. The drawer field and getRoot both return the
 * same root object, so code may use either one.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.taltavan.R;
import app.taltavan.common.utils.custom.TimerDurationView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for activity_home. newHomeDrawerLayout is the root itself; the other views are looked
 * up by id.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root that is not a DrawerLayout fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final DrawerLayout newHomeDrawerLayout;

  @NonNull
  public final NavigationView newHomeNavView;

  @NonNull
  public final LinearLayout ongoingCallParent;

  @NonNull
  public final TimerDurationView timerLeft;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton updateBtn;

  @NonNull
  public final LinearLayout updateParent;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull TextView callerName,
      @NonNull ExtendedFloatingActionButton fab, @NonNull DrawerLayout newHomeDrawerLayout,
      @NonNull NavigationView newHomeNavView, @NonNull LinearLayout ongoingCallParent,
      @NonNull TimerDurationView timerLeft, @NonNull Toolbar toolbar,
      @NonNull MaterialButton updateBtn, @NonNull LinearLayout updateParent,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.callerName = callerName;
    this.fab = fab;
    this.newHomeDrawerLayout = newHomeDrawerLayout;
    this.newHomeNavView = newHomeNavView;
    this.ongoingCallParent = ongoingCallParent;
    this.timerLeft = timerLeft;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
    this.updateParent = updateParent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the drawer root itself rather than the parent, and bind
    // relies on that to take the drawer from its argument.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    // Breaking out of this block bypasses the constructor call and reaches the throw. Views listed
    // after the first missing one are never checked.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root and would not match the root's own id, so
      // the drawer comes from a cast of the root instead. No id is recorded for it, and it can
      // never be the one reported missing.
      DrawerLayout newHomeDrawerLayout = (DrawerLayout) rootView;

      id = R.id.new_home_nav_view;
      NavigationView newHomeNavView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeNavView == null) {
        break missingId;
      }

      id = R.id.ongoing_call_parent;
      LinearLayout ongoingCallParent = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallParent == null) {
        break missingId;
      }

      id = R.id.timer_left;
      TimerDurationView timerLeft = ViewBindings.findChildViewById(rootView, id);
      if (timerLeft == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_btn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_parent;
      LinearLayout updateParent = ViewBindings.findChildViewById(rootView, id);
      if (updateParent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the drawer field, so both fields
      // refer to one DrawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigation, callerName, fab,
          newHomeDrawerLayout, newHomeNavView, ongoingCallParent, timerLeft, toolbar, updateBtn,
          updateParent, viewPager);
    }
    // If update_btn is absent, lookup stops there and the message ends with id/update_btn, even
    // when later views such as view_pager are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
