/*
 * Binds the about screen layout: its LinearLayoutCompat root, the back image and the device id and
 * privacy texts. inflate builds the layout, optionally attaches it to parent, and then looks up
 * the three children in a fixed order. The first child that is not found ends the lookup with a
 * NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

/**
 * Binding for R.layout.activity_about_us.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView deviceId;

  @NonNull
  public final AppCompatTextView privacy;

  private AboutUsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView deviceId, @NonNull AppCompatTextView privacy) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceId = deviceId;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the id being looked up, so after a failed lookup it names the view that was
    // missing.
    int id = R.id.back;
    AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
    if (backButton != null) {
      id = R.id.deviceId;
      AppCompatTextView deviceId = ViewBindings.findChildViewById(root, id);
      if (deviceId != null) {
        id = R.id.privacy;
        AppCompatTextView privacy = ViewBindings.findChildViewById(root, id);
        if (privacy != null) {
          // The cast relies on the root of activity_about_us being a LinearLayoutCompat.
          return new AboutUsBinding((LinearLayoutCompat) root, backButton, deviceId, privacy);
        }
      }
    }
    // getResourceName gives the full resource name, which makes the message point at the exact
    // view in the layout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
