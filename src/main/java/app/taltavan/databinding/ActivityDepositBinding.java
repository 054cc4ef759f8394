/*
 * Holds direct references to the views of the deposit layout, so screen code reads them as typed
 * fields instead of searching by id. inflate builds the layout and passes its root to bind. bind
 * looks up each required child in a fixed order and either returns a fully populated binding or
 * throws, naming the first missing id. Every field is therefore non-null once an instance exists,
 * and getRoot returns the same LinearLayout that bind received.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_deposit, the recharge plan screen.
 */
public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final RelativeLayout noDataFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull MaterialButton continueBtn, @NonNull RelativeLayout noDataFound,
      @NonNull ProgressBar progress, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.balance = balance;
    this.continueBtn = continueBtn;
    this.noDataFound = noDataFound;
    this.progress = progress;
    this.rv = rv;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container. Use the three-argument
    // form when a container should supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the returned view is the layout's own root,
    // which bind needs. The parent, when given, still supplies layout params, and the root is
    // attached by hand afterwards.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves behind the id of the view
    // that was not found.
    int id;
    // A break skips the return and falls through to the exception below, so lookups stop at the
    // first missing view.
    missingId: {
      id = R.id.balance;
      // findChildViewById searches the views beneath the root, never the root itself.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      RelativeLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDepositBinding((LinearLayout) rootView, balance, continueBtn, noDataFound,
          progress, rv, swipeRefresh, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when the continue button is absent, the name ends in id/continue_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
