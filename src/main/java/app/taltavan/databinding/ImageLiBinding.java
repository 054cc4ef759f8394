/*
 * Binds the views of the image_li layout, whose root is a LinearLayout, to typed fields. It
 * follows the same inflate, bind and constructor path as the other binding: bind checks its six
 * child ids in order and throws on the first one missing.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import eightbitlab.com.blurview.BlurView;

public final class ImageLiBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind. A root that is not a LinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView imagePhotos;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Reachable only through bind, so every argument has already passed its null check.
   */
  private ImageLiBinding(@NonNull LinearLayout rootView, @NonNull BlurView blurView,
      @NonNull ImageView imagePhotos, @NonNull ImageView lockIcon,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView statusIcon,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imagePhotos = imagePhotos;
    this.lockIcon = lockIcon;
    this.parentLayout = parentLayout;
    this.statusIcon = statusIcon;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own LinearLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.image_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id at the first missing view. For example, if blur_view and image_photos
    // exist but lock_icon does not, id ends as R.id.lock_icon.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.image_photos;
      ImageView imagePhotos = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotos == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups have found a view.
      return new ImageLiBinding((LinearLayout) rootView, blurView, imagePhotos, lockIcon,
          parentLayout, statusIcon, videoIcon);
    }
    // Reports the missing id by resource name rather than by number, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
