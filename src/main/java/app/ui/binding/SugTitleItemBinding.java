/*
 * Wraps the item_sug_title layout: a FrameLayout root containing a ConstraintLayout box, an image
 * icon and a text view, each exposed as a final field. inflate finds the three ids in the order
 * box, icon, textView and passes them to the constructor only when all exist. Otherwise it throws
 * a NullPointerException naming the first missing one. The one-argument inflate inflates without a
 * parent and leaves the root detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class SugTitleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView textView;

  public SugTitleItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout box,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.box = box;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SugTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SugTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent only supplies layout parameters. It
    // is then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sug_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box;
      // The search covers every view under the root, so box is found even though icon and textView
      // may sit inside it rather than directly under the root.
      ConstraintLayout box = ViewBindings.findChildViewById(root, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; a different root class
      // throws a ClassCastException here.
      return new SugTitleItemBinding((FrameLayout) root, box, icon, textView);
    }
    // Example: with box present and icon missing, the break leaves id at R.id.icon, so the message
    // names icon, not textView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
