/*
 * Binds the activity_splash layout. inflate resolves the icon and title children in that order and
 * stores them, together with the ConstraintLayout root, in a fixed binding, or throws a
 * NullPointerException naming the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

/**
 * Binding for activity_splash; the icon is kept as logo.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final AppCompatImageView logo;
    public final AppCompatTextView title;
    public final ConstraintLayout rootView;

    public ActivitySplashBinding(ConstraintLayout rootView, AppCompatImageView logo, AppCompatTextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout itself. When attachToParent is
        // true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so the throw below reports whichever of icon or title
        // was not found first; if both are missing, it reports icon.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                // The cast fails with ClassCastException unless the layout's top element is a
                // ConstraintLayout.
                return new ActivitySplashBinding((ConstraintLayout) root, icon, title);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
