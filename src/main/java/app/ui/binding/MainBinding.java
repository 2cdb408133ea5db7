package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.yordamchi.azizbek.R;

/** Binding class for {@link android.view.View} that represents variable {@code @layout/activity_main}. */
@SuppressWarnings("unchecked")
public final class MainBinding implements ViewBinding {
  /** The root view that this binding wraps. */
  @NonNull
  public final LinearLayout root;

  /** Binds to {@code R.id.bottom_menu}. */
  @NonNull
  public final BottomNavigationView bottomMenu;

  /** Binds to {@code R.id.pager}. */
  @NonNull
  public final ViewPager2 pager;

  /** Binds to {@code R.id.pro}. */
  @NonNull
  public final AppCompatTextView proLabel;

  /** Binds to {@code R.id.toolbar}. */
  @NonNull
  public final MaterialTextView toolbar;

  /**
   * Stores the views as given, with no checks; inflate is the path that ensures each is non-null
   * and of the right type.
   */
  public MainBinding(@NonNull LinearLayout root, @NonNull BottomNavigationView bottomMenu,
      @NonNull ViewPager2 pager, @NonNull AppCompatTextView proLabel,
      @NonNull MaterialTextView toolbar) {
    this.root = root;
    this.bottomMenu = bottomMenu;
    this.pager = pager;
    this.proLabel = proLabel;
    this.toolbar = toolbar;
  }

  /**
   * Inflates a new instance of this class with no parent.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates a binding for this class using the specified {@link android.view.LayoutInflater}.
   *
   * @param inflater the inflater to inflate from.
   * @param parent a parent for the resulting view, or {@code null} if one shouldn't be added.
   * @param attachToParent if true and {@code parent} is provided, the resulting view will be
   *     attached to the parent.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new view instead of parent, so it can be cast to
    // LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the ID looked up most recently; after a break it is the missing one and is put into
    // the error.
    int id;
    missingId: {
      id = R.id.bottom_menu;
      BottomNavigationView bottomMenu = ViewBindings.findChildViewById(root, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      // prem is checked for presence only and is not kept, but the layout must still contain it.
      id = R.id.prem;
      MaterialCardView prem = ViewBindings.findChildViewById(root, id);
      if (prem == null) {
        break missingId;
      }

      id = R.id.pro;
      AppCompatTextView proLabel = ViewBindings.findChildViewById(root, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialTextView toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root of activity_main must be a LinearLayout, or this cast throws ClassCastException.
      return new MainBinding((LinearLayout) root, bottomMenu, pager, proLabel, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
