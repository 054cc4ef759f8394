/*
 * Gives the device test screen typed access to its close image and the two custom views it shows.
 * inflate creates the layout, and bind checks the three children in order. bind throws with the
 * resource name of the first child that is absent, so a returned binding never holds a null view.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.faceunity.nama.ui.FaceUnityView;
import com.zegocloud.zegosdk.rtc.components.ZEGOVideoView;

/**
 * Binding for activity_device_testing, the camera preview test screen.
 */
public final class ActivityDeviceTestingBinding implements ViewBinding {
  /**
   * The root is a FrameLayout because bind casts it to that type, so any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FaceUnityView faceUnityView;

  @NonNull
  public final ZEGOVideoView previewLayout;

  private ActivityDeviceTestingBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FaceUnityView faceUnityView, @NonNull ZEGOVideoView previewLayout) {
    this.rootView = rootView;
    this.close = close;
    this.faceUnityView = faceUnityView;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root rather than the parent, and that root
    // is what bind must receive. Attaching, when requested, happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTestingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The lookup key is R.id.faceUnityView exactly as it is written in the layout. Renaming the
      // id there removes this constant and stops this line from compiling.
      id = R.id.faceUnityView;
      FaceUnityView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      ZEGOVideoView previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new ActivityDeviceTestingBinding((FrameLayout) rootView, close, faceUnityView,
          previewLayout);
    }
    // The thrown message carries the full resource name of the id that failed, for example one
    // ending in id/preview_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
