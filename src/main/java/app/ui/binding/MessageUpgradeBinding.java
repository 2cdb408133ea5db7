/*
 * Binds the message_upgrade layout, a FrameLayout holding a body text and an upgrade button.
 * inflate looks up body and then upgradeBtn, and builds the binding from them and the root, or
 * throws a NullPointerException with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class MessageUpgradeBinding implements ViewBinding {
    public final MaterialTextView body;
    public final FrameLayout rootView;
    public final MaterialButton upgradeBtn;

    public MessageUpgradeBinding(FrameLayout rootView, MaterialTextView body, MaterialButton upgradeBtn) {
        this.rootView = rootView;
        this.body = body;
        this.upgradeBtn = upgradeBtn;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MessageUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives root as the layout itself, which the lookups and
        // the cast need; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.message_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because body is checked first, a layout missing both views reports body in the error.
        int id = R.id.body;
        MaterialTextView body = ViewBindings.findChildViewById(root, id);
        if (body != null) {
            id = R.id.upgradeBtn;
            MaterialButton upgradeBtn = ViewBindings.findChildViewById(root, id);
            if (upgradeBtn != null) {
                // The cast requires the layout's top element to be a FrameLayout.
                return new MessageUpgradeBinding((FrameLayout) root, body, upgradeBtn);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
