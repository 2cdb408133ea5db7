/*
 * Inflates the attach-image layout and keeps typed references to its card root and three children:
 * a progress indicator and two image views. The one-argument inflate forwards to the
 * three-argument one with no parent. That method inflates, attaches on request, casts the root,
 * then resolves each child, and either returns a fully populated binding or throws. The
 * constructor only stores what it receives, so each final field is set exactly once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class AttachImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers place it on screen themselves unless inflate attached it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircularProgressIndicator attachProgress;

  @NonNull
  public final AppCompatImageView attachedImage;

  @NonNull
  public final AppCompatImageView removeAttached;

  public AttachImageBinding(@NonNull MaterialCardView rootView,
      @NonNull CircularProgressIndicator attachProgress, @NonNull AppCompatImageView attachedImage,
      @NonNull AppCompatImageView removeAttached) {
    this.rootView = rootView;
    this.attachProgress = attachProgress;
    this.attachedImage = attachedImage;
    this.removeAttached = removeAttached;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the root get layout params that match
    // that container.
    View rootView = inflater.inflate(R.layout.layout_attach_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(rootView);
    }
    // This cast runs before any child lookup, so a root of another type fails with
    // ClassCastException instead of the missing-ID message.
    MaterialCardView rootCard = (MaterialCardView) rootView;
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.attachProgress;
      CircularProgressIndicator attachProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachProgress == null) {
        break missingId;
      }

      id = R.id.attachedImage;
      AppCompatImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.removeAttached;
      AppCompatImageView removeAttached = ViewBindings.findChildViewById(rootView, id);
      if (removeAttached == null) {
        break missingId;
      }

      return new AttachImageBinding(rootCard, attachProgress, attachedImage,
          removeAttached);
    }
    // getResourceName returns the full package:type/entry form, so a missing removeAttached yields
    // a message ending in id/removeAttached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
