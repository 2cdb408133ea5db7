/*
 * Inflates message_user and keeps only the body text view besides the ConstraintLayout root. The
 * three-argument inflate still checks eight ids in a fixed order: body, bodyBox, fileBox,
 * filePreview, filePreviewBox, imagePreview, infoPdf and namePdf. The layout must contain all of
 * them, or inflation throws. Seven of them are dropped after their null checks and cannot be
 * reached through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class MessageUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  public MessageUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root rather than the parent. The
    // lookups and cast need that root.
    View root = inflater.inflate(R.layout.message_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(root, id);
      if (body == null) {
        break missingId;
      }

      // From here on, each view is looked up only to confirm it exists. A layout missing bodyBox
      // still fails even though body was found.
      id = R.id.bodyBox;
      LinearLayoutCompat bodyBox = ViewBindings.findChildViewById(root, id);
      if (bodyBox == null) {
        break missingId;
      }

      id = R.id.fileBox;
      ConstraintLayout fileBox = ViewBindings.findChildViewById(root, id);
      if (fileBox == null) {
        break missingId;
      }

      id = R.id.filePreview;
      AppCompatImageView filePreview = ViewBindings.findChildViewById(root, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.filePreviewBox;
      MaterialCardView filePreviewBox = ViewBindings.findChildViewById(root, id);
      if (filePreviewBox == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ShapeableImageView imagePreview = ViewBindings.findChildViewById(root, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.infoPdf;
      AppCompatTextView infoPdf = ViewBindings.findChildViewById(root, id);
      if (infoPdf == null) {
        break missingId;
      }

      id = R.id.namePdf;
      AppCompatTextView namePdf = ViewBindings.findChildViewById(root, id);
      if (namePdf == null) {
        break missingId;
      }

      // Only body is passed on. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new MessageUserBinding((ConstraintLayout) root, body);
    }
    // id names the first lookup that returned null. For example, with fileBox and namePdf both
    // absent, the message names fileBox.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
