/*
 * Binds the ask_layout layout. Unlike the other bindings, its lookups sit in a separate bind
 * method that inflate calls after inflating and optionally attaching. bind requires a FrameLayout
 * root containing children with the robo and start IDs, and stores only the root and the start
 * button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class AskLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton start;

    public AskLayoutBinding(FrameLayout rootView, MaterialButton start) {
        this.rootView = rootView;
        this.start = start;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AskLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AskLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the inflated FrameLayout itself, which bind needs for its
        // cast; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ask_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that has this layout's structure, not only one just inflated here. robo is
     * checked before start, so if both are missing the error names robo, and bind throws before
     * casting rootView.
     */
    public static AskLayoutBinding bind(View rootView) {
        int id = R.id.robo;
        MaterialCardView robo = ViewBindings.findChildViewById(rootView, id);
        if (robo != null) {
            id = R.id.start;
            MaterialButton start = ViewBindings.findChildViewById(rootView, id);
            if (start != null) {
                return new AskLayoutBinding((FrameLayout) rootView, start);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
