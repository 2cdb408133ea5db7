package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/fragment_onboarding_4}. */
@SuppressWarnings("unchecked")
public final class OnboardingFourBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.scrollView}. */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores the views as given; it does not verify them, so callers other than inflate must pass
   * matching views.
   */
  public OnboardingFourBinding(@NonNull ConstraintLayout root, @NonNull ScrollView scrollView) {
    this.root = root;
    this.scrollView = scrollView;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static OnboardingFourBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value so it can be cast; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_4, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // After a break, id still holds the ID whose lookup returned null, and the error names it.
    int id;
    missingId: {
      // continueBtn, facePrivacy, textBox and version are checked for presence only; none is kept,
      // but each is still required.
      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(root, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.facePrivacy;
      TextView facePrivacy = ViewBindings.findChildViewById(root, id);
      if (facePrivacy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = ViewBindings.findChildViewById(root, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = ViewBindings.findChildViewById(root, id);
      if (version == null) {
        break missingId;
      }

      // The root of fragment_onboarding_4 must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new OnboardingFourBinding((ConstraintLayout) root, scrollView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
