package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/fragment_onboarding_3}. */
@SuppressWarnings("unchecked")
public final class OnboardingThreeBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.i1}. */
  @NonNull
  public final LinearLayoutCompat item1;

  /** Binds to {@code R.id.i2}. */
  @NonNull
  public final LinearLayoutCompat item2;

  /** Binds to {@code R.id.i3}. */
  @NonNull
  public final LinearLayoutCompat item3;

  /**
   * Stores the views as given, with no checks; only inflate guarantees that each one is non-null
   * and matches its ID.
   */
  public OnboardingThreeBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat i1, @NonNull LinearLayoutCompat i2,
      @NonNull LinearLayoutCompat i3) {
    this.root = root;
    this.item1 = i1;
    this.item2 = i2;
    this.item3 = i3;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static OnboardingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so layout params declared on the root of the XML are not applied.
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
  public static OnboardingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflated view, not parent, the return value, which the cast below
    // relies on; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Always holds the ID of the lookup that ran last, so after a break it names the first view
    // found missing.
    int id;
    missingId: {
      // content, continueBtn, facePrivacy, img, textBox and version are checked for presence only
      // and are not kept, but a missing one still aborts inflation.
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.i1;
      LinearLayoutCompat i1 = ViewBindings.findChildViewById(root, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      LinearLayoutCompat i2 = ViewBindings.findChildViewById(root, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      LinearLayoutCompat i3 = ViewBindings.findChildViewById(root, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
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

      // The root of fragment_onboarding_3 must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new OnboardingThreeBinding((ConstraintLayout) root, i1, i2, i3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
