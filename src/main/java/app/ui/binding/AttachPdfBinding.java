/*
 * Inflates the PDF attachment layout and keeps its constraint-layout root plus five children as
 * final fields: a progress indicator, an image view, two text views and a second image view. The
 * three-argument inflate does all the work. It inflates detached, attaches on request, then
 * resolves children in a fixed order, aborting with a NullPointerException that names the first
 * absent ID. The one-argument overload passes no parent, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class AttachPdfBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because inflate casts the inflated root to it before constructing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator attachProgress;

  @NonNull
  public final AppCompatImageView attachedImage;

  @NonNull
  public final AppCompatTextView infoPdf;

  @NonNull
  public final AppCompatTextView namePdf;

  @NonNull
  public final AppCompatImageView removeAttached;

  public AttachPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator attachProgress, @NonNull AppCompatImageView attachedImage,
      @NonNull AppCompatTextView infoPdf, @NonNull AppCompatTextView namePdf,
      @NonNull AppCompatImageView removeAttached) {
    this.rootView = rootView;
    this.attachProgress = attachProgress;
    this.attachedImage = attachedImage;
    this.infoPdf = infoPdf;
    this.namePdf = namePdf;
    this.removeAttached = removeAttached;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_attach_pdf, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(rootView);
    }
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // attachBox must be present or inflation fails, yet neither a field nor a constructor
      // parameter holds it.
      id = R.id.attachBox;
      MaterialCardView attachBox = ViewBindings.findChildViewById(rootView, id);
      if (attachBox == null) {
        break missingId;
      }

      id = R.id.attachProgress;
      // The generic lookup casts to the local's type, so a view with this ID of another class
      // throws ClassCastException rather than counting as missing.
      CircularProgressIndicator attachProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachProgress == null) {
        break missingId;
      }

      id = R.id.attachedImage;
      AppCompatImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.infoPdf;
      AppCompatTextView infoPdf = ViewBindings.findChildViewById(rootView, id);
      if (infoPdf == null) {
        break missingId;
      }

      id = R.id.namePdf;
      AppCompatTextView namePdf = ViewBindings.findChildViewById(rootView, id);
      if (namePdf == null) {
        break missingId;
      }

      id = R.id.removeAttached;
      AppCompatImageView removeAttached = ViewBindings.findChildViewById(rootView, id);
      if (removeAttached == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so with a wrong root type a missing
      // child is still reported first, unlike AttachImageBinding, which casts before its lookups.
      return new AttachPdfBinding((ConstraintLayout) rootView, attachProgress, attachedImage,
          infoPdf, namePdf, removeAttached);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
