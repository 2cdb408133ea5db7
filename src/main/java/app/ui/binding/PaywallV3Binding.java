/*
 * Inflates the third paywall layout and exposes its constraint-layout root plus twelve children as
 * final fields. These include a horizontal feature scroller, the product container, the continue
 * card and text, restore and close controls, a trial switch with its card, and one combined
 * privacy-and-terms text. Its three-argument inflate resolves twenty-five descendants in a fixed
 * order, requires all of them, and keeps only those twelve. The first absent ID ends the sequence
 * with a NullPointerException that names it. The root is cast to ConstraintLayout only once every
 * lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class PaywallV3Binding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast performed in inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  /**
   * A HorizontalScrollView, so its content scrolls sideways; PaywallV2Binding has no counterpart
   * field.
   */
  @NonNull
  public final HorizontalScrollView featureScroller;

  @NonNull
  public final FrameLayout glareFrame;

  /**
   * One TextView where PaywallV2Binding and PaywallV4Binding keep separate privacy and terms
   * views.
   */
  @NonNull
  public final TextView privacyAndTerms;

  /**
   * Container for the product entries; the binding itself adds no children to it.
   */
  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Same external SwitchButton type as in PaywallV2Binding; its enclosing card trialSwitchBox is
   * kept as a separate field.
   */
  @NonNull
  public final SwitchButton trialSwitch;

  @NonNull
  public final MaterialCardView trialSwitchBox;

  /**
   * Parameter order mirrors the field order. No checks run here, so only inflate ensures the views
   * were all found under one root.
   */
  public PaywallV3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull HorizontalScrollView featureScroller, @NonNull FrameLayout glareFrame,
      @NonNull TextView privacyAndTerms, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialCardView restore,
      @NonNull FrameLayout topBar, @NonNull SwitchButton trialSwitch,
      @NonNull MaterialCardView trialSwitchBox) {
    this.rootView = rootView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.featureScroller = featureScroller;
    this.glareFrame = glareFrame;
    this.privacyAndTerms = privacyAndTerms;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.topBar = topBar;
    this.trialSwitch = trialSwitch;
    this.trialSwitchBox = trialSwitchBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only while inflating, not for attachment; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.activity_paywall_3, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Required though not stored. Thirteen of the twenty-five IDs behave this way:
      // arrow_continue, conditions, the ic and img1 images, subsDescription, and the three
      // subtitle and three title texts.
      id = R.id.arrow_continue;
      AppCompatImageView arrowContinue = ViewBindings.findChildViewById(rootView, id);
      if (arrowContinue == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialCardView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueText;
      MaterialTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.featureScroller;
      // The lookup's result is cast to HorizontalScrollView at this assignment, so a different
      // view class under featureScroller throws ClassCastException rather than reaching the
      // missing-ID message.
      HorizontalScrollView featureScroller = ViewBindings.findChildViewById(rootView, id);
      if (featureScroller == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      TextView privacyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndTerms == null) {
        break missingId;
      }

      id = R.id.productsBox;
      LinearLayoutCompat productsBox = ViewBindings.findChildViewById(rootView, id);
      if (productsBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore;
      MaterialCardView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.subsDescription;
      TextView subsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subsDescription == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      AppCompatTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      AppCompatTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.trialSwitch;
      SwitchButton trialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitch == null) {
        break missingId;
      }

      id = R.id.trialSwitchBox;
      MaterialCardView trialSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitchBox == null) {
        break missingId;
      }

      // Reached only when all twenty-five views exist; the ConstraintLayout cast of the root can
      // still throw ClassCastException.
      return new PaywallV3Binding((ConstraintLayout) rootView, close, continueBtn, continueText,
          featureScroller, glareFrame, privacyAndTerms, productsBox, progressBar, restore, topBar,
          trialSwitch, trialSwitchBox);
    }
    // id holds the last ID tried, which is the absent one. A missing title2, say, yields a message
    // ending in id/title2, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
