package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/activity_chat}. */
@SuppressWarnings("unchecked")
public final class ChatBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final RelativeLayout root;

  /** Binds to {@code R.id.close}. */
  @NonNull
  public final AppCompatImageView closeButton;

  /** Binds to {@code R.id.divider}. */
  @NonNull
  public final FrameLayout divider;

  /** Binds to {@code R.id.export}. */
  @NonNull
  public final AppCompatImageView exportButton;

  /** Binds to {@code R.id.inputLayout}. */
  @NonNull
  public final InputLayoutBinding inputLayout;

  /** Binds to {@code R.id.moreMenu}. */
  @NonNull
  public final AppCompatImageView moreButton;

  /** Binds to {@code R.id.premium}. */
  @NonNull
  public final AppCompatImageView premiumButton;

  /** Binds to {@code R.id.recycler}. */
  @NonNull
  public final RecyclerView recycler;

  /** Binds to {@code R.id.scrollDownBtn}. */
  @NonNull
  public final MaterialCardView scrollDownButton;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures each is non-null
   * and of the right type.
   */
  public ChatBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout divider, @NonNull AppCompatImageView exportButton,
      @NonNull InputLayoutBinding inputLayout, @NonNull AppCompatImageView moreButton,
      @NonNull AppCompatImageView premiumButton, @NonNull RecyclerView recycler,
      @NonNull MaterialCardView scrollDownButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.divider = divider;
    this.exportButton = exportButton;
    this.inputLayout = inputLayout;
    this.moreButton = moreButton;
    this.premiumButton = premiumButton;
    this.recycler = recycler;
    this.scrollDownButton = scrollDownButton;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the new view instead of parent, so it can be cast to
    // RelativeLayout; parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the ID looked up most recently; the throw after the block reports it as the missing
    // view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported.
      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.export;
      AppCompatImageView exportButton = ViewBindings.findChildViewById(root, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(root, id);
      if (inputLayout == null) {
        break missingId;
      }
      // The included layout is bound here, before moreMenu and later IDs are checked, so a missing
      // child inside it throws from bind with that child's ID.
      InputLayoutBinding inputLayoutBinding = InputLayoutBinding.bind(inputLayout);

      id = R.id.moreMenu;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(root, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.premium;
      AppCompatImageView premiumButton = ViewBindings.findChildViewById(root, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(root, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollDownBtn;
      MaterialCardView scrollDownButton = ViewBindings.findChildViewById(root, id);
      if (scrollDownButton == null) {
        break missingId;
      }

      // toolbar is checked for presence only and is not stored, yet its absence still fails
      // inflation.
      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_chat must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ChatBinding((RelativeLayout) root, closeButton, divider, exportButton,
          inputLayoutBinding, moreButton, premiumButton, recycler, scrollDownButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
