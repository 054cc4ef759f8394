/*
 * Holds typed references to the views of the R.layout.fragment_home layout, under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up seven child views in a fixed
 * order and throws on the first missing one. The TabLayout and the ViewPager2 are only held here;
 * linking them is left to the caller. The class shares five ids with FragmentNewHomeBinding and
 * adds the selected_language views.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterDot;

  @NonNull
  public final FrameLayout filterParent;

  @NonNull
  public final TextView selectedLanguage;

  @NonNull
  public final LinearLayout selectedLanguageParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userBalanceLeft;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor stores its arguments without checking them; bind supplies them already checked
   * as non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterDot,
      @NonNull FrameLayout filterParent, @NonNull TextView selectedLanguage,
      @NonNull LinearLayout selectedLanguageParent, @NonNull TabLayout tabLayout,
      @NonNull TextView userBalanceLeft, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.filterDot = filterDot;
    this.filterParent = filterParent;
    this.selectedLanguage = selectedLanguage;
    this.selectedLanguageParent = selectedLanguageParent;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's root; the parent only shapes its
    // layout params until addView below runs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if filter_dot and filter_parent are found but selected_language is missing, the
    // break leaves id equal to R.id.selected_language, and the four later lookups are skipped.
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

      id = R.id.selected_language;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

      id = R.id.selected_language_parent;
      LinearLayout selectedLanguageParent = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageParent == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must receive
      // the layout's root.
      return new FragmentHomeBinding((LinearLayout) rootView, filterDot, filterParent,
          selectedLanguage, selectedLanguageParent, tabLayout, userBalanceLeft, viewpager);
    }
    // id still holds the value from the failed lookup, which the message reports by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
