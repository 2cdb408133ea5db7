/*
 * Inflates the product_v2 layout and keeps references to its card, period text, price,
 * save-percent text and save-percent box. inflate requires ten child IDs to exist, but only five
 * of them, plus the root, become fields. The check image, week period text, side price, spacer and
 * weekly access text are verified and then not kept. Lookups run in a fixed order and stop at the
 * first absent ID.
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

public final class ProductV2Binding implements ViewBinding {
  /**
   * Filled by casting the inflated view in inflate, so the product_v2 root element must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final MaterialCardView cardView;

  public final MaterialTextView periodText;

  public final MaterialTextView price;

  public final MaterialTextView savePercent;

  public final MaterialCardView savePercentBox;

  public ProductV2Binding(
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

  public static ProductV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductV2Binding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root's layout params be resolved against
    // parent. The actual attach happens only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.product_v2, parent, false);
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

      // Even a Space counts as required: if it is missing, construction fails here like any other
      // view.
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

      // Reached only after all ten lookups succeed. periodText, price and savePercent share one
      // type, so the argument order must match the constructor's parameters by position.
      return new ProductV2Binding(
          (ConstraintLayout) root, cardView, periodText, price, savePercent, savePercentBox);
    }
    // Reached only through a break. id is the first missing ID in lookup order; for example, a
    // layout lacking both price and sidePrice reports price, because price is checked first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
