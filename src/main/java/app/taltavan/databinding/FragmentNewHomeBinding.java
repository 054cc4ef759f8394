/*
 * Holds typed references to the views of the R.layout.fragment_new_home layout, under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up five child views
 * in order and throws on the first one missing, so each field of an instance is non-null. The five
 * ids are the same ones FragmentHomeBinding uses, minus the two selected_language views, but the
 * two classes are separate types and cannot be swapped for each other.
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
import androidx.viewpager2.widget.ViewPager2;

import app.taltavan.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterDot;

  @NonNull
  public final FrameLayout filterParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userBalanceLeft;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor only stores its arguments; bind passes them in this parameter order after each
   * has been found.
   */
  private FragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterDot,
      @NonNull FrameLayout filterParent, @NonNull TabLayout tabLayout,
      @NonNull TextView userBalanceLeft, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.filterDot = filterDot;
    this.filterParent = filterParent;
    this.tabLayout = tabLayout;
    this.userBalanceLeft = userBalanceLeft;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, and attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // This id is written in camelCase, unlike the other ids here, so the field name matches it
      // directly.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.user_balance_left;
      TextView userBalanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceLeft == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException before the binding is built.
      return new FragmentNewHomeBinding((LinearLayout) rootView, filterDot, filterParent, tabLayout,
          userBalanceLeft, viewpager);
    }
    // Reached only through a break, with id holding the first of the five ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
