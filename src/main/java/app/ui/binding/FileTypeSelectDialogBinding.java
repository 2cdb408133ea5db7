/*
 * Inflates dialog_file_type_select and keeps its four option rows next to the LinearLayoutCompat
 * root: typeCamera, typeImage, typePdf and typeScan. Each row is a LinearLayoutCompat found by id.
 * The three-argument inflate looks all four up in that order and throws, naming the first one that
 * is absent. A returned binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class FileTypeSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat typeCamera;

  @NonNull
  public final LinearLayoutCompat typeImage;

  @NonNull
  public final LinearLayoutCompat typePdf;

  @NonNull
  public final LinearLayoutCompat typeScan;

  public FileTypeSelectDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat typeCamera, @NonNull LinearLayoutCompat typeImage,
      @NonNull LinearLayoutCompat typePdf, @NonNull LinearLayoutCompat typeScan) {
    this.rootView = rootView;
    this.typeCamera = typeCamera;
    this.typeImage = typeImage;
    this.typePdf = typePdf;
    this.typeScan = typeScan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. That root is what the cast
    // below expects.
    View root = inflater.inflate(R.layout.dialog_file_type_select, parent, false);
    // Requires a non-null parent when attachToParent is true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // If more than one row is missing, only the earliest in this order is reported. With
      // typeImage and typeScan both absent, the message names typeImage.
      id = R.id.typeCamera;
      LinearLayoutCompat typeCamera = ViewBindings.findChildViewById(root, id);
      if (typeCamera == null) {
        break missingId;
      }

      id = R.id.typeImage;
      LinearLayoutCompat typeImage = ViewBindings.findChildViewById(root, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typePdf;
      LinearLayoutCompat typePdf = ViewBindings.findChildViewById(root, id);
      if (typePdf == null) {
        break missingId;
      }

      id = R.id.typeScan;
      LinearLayoutCompat typeScan = ViewBindings.findChildViewById(root, id);
      if (typeScan == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayoutCompat
      // raises ClassCastException here.
      return new FileTypeSelectDialogBinding((LinearLayoutCompat) root, typeCamera, typeImage,
          typePdf, typeScan);
    }
    // id still holds the failed lookup, and its resource name goes into the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
