/*
 * Exposes the slider screen's toolbar, its two MaterialButtons, their LinearLayout and the
 * FrameLayout container as typed fields. bind checks the five children in the alphabetical order
 * of their ids and builds the binding only when all of them exist. Otherwise it throws, naming the
 * first id not found.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_slider. rvContainer receives the pager built in code.
 */
public final class ActivitySliderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and another root type fails that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton imageBtn;

  /**
   * Found by id like the other views, so the container must exist in the layout even though its
   * content is added in code.
   */
  @NonNull
  public final FrameLayout rvContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton videoBtn;

  private ActivitySliderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull MaterialButton imageBtn, @NonNull FrameLayout rvContainer, @NonNull Toolbar toolbar,
      @NonNull MaterialButton videoBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.imageBtn = imageBtn;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view handed to bind is the layout root, not the parent. When
    // attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, which lets the code after the block report exactly which id was
    // missing.
    int id;
    // A break here jumps past the return straight to the exception. For example, a missing
    // image_btn stops the checks before rv_container is looked up.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.image_btn;
      MaterialButton imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_btn;
      MaterialButton videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the new
      // binding is set.
      return new ActivitySliderBinding((LinearLayout) rootView, btnLayout, imageBtn, rvContainer,
          toolbar, videoBtn);
    }
    // getResourceName gives the full name of the failing id, which makes the message readable
    // without looking up numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
