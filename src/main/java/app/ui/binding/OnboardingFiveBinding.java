package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/fragment_onboarding_5}. */
@SuppressWarnings("unchecked")
public final class OnboardingFiveBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.items}. */
  @NonNull
  public final LinearLayoutCompat items;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures they are non-null.
   */
  public OnboardingFiveBinding(@NonNull ConstraintLayout root, @NonNull LinearLayoutCompat items) {
    this.root = root;
    this.items = items;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static OnboardingFiveBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view instead of parent, which the cast below needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_5, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the ID of the lookup that ran last, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.items;
      LinearLayoutCompat items = ViewBindings.findChildViewById(root, id);
      if (items == null) {
        break missingId;
      }

      // subtitle and title are checked for presence only and not kept, but a missing one still
      // fails inflation.
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root of fragment_onboarding_5 must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new OnboardingFiveBinding((ConstraintLayout) root, items);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
