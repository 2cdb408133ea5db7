/*
 * Wraps the activity_paywall_1 layout, exposing its ConstraintLayout root and thirteen child views
 * as final fields. inflate checks twenty-two ids in a fixed order; only when all are found does it
 * hand thirteen of them to the constructor. The other nine, namely arrow_continue, content, the
 * four icon ids, title, trialSwitchTitle and vertCenterGuide, must be in the layout but stay out
 * of reach through the binding. The first id that is not found ends inflate with a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class Paywall1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAnytime;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialCardView restore;

  @NonNull
  public final TextView terms;

  @NonNull
  public final FrameLayout topBar;

  /**
   * trialSwitch has the SwitchButton type from the switchbutton library, so the layout must
   * declare that class under this id for the typed lookup to succeed.
   */
  @NonNull
  public final SwitchButton trialSwitch;

  @NonNull
  public final MaterialCardView trialSwitchBox;

  public Paywall1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAnytime,
      @NonNull AppCompatImageView close, @NonNull TextView conditions,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull LinearLayoutCompat productsBox,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialCardView restore,
      @NonNull TextView terms, @NonNull FrameLayout topBar, @NonNull SwitchButton trialSwitch,
      @NonNull MaterialCardView trialSwitchBox) {
    this.rootView = rootView;
    this.cancelAnytime = cancelAnytime;
    this.close = close;
    this.conditions = conditions;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.restore = restore;
    this.terms = terms;
    this.topBar = topBar;
    this.trialSwitch = trialSwitch;
    this.trialSwitchBox = trialSwitchBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Paywall1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paywall1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate takes layout parameters from parent without attaching, then adds the root itself
    // when attachToParent is true. That step precedes the id checks, so a failed check leaves the
    // root attached, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_paywall_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_continue;
      AppCompatImageView arrowContinue = ViewBindings.findChildViewById(root, id);
      if (arrowContinue == null) {
        break missingId;
      }

      id = R.id.cancelAnytime;
      TextView cancelAnytime = ViewBindings.findChildViewById(root, id);
      if (cancelAnytime == null) {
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

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(root, id);
      if (glareFrame == null) {
        break missingId;
      }

      // The four icon ids are checked one after another. If icon_1 and icon_2 resolve but icon_3
      // does not, the break leaves id at R.id.icon_3, and the message names icon_3 even if icon_4
      // is also missing.
      id = R.id.icon_1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(root, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(root, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(root, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(root, id);
      if (icon4 == null) {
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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(root, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      // title is assigned to a MaterialTextView, so the generic lookup casts to that class; a
      // plainer TextView under this id would throw a ClassCastException rather than reach the null
      // check.
      MaterialTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(root, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.trialSwitch;
      SwitchButton trialSwitch = ViewBindings.findChildViewById(root, id);
      if (trialSwitch == null) {
        break missingId;
      }

      id = R.id.trialSwitchBox;
      MaterialCardView trialSwitchBox = ViewBindings.findChildViewById(root, id);
      if (trialSwitchBox == null) {
        break missingId;
      }

      id = R.id.trialSwitchTitle;
      AppCompatTextView trialSwitchTitle = ViewBindings.findChildViewById(root, id);
      if (trialSwitchTitle == null) {
        break missingId;
      }

      // A Guideline is a child view of the ConstraintLayout, so it is found by the same child
      // search and counts as required like any other id.
      id = R.id.vertCenterGuide;
      Guideline vertCenterGuide = ViewBindings.findChildViewById(root, id);
      if (vertCenterGuide == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. cancelAnytime, conditions and
      // terms are all TextView; continueBtn, restore and trialSwitchBox are all MaterialCardView;
      // and glareFrame and topBar are both FrameLayout. A swap inside any of these groups still
      // compiles but binds the wrong views.
      return new Paywall1Binding((ConstraintLayout) root, cancelAnytime, close, conditions,
          continueBtn, continueText, glareFrame, productsBox, progressBar, restore, terms, topBar,
          trialSwitch, trialSwitchBox);
    }
    // The resource lookup goes through the inflated root, so the name resolves against the same
    // resources the layout came from.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
