/*
 * Wraps the activity_onboarding layout, a FrameLayout root whose ViewPager2 and DotsIndicator are
 * public fields. inflate checks three ids in a fixed order, facePrivacy, viewPager and
 * viewPagerIndicator, and returns a binding once all three are found. Otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DotsIndicator viewPagerIndicator;

  public OnboardingBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull DotsIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's layout attributes take effect only once the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // facePrivacy must be present for inflate to succeed, yet the constructor never receives it,
      // so no field exposes that text view.
      id = R.id.facePrivacy;
      TextView facePrivacy = ViewBindings.findChildViewById(root, id);
      if (facePrivacy == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      DotsIndicator viewPagerIndicator = ViewBindings.findChildViewById(root, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new OnboardingBinding((FrameLayout) root, viewPager, viewPagerIndicator);
    }
    // If facePrivacy exists but viewPager does not, id still equals R.id.viewPager here, so the
    // message names viewPager and never a later id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
