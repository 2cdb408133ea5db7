/*
 * Inflates dialog_cross_offer and keeps eight of its views in final fields: the close image, four
 * icons, the price text, the timer and the upgrade button. Both inflate methods end in the
 * three-argument one, which checks sixteen ids in a fixed order and throws on the first one
 * missing. Eight of those ids are only checked for presence and then dropped: _title, _txt,
 * cancelAnytime, the four icon texts and timerBox. The layout must still contain them, even though
 * no field refers to them. getRoot returns the ConstraintLayout at the top of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class CrossOfferDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialButton upgradeBtn;

  public CrossOfferDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatTextView priceText, @NonNull MaterialTextView timer,
      @NonNull MaterialButton upgradeBtn) {
    this.rootView = rootView;
    this.close = close;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.priceText = priceText;
    this.timer = timer;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout's own root rather than the
    // parent. The cast and the child lookups depend on getting that root.
    View root = inflater.inflate(R.layout.dialog_cross_offer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The order of these checks decides which id the exception names. For example, if both _txt
      // and timer are absent, id holds R.id._txt when the block is left, because that lookup comes
      // first.
      id = R.id._title;
      MaterialTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id._txt;
      MaterialTextView txt = ViewBindings.findChildViewById(root, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.cancelAnytime;
      AppCompatTextView cancelAnytime = ViewBindings.findChildViewById(root, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(root, id);
      if (icon1 == null) {
        break missingId;
      }

      // icon1Text is fetched only to prove it exists. The local is dropped after the null check,
      // as are the other icon texts.
      id = R.id.icon1Text;
      MaterialTextView icon1Text = ViewBindings.findChildViewById(root, id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(root, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon2Text;
      MaterialTextView icon2Text = ViewBindings.findChildViewById(root, id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(root, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon3Text;
      MaterialTextView icon3Text = ViewBindings.findChildViewById(root, id);
      if (icon3Text == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(root, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon4Text;
      MaterialTextView icon4Text = ViewBindings.findChildViewById(root, id);
      if (icon4Text == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = ViewBindings.findChildViewById(root, id);
      if (timer == null) {
        break missingId;
      }

      // timerBox is required in the layout but is not passed to the constructor.
      id = R.id.timerBox;
      LinearLayoutCompat timerBox = ViewBindings.findChildViewById(root, id);
      if (timerBox == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      MaterialButton upgradeBtn = ViewBindings.findChildViewById(root, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // Only eight of the sixteen views found above go into the instance. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CrossOfferDialogBinding((ConstraintLayout) root, close, icon1, icon2, icon3,
          icon4, priceText, timer, upgradeBtn);
    }
    // Converts the id of the failed lookup into its "package:type/entry" resource name, so the
    // error says which view is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
