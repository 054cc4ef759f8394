/*
 * Holds typed references to the views of the R.layout.fragment_age_proof layout, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up ten child
 * views in a fixed order, passes them to the private constructor, and throws on the first one that
 * is missing, so every field of an existing instance is non-null. The class does not connect or
 * change the views; it only holds them for the calling screen.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentAgeProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addVideoBtn;

  @NonNull
  public final MaterialButton addVideoGalleryBtn;

  @NonNull
  public final TextView adviceTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ConstraintLayout imageBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final MaterialButton removeBtn;

  @NonNull
  public final ConstraintLayout selectBox;

  /**
   * The constructor only assigns the fields; bind is the only caller and supplies the arguments in
   * this parameter order.
   */
  private FragmentAgeProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addVideoBtn, @NonNull MaterialButton addVideoGalleryBtn,
      @NonNull TextView adviceTv, @NonNull TextView headerTv, @NonNull ConstraintLayout imageBox,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout23,
      @NonNull MaterialButton nextBtn, @NonNull MaterialButton removeBtn,
      @NonNull ConstraintLayout selectBox) {
    this.rootView = rootView;
    this.addVideoBtn = addVideoBtn;
    this.addVideoGalleryBtn = addVideoGalleryBtn;
    this.adviceTv = adviceTv;
    this.headerTv = headerTv;
    this.imageBox = imageBox;
    this.imageView = imageView;
    this.linearLayout23 = linearLayout23;
    this.nextBtn = nextBtn;
    this.removeBtn = removeBtn;
    this.selectBox = selectBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned View is the layout's root; any
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_age_proof, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeProofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_video_btn;
      MaterialButton addVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVideoBtn == null) {
        break missingId;
      }

      // The id is spelled with a double underscore, but the field name is addVideoGalleryBtn, so a
      // search for the id's spelling does not find the field.
      id = R.id.add_video__gallery_btn;
      MaterialButton addVideoGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVideoGalleryBtn == null) {
        break missingId;
      }

      id = R.id.advice_tv;
      TextView adviceTv = ViewBindings.findChildViewById(rootView, id);
      if (adviceTv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.image_box;
      ConstraintLayout imageBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      MaterialButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.select_box;
      ConstraintLayout selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, the same type as this layout's root;
      // any other root type throws ClassCastException here.
      return new FragmentAgeProofBinding((ConstraintLayout) rootView, addVideoBtn, addVideoGalleryBtn,
          adviceTv, headerTv, imageBox, imageView, linearLayout23, nextBtn, removeBtn, selectBox);
    }
    // This line is reached only through a break, so id holds the first of the ten ids that was not
    // found. Views after it in the order were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
