/*
 * Inflates the rate layout and exposes its exit text, rate button and rating bar, the rating bar
 * coming from a third-party rating bar library. inflate looks up four IDs in order, the smile
 * image included. It returns a binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class RateLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. inflate casts the inflated view to the platform LinearLayout, not the
   * compat variant used by the dialog, exit and menu layouts.
   */
  public final LinearLayout rootView;

  public final TextView exitButton;

  public final MaterialButton rateButton;

  public final BaseRatingBar ratingBar;

  public RateLayoutBinding(
      LinearLayout rootView,
      TextView exitButton,
      MaterialButton rateButton,
      BaseRatingBar ratingBar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RateLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(root, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      MaterialButton btnRate = ViewBindings.findChildViewById(root, id);
      if (btnRate == null) {
        break missingId;
      }

      // The smile image is required for inflation but kept in no field.
      id = R.id.image_smile;
      ImageView imageSmile = ViewBindings.findChildViewById(root, id);
      if (imageSmile == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(root, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new RateLayoutBinding(
          (LinearLayout) root, btnExit, btnRate, ratingBar);
    }
    // id names the first ID whose lookup returned null, turned into a resource name for the
    // exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
