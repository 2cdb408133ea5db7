/*
 * Wraps the activity_paywall_10 layout: its ConstraintLayout root and ten child views are exposed
 * as final fields. inflate looks up twenty ids in a fixed order and builds the binding only after
 * every one is found. Ten of those views, such as arrow_continue, min, sec and title, must exist
 * but are not passed to the constructor, so callers cannot reach them through the binding. The
 * first id that is not found aborts inflate with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class Paywall10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView privacyAndTerms;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final FrameLayout topBar;

  public Paywall10Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull AppCompatTextView priceText,
      @NonNull TextView privacyAndTerms, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialCardView restore,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.priceText = priceText;
    this.privacyAndTerms = privacyAndTerms;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Paywall10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paywall10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that parent supplies layout parameters
    // only. The attach step follows, and it runs before any id check, so a failed check still
    // leaves the root inside parent.
    View root = inflater.inflate(R.layout.activity_paywall_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // arrow_continue is looked up only to prove it exists, as are conditions, content, giftIcon,
      // min, offerInfoBox, sec, subsDescription, timeDivider and title further down.
      id = R.id.arrow_continue;
      // findChildViewById is generic, so the assignment casts the found view to the declared type;
      // if the layout declares a different class under this id, the lookup throws a
      // ClassCastException instead of reaching the null check.
      AppCompatImageView arrowContinue = ViewBindings.findChildViewById(root, id);
      if (arrowContinue == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(root, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialCardView continueBtn = ViewBindings.findChildViewById(root, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueText;
      MaterialTextView continueText = ViewBindings.findChildViewById(root, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(root, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(root, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatTextView min = ViewBindings.findChildViewById(root, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.offerInfoBox;
      LinearLayoutCompat offerInfoBox = ViewBindings.findChildViewById(root, id);
      if (offerInfoBox == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      TextView privacyAndTerms = ViewBindings.findChildViewById(root, id);
      if (privacyAndTerms == null) {
        break missingId;
      }

      id = R.id.productsBox;
      LinearLayoutCompat productsBox = ViewBindings.findChildViewById(root, id);
      if (productsBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore;
      MaterialCardView restore = ViewBindings.findChildViewById(root, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.sec;
      AppCompatTextView sec = ViewBindings.findChildViewById(root, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.subsDescription;
      TextView subsDescription = ViewBindings.findChildViewById(root, id);
      if (subsDescription == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      AppCompatTextView timeDivider = ViewBindings.findChildViewById(root, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. continueBtn and restore are
      // both MaterialCardView, and glareFrame and topBar are both FrameLayout, so swapping either
      // pair still compiles but binds the wrong views.
      return new Paywall10Binding((ConstraintLayout) root, close, continueBtn, continueText,
          glareFrame, priceText, privacyAndTerms, productsBox, progressBar, restore, topBar);
    }
    // Example: if every id up to productsBox resolves and progressBar is missing, id equals
    // R.id.progressBar here. The message then ends with its full resource name, in the
    // package:id/progressBar form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
