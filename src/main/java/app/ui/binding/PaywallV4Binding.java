/*
 * Inflates the fourth paywall layout and exposes its constraint-layout root plus eleven children
 * as final fields. These are the close and restore icons, the continue card and text, the edge and
 * glare frames, privacy and terms texts, the product container, a progress indicator and the top
 * bar. Unlike the second and third paywall bindings, it has no trial switch, and restore is an
 * image view rather than a card. The three-argument inflate requires sixteen descendants, keeps
 * eleven, and throws a NullPointerException naming the first one missing.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class PaywallV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  /**
   * A FrameLayout that neither PaywallV2Binding nor PaywallV3Binding has.
   */
  @NonNull
  public final FrameLayout edgeBox;

  @NonNull
  public final FrameLayout glareFrame;

  /**
   * privacy and terms are AppCompatTextView here, whereas PaywallV2Binding types them as plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * An AppCompatImageView here, so code written against PaywallV2Binding or PaywallV3Binding,
   * where restore is a MaterialCardView, cannot share this field's type.
   */
  @NonNull
  public final AppCompatImageView restore;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Eleven child views follow the root in field order; nothing is validated, so only inflate ties
   * them to one layout.
   */
  public PaywallV4Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout edgeBox, @NonNull FrameLayout glareFrame,
      @NonNull AppCompatTextView privacy, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatImageView restore,
      @NonNull AppCompatTextView terms, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.edgeBox = edgeBox;
    this.glareFrame = glareFrame;
    this.privacy = privacy;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.terms = terms;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added below, and parent must then
    // be non-null.
    View rootView = inflater.inflate(R.layout.activity_paywall_4, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Must exist though no field keeps it; conditions, selectYourPlan, subsDescription and title
      // are likewise checked only for presence.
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

      id = R.id.edgeBox;
      FrameLayout edgeBox = ViewBindings.findChildViewById(rootView, id);
      if (edgeBox == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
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
      AppCompatImageView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.selectYourPlan;
      // Looked up as ConstraintLayout, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      ConstraintLayout selectYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectYourPlan == null) {
        break missingId;
      }

      id = R.id.subsDescription;
      TextView subsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subsDescription == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all sixteen lookups succeed.
      return new PaywallV4Binding((ConstraintLayout) rootView, close, continueBtn, continueText,
          edgeBox, glareFrame, privacy, productsBox, progressBar, restore, terms, topBar);
    }
    // id is left at the failed lookup. If edgeBox were absent, the message would end in
    // id/edgeBox, and later IDs such as glareFrame would go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
