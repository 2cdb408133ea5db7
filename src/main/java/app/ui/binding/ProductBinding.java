/*
 * Inflates product_v1 into a FrameLayout root and keeps five views: cardView, periodText, price,
 * savePercent and savePercentBox. The three-argument inflate checks six ids in a fixed order.
 * noPaymentNowBadge is required to exist but is not stored. A missing view stops inflation with an
 * exception naming it, so a returned instance has all five fields set. getRoot gives the
 * FrameLayout for placing the item in a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class ProductBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView savePercent;

  @NonNull
  public final MaterialCardView savePercentBox;

  public ProductBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView periodText, @NonNull MaterialTextView price,
      @NonNull MaterialTextView savePercent, @NonNull MaterialCardView savePercentBox) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.periodText = periodText;
    this.price = price;
    this.savePercent = savePercent;
    this.savePercentBox = savePercentBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the product_v1 root. With attach set to
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.product_v1, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      // The badge only has to be present. The local goes out of scope after this check.
      id = R.id.noPaymentNowBadge;
      AppCompatTextView noPaymentNowBadge = ViewBindings.findChildViewById(root, id);
      if (noPaymentNowBadge == null) {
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ProductBinding((FrameLayout) root, cardView, periodText, price, savePercent,
          savePercentBox);
    }
    // id holds the first failed lookup. If cardView and price are both missing, the message names
    // cardView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
