/*
 * Binds the photo crop layout: a ConstraintLayout root with a CropImageView and retake, confirm
 * and close controls. inflate inflates the layout, attaches it to parent when asked, and looks up
 * each child in turn. A missing child stops the lookup, and inflate throws a NullPointerException
 * that names that child's resource. The field names differ from the ids for three of the controls:
 * retakeButton comes from R.id.retake, confirmButton from R.id.confirm and closeButton from
 * R.id.close.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import uz.yordamchi.azizbek.R;

/**
 * Binding for R.layout.activity_attached_crop.
 */
public final class AttachedCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialButton retakeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView closeButton;

  private AttachedCropBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropImageView,
      @NonNull MaterialButton retakeButton, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.retakeButton = retakeButton;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachedCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachedCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps lookup and attachment separate. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_attached_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run cropImageView, retake, confirm and close in that order. id is updated before
    // each lookup, so on failure it names the first missing view.
    int id = R.id.cropImageView;
    CropImageView cropImageView = ViewBindings.findChildViewById(root, id);
    if (cropImageView != null) {
      id = R.id.retake;
      MaterialButton retakeButton = ViewBindings.findChildViewById(root, id);
      if (retakeButton != null) {
        id = R.id.confirm;
        MaterialButton confirmButton = ViewBindings.findChildViewById(root, id);
        if (confirmButton != null) {
          id = R.id.close;
          AppCompatImageView closeButton = ViewBindings.findChildViewById(root, id);
          if (closeButton != null) {
            // The root is cast to ConstraintLayout, the type of the layout's top view.
            return new AttachedCropBinding((ConstraintLayout) root, cropImageView, retakeButton,
                confirmButton, closeButton);
          }
        }
      }
    }
    // Only the first missing view is reported, even if later ones are also absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
