/*
 * Inflates the main menu layout and exposes its six cards as final fields: about us, feedback,
 * privacy and terms, rate us, share app and widget. inflate searches for each card ID in that
 * order. It returns a binding only when every card is found, and otherwise throws with the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * Root of the menu layout. getRoot returns it, and inflate fills it by casting the inflated
   * view.
   */
  public final LinearLayoutCompat rootView;

  public final MaterialCardView aboutUsCard;

  public final MaterialCardView feedbackCard;

  public final MaterialCardView privacyAndTermsCard;

  public final MaterialCardView rateUsCard;

  public final MaterialCardView shareAppCard;

  public final MaterialCardView widgetCard;

  public FragmentMainMenuBinding(
      LinearLayoutCompat rootView,
      MaterialCardView aboutUsCard,
      MaterialCardView feedbackCard,
      MaterialCardView privacyAndTermsCard,
      MaterialCardView rateUsCard,
      MaterialCardView shareAppCard,
      MaterialCardView widgetCard) {
    this.rootView = rootView;
    this.aboutUsCard = aboutUsCard;
    this.feedbackCard = feedbackCard;
    this.privacyAndTermsCard = privacyAndTermsCard;
    this.rateUsCard = rateUsCard;
    this.shareAppCard = shareAppCard;
    this.widgetCard = widgetCard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMainMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainMenuBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here even when a parent is given, so the parent only supplies
    // layout params. The attach flag alone decides whether addView follows.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      // Field names differ from the IDs. The aboutUs ID fills aboutUsCard, and the other five
      // cards follow the same pattern.
      id = R.id.aboutUs;
      MaterialCardView aboutUs = ViewBindings.findChildViewById(root, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.feedback;
      MaterialCardView feedback = ViewBindings.findChildViewById(root, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.privacyAndTerms;
      MaterialCardView privacyAndTerms = ViewBindings.findChildViewById(root, id);
      if (privacyAndTerms == null) {
        break missingId;
      }

      id = R.id.rateUs;
      MaterialCardView rateUs = ViewBindings.findChildViewById(root, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shareApp;
      MaterialCardView shareApp = ViewBindings.findChildViewById(root, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.widget;
      MaterialCardView widget = ViewBindings.findChildViewById(root, id);
      if (widget == null) {
        break missingId;
      }

      return new FragmentMainMenuBinding(
          (LinearLayoutCompat) root, aboutUs, feedback, privacyAndTerms, rateUs, shareApp, widget);
    }
    // getResourceName resolves the failing int ID back to its resource name, so the exception
    // shows the layout's ID name rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
