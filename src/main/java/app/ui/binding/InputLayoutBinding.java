package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/input_layout}. */
@SuppressWarnings("unchecked")
public final class InputLayoutBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final ConstraintLayout root;

  /** Binds to {@code R.id.attach}. */
  @NonNull
  public final MaterialCardView attachButton;

  /** Binds to {@code R.id.attachBox}. */
  @NonNull
  public final LinearLayoutCompat attachBox;

  /** Binds to {@code R.id.attachInfoFrame}. */
  @NonNull
  public final FrameLayout attachInfoFrame;

  /** Binds to {@code R.id.input}. */
  @NonNull
  public final AppCompatEditText input;

  /** Binds to {@code R.id.scan}. */
  @NonNull
  public final AppCompatImageView scanButton;

  /** Binds to {@code R.id.send}. */
  @NonNull
  public final MaterialCardView sendButton;

  /** Binds to {@code R.id.sendImg}. */
  @NonNull
  public final AppCompatImageView sendImage;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures each is non-null and
   * matches its ID.
   */
  public InputLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView attachButton, @NonNull LinearLayoutCompat attachBox,
      @NonNull FrameLayout attachInfoFrame, @NonNull AppCompatEditText input,
      @NonNull AppCompatImageView scanButton, @NonNull MaterialCardView sendButton,
      @NonNull AppCompatImageView sendImage) {
    this.root = root;
    this.attachButton = attachButton;
    this.attachBox = attachBox;
    this.attachInfoFrame = attachInfoFrame;
    this.input = input;
    this.scanButton = scanButton;
    this.sendButton = sendButton;
    this.sendImage = sendImage;
  }

  /**
   * Binds the given {@link View} to an instance of this class.
   *
   * <p>This is useful when a {@link View} has already been inflated.
   *
   * @param view the already inflated {@link View} to bind.
   * @return a newly-created binding instance.
   * @throws NullPointerException if any of the required views are null.
   */
  @NonNull
  public static InputLayoutBinding bind(@NonNull View view) {
    // The error message relies on id holding the last ID looked up, which is the first one found
    // missing.
    int id;
    missingId: {
      // view must be the root of input_layout itself, for example the included view that
      // ChatBinding passes in, because its children are searched and it is cast below.
      id = R.id.attach;
      MaterialCardView attachButton = ViewBindings.findChildViewById(view, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachBox;
      LinearLayoutCompat attachBox = ViewBindings.findChildViewById(view, id);
      if (attachBox == null) {
        break missingId;
      }

      id = R.id.attachInfoFrame;
      FrameLayout attachInfoFrame = ViewBindings.findChildViewById(view, id);
      if (attachInfoFrame == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }

      // inputBox is checked for presence only and is not stored, but a missing one still aborts
      // binding.
      id = R.id.inputBox;
      MaterialCardView inputBox = ViewBindings.findChildViewById(view, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatImageView scanButton = ViewBindings.findChildViewById(view, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialCardView sendButton = ViewBindings.findChildViewById(view, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendImg;
      AppCompatImageView sendImage = ViewBindings.findChildViewById(view, id);
      if (sendImage == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InputLayoutBinding((ConstraintLayout) view, attachButton, attachBox,
          attachInfoFrame, input, scanButton, sendButton, sendImage);
    }
    // The resource name comes from the bound view's own resources, so no inflater is needed on
    // this path.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view instead of parent, which is what bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.input_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and included copies of this layout go through the same checks in bind.
    return bind(root);
  }
}
