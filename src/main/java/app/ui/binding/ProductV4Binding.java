/*
 * Inflates the product_v4 layout, whose root is a FrameLayout, and keeps the card, period text,
 * price and save-percent views. inflate checks eight IDs in order. The cancel-anytime text, the
 * check image and the trial text view are required but not stored. It returns a binding only when
 * every lookup succeeds, and otherwise throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class ProductV4Binding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the ConstraintLayout roots of the V2 and V5 product
   * layouts, so inflate casts to this type.
   */
  public final FrameLayout rootView;

  public final MaterialCardView cardView;

  public final MaterialTextView periodText;

  public final MaterialTextView price;

  public final MaterialTextView savePercent;

  public final MaterialCardView savePercentBox;

  public ProductV4Binding(
      FrameLayout rootView,
      MaterialCardView cardView,
      MaterialTextView periodText,
      MaterialTextView price,
      MaterialTextView savePercent,
      MaterialCardView savePercentBox) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.periodText = periodText;
    this.price = price;
    this.savePercent = savePercent;
    this.savePercentBox = savePercentBox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProductV4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductV4Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      // The lookup order starts with cancelAnytime, so a layout missing it reports that ID even if
      // other required views are also absent.
      id = R.id.cancelAnytime;
      MaterialTextView cancelAnytime = ViewBindings.findChildViewById(root, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(root, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.periodText;
      MaterialTextView periodText = ViewBindings.findChildViewById(root, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.savePercent;
      MaterialTextView savePercent = ViewBindings.findChildViewById(root, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.savePercentBox;
      MaterialCardView savePercentBox = ViewBindings.findChildViewById(root, id);
      if (savePercentBox == null) {
        break missingId;
      }

      id = R.id.trialTextView;
      MaterialTextView trialTextView = ViewBindings.findChildViewById(root, id);
      if (trialTextView == null) {
        break missingId;
      }

      // Only five of the eight found views go to the constructor. The rest were looked up to
      // enforce that they are present.
      return new ProductV4Binding(
          (FrameLayout) root, cardView, periodText, price, savePercent, savePercentBox);
    }
    // id still holds the ID assigned just before the failed lookup, which getResourceName converts
    // into the resource's full name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
