/*
 * Wraps the item_history_detail layout, a FrameLayout holding two text views, botBody and
 * userBody, which it exposes as final fields. The static inflate methods build the view tree,
 * check that both ids exist, and only then call the constructor. A missing id ends in a
 * NullPointerException that names it, so inflate never returns a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class HistoryDetailItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView botBody;

  @NonNull
  public final AppCompatTextView userBody;

  public HistoryDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView botBody, @NonNull AppCompatTextView userBody) {
    this.rootView = rootView;
    this.botBody = botBody;
    this.userBody = userBody;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. The attach is done by hand just below, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.botBody;
      AppCompatTextView botBody = ViewBindings.findChildViewById(root, id);
      if (botBody == null) {
        break missingId;
      }

      id = R.id.userBody;
      AppCompatTextView userBody = ViewBindings.findChildViewById(root, id);
      if (userBody == null) {
        break missingId;
      }

      return new HistoryDetailItemBinding((FrameLayout) root, botBody, userBody);
    }
    // The id holds the last value assigned before the break: if botBody is found but userBody is
    // not, the message carries the full resource name of userBody.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
