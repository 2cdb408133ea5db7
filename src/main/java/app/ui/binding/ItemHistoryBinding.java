package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/item_history}. */
@SuppressWarnings("unchecked")
public final class ItemHistoryBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final FrameLayout root;

  /** Binds to {@code R.id.body}. */
  @NonNull
  public final AppCompatTextView body;

  /** Binds to {@code R.id.more}. */
  @NonNull
  public final AppCompatImageView moreButton;

  /** Binds to {@code R.id.time}. */
  @NonNull
  public final AppCompatTextView time;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures they are non-null.
   */
  public ItemHistoryBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView body,
      @NonNull AppCompatImageView moreButton, @NonNull AppCompatTextView time) {
    this.root = root;
    this.body = body;
    this.moreButton = moreButton;
    this.time = time;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new view rather than parent, so it can be cast; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the ID of the lookup that ran last, so the error names the first view found
    // missing.
    int id;
    missingId: {
      // All three views are kept in fields, and any one of them missing aborts inflation.
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(root, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(root, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      // The root of item_history must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemHistoryBinding((FrameLayout) root, body, moreButton, time);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
