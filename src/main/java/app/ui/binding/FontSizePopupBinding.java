/*
 * Inflates popup_font_size and holds its fontSize text view and sizeSlider next to the
 * RelativeLayout root. inflate looks up fontSize before sizeSlider, and throws naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class FontSizePopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fontSize;

  @NonNull
  public final Slider sizeSlider;

  public FontSizePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fontSize, @NonNull Slider sizeSlider) {
    this.rootView = rootView;
    this.fontSize = fontSize;
    this.sizeSlider = sizeSlider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.popup_font_size, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.fontSize;
      AppCompatTextView fontSize = ViewBindings.findChildViewById(root, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.sizeSlider;
      Slider sizeSlider = ViewBindings.findChildViewById(root, id);
      if (sizeSlider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FontSizePopupBinding((RelativeLayout) root, fontSize, sizeSlider);
    }
    // Reached only after a break; the resource name of the failed id is built for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
