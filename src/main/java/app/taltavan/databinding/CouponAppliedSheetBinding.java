/*
 * Gives the bonus sheet typed access to its message text and its two circular views, a
 * CircularProgressBar and a CircularTimerView imported from separate libraries. inflate creates
 * the layout, and bind requires all three children, throwing with the first missing id's resource
 * name. A binding is returned only when every view is found.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.uzairiqbal.circulartimerview.CircularTimerView;

/**
 * Binding for coupon_applied_sheet, the bonus dialog with its two progress rings.
 */
public final class CouponAppliedSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBarCross;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final CircularTimerView progressCircular;

  private CouponAppliedSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBarCross, @NonNull TextView mainText,
      @NonNull CircularTimerView progressCircular) {
    this.rootView = rootView;
    this.circularProgressBarCross = circularProgressBarCross;
    this.mainText = mainText;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponAppliedSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponAppliedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to this layout's root. Attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_applied_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponAppliedSheetBinding bind(@NonNull View rootView) {
    // Written before each lookup, so it still holds the failing id when control leaves the block.
    int id;
    // A break goes straight to the throw and skips the remaining lookups and the return.
    missingId: {
      id = R.id.circular_progress_bar_cross;
      CircularProgressBar circularProgressBarCross = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarCross == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularTimerView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // All three children were found, so none of the fields can be null.
      return new CouponAppliedSheetBinding((LinearLayout) rootView, circularProgressBarCross,
          mainText, progressCircular);
    }
    // The message uses the full resource name, for example one ending in id/progress_circular when
    // the timer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
