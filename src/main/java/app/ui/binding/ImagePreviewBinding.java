package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/activity_image_preview}. */
@SuppressWarnings("unchecked")
public final class ImagePreviewBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.imageView}. */
  @NonNull
  public final AppCompatImageView imageView;

  /** Binds to {@code R.id.share}. */
  @NonNull
  public final MaterialButton shareButton;

  /** Binds to {@code R.id.toolbar}. */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures they are non-null.
   */
  public ImagePreviewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView,
      @NonNull MaterialButton shareButton, @NonNull Toolbar toolbar) {
    this.root = root;
    this.imageView = imageView;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated view is returned rather than parent, so the cast below works;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the ID of the lookup that ran last, so the thrown message names the first view
    // found missing.
    int id;
    missingId: {
      // actionBox is checked for presence only and is not stored, yet its absence still fails
      // inflation.
      id = R.id.actionBox;
      LinearLayoutCompat actionBox = ViewBindings.findChildViewById(root, id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton shareButton = ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_image_preview must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ImagePreviewBinding((ConstraintLayout) root, imageView, shareButton, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
