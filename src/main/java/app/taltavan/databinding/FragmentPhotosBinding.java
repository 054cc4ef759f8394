/*
 * Lets the photos fragment reach its RecyclerView and its no_data_found layout as fields. bind
 * looks up both children under the FrameLayout root and throws, naming the first one missing, so a
 * binding never holds a null view.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

/**
 * Binding for fragment_photos, the photos grid.
 */
public final class FragmentPhotosBinding implements ViewBinding {
  /**
   * getRoot returns this view. A root that is not a FrameLayout fails the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout noDataFound;

  @NonNull
  public final RecyclerView photoRv;

  private FragmentPhotosBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout noDataFound,
      @NonNull RecyclerView photoRv) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.photoRv = photoRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind. parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    // Set before each of the two lookups, so the throw below can name whichever one failed.
    int id;
    missingId: {
      id = R.id.no_data_found;
      RelativeLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      // Built only after both children were found, in the order no_data_found then photo_rv.
      return new FragmentPhotosBinding((FrameLayout) rootView, noDataFound, photoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
