/*
 * Binds the activity_widget_offer layout, whose top element is a LinearLayoutCompat. inflate looks
 * up the addWidget button and then the toolbar, and builds a binding holding both plus the root.
 * If either is missing, it throws a NullPointerException with the resource name of the first ID
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class ActivityWidgetOfferBinding implements ViewBinding {
    public final MaterialButton addWidget;
    public final LinearLayoutCompat rootView;
    public final Toolbar toolbar;

    public ActivityWidgetOfferBinding(LinearLayoutCompat rootView, MaterialButton addWidget, Toolbar toolbar) {
        this.rootView = rootView;
        this.addWidget = addWidget;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityWidgetOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWidgetOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; a non-null parent only
        // contributes layout params until addView attaches it.
        View root = inflater.inflate(R.layout.activity_widget_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because addWidget is checked first, a layout missing both views reports addWidget, and
        // toolbar is reported only when addWidget exists.
        int id = R.id.addWidget;
        MaterialButton addWidget = ViewBindings.findChildViewById(root, id);
        if (addWidget != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                // The cast to LinearLayoutCompat requires the layout's top element to be that
                // type.
                return new ActivityWidgetOfferBinding((LinearLayoutCompat) root, addWidget, toolbar);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
