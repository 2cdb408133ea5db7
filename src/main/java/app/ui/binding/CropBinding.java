package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/activity_crop}. */
@SuppressWarnings("unchecked")
public final class CropBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.imageBox}. */
  @NonNull
  public final CropImageView imageBox;

  /** Binds to {@code R.id.recognize}. */
  @NonNull
  public final MaterialButton recognizeButton;

  /** Binds to {@code R.id.toolbar}. */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures they are non-null.
   */
  public CropBinding(@NonNull ConstraintLayout root, @NonNull CropImageView imageBox,
      @NonNull MaterialButton recognizeButton, @NonNull Toolbar toolbar) {
    this.root = root;
    this.imageBox = imageBox;
    this.recognizeButton = recognizeButton;
    this.toolbar = toolbar;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates a binding for this class using the specified {@link android.view.LayoutInflater}.
   *
   * @param inflater the inflater to inflate from.
   * @param parent a parent for the resulting view, or {@code null} if one shouldn't be added.
   * @param attachToParent if true and {@code parent} is provided, the resulting view will be
   *     attached to the parent.
   */
  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflated view is returned rather than parent, so it can be cast below;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the ID from the lookup that ran last, so the error names the first view found missing.
    int id;
    missingId: {
      // Every view looked up here is kept in a field; any one of them missing aborts inflation.
      id = R.id.imageBox;
      CropImageView imageBox = ViewBindings.findChildViewById(root, id);
      if (imageBox == null) {
        break missingId;
      }

      id = R.id.recognize;
      MaterialButton recognizeButton = ViewBindings.findChildViewById(root, id);
      if (recognizeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_crop must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CropBinding((ConstraintLayout) root, imageBox, recognizeButton, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
