/*
 * Inflates dialog_progress and keeps the LinearProgressIndicator and its title text next to the
 * LinearLayoutCompat root. inflate looks up progress and then title, and throws naming the first
 * one absent. A returned instance therefore has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

/**
 * Binding for R.layout.dialog_progress: the progress bar and its title.
 */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView title;

  public ProgressDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root, which the cast below expects.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // The parent must be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The order decides the reported view. If both views are missing, progress is named, because
      // id is set to it first.
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new ProgressDialogBinding((LinearLayoutCompat) root, progress, title);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
