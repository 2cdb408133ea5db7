package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/activity_history}. */
@SuppressWarnings("unchecked")
public final class HistoryBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.backBtn}. */
  @NonNull
  public final AppCompatImageView backButton;

  /** Binds to {@code R.id.recycler}. */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures they are non-null.
   */
  public HistoryBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backButton,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.backButton = backButton;
    this.recycler = recycler;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new view rather than parent, so it can be cast; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // After a break, id is the ID whose lookup returned null, and the error reports it.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }

      // toolbar is checked for presence only and is not stored, yet it must exist for inflation to
      // succeed.
      id = R.id.toolbar;
      MaterialTextView toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_history must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new HistoryBinding((ConstraintLayout) root, backButton, recycler);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
