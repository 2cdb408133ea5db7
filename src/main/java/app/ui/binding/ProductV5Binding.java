/*
 * Inflates the product_v5 layout and keeps the card, period text, price, save-percent text and
 * save-percent box. The lookup list and constructor arguments match ProductV2Binding one for one,
 * and only the layout resource differs. Ten IDs must be present, of which five are stored. Lookup
 * stops at the first missing ID and reports it by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class ProductV5Binding implements ViewBinding {
  /**
   * Cast from the inflated view in inflate, so the product_v5 root element must be a
   * ConstraintLayout or inflate throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final MaterialTextView periodText;

  public final MaterialTextView price;

  public final MaterialTextView savePercent;

  public final MaterialCardView savePercentBox;

  public ProductV5Binding(
      ConstraintLayout rootView,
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

  public static ProductV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductV5Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the explicit addView attaches it only when
    // requested. A null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.product_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      // checkImg, periodWeekTxt, sidePrice, sideVerPriceSpace and weeklyAccessTxt only need to be
      // present; none of them reaches the constructor.
      id = R.id.checkImg;
      AppCompatImageView checkImg = ViewBindings.findChildViewById(root, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.periodText;
      MaterialTextView periodText = ViewBindings.findChildViewById(root, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.periodWeekTxt;
      MaterialTextView periodWeekTxt = ViewBindings.findChildViewById(root, id);
      if (periodWeekTxt == null) {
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

      id = R.id.sidePrice;
      MaterialTextView sidePrice = ViewBindings.findChildViewById(root, id);
      if (sidePrice == null) {
        break missingId;
      }

      id = R.id.sideVerPriceSpace;
      Space sideVerPriceSpace = ViewBindings.findChildViewById(root, id);
      if (sideVerPriceSpace == null) {
        break missingId;
      }

      id = R.id.weeklyAccessTxt;
      MaterialTextView weeklyAccessTxt = ViewBindings.findChildViewById(root, id);
      if (weeklyAccessTxt == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Because periodText, price and savePercent
      // share one type, a swapped argument would still compile, so the order must track the
      // constructor's parameters.
      return new ProductV5Binding(
          (ConstraintLayout) root, cardView, periodText, price, savePercent, savePercentBox);
    }
    // Example: if the layout lacks savePercentBox, the first six lookups succeed and the seventh
    // breaks out with id set to that ID, so the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
