/*
 * Binds the message_ai layout. inflate looks up eight child IDs in a fixed order and returns a
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. The binding stores the ConstraintLayout root and five of the found views: the
 * body text plus the copy, regenerate, share and speak image views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class MessageAiBinding implements ViewBinding {
    public final AppCompatTextView body;
    public final AppCompatImageView copy;
    public final AppCompatImageView regenerate;
    public final ConstraintLayout rootView;
    public final AppCompatImageView share;
    public final AppCompatImageView speak;

    /**
     * copy, regenerate, share and speak share the AppCompatImageView type, so the compiler cannot
     * catch a swapped argument; inflate must pass them in exactly this order.
     */
    public MessageAiBinding(ConstraintLayout rootView, AppCompatTextView body, AppCompatImageView copy, AppCompatImageView regenerate, AppCompatImageView share, AppCompatImageView speak) {
        this.rootView = rootView;
        this.body = body;
        this.copy = copy;
        this.regenerate = regenerate;
        this.share = share;
        this.speak = speak;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MessageAiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageAiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, root is the inflated layout rather than parent, which the
        // lookups and the final cast rely on.
        View root = inflater.inflate(R.layout.message_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup order is body, bodyBox, copy, refresh, regenerate, share, speek, suggestion. id
        // follows each step, so if copy and share are both absent, the message names copy.
        int id = R.id.body;
        AppCompatTextView body = ViewBindings.findChildViewById(root, id);
        if (body != null) {
            id = R.id.bodyBox;
            LinearLayoutCompat bodyBox = ViewBindings.findChildViewById(root, id);
            if (bodyBox != null) {
                id = R.id.copy;
                AppCompatImageView copy = ViewBindings.findChildViewById(root, id);
                if (copy != null) {
                    id = R.id.refresh;
                    AppCompatImageView refresh = ViewBindings.findChildViewById(root, id);
                    if (refresh != null) {
                        id = R.id.regenerate;
                        AppCompatImageView regenerate = ViewBindings.findChildViewById(root, id);
                        if (regenerate != null) {
                            id = R.id.share;
                            AppCompatImageView share = ViewBindings.findChildViewById(root, id);
                            if (share != null) {
                                // The view with ID speek is the one stored in the speak field.
                                id = R.id.speek;
                                AppCompatImageView speek = ViewBindings.findChildViewById(root, id);
                                if (speek != null) {
                                    id = R.id.suggestion;
                                    MaterialCardView suggestion = ViewBindings.findChildViewById(root, id);
                                    if (suggestion != null) {
                                        // Reached only after all eight lookups succeed. The cast
                                        // requires the layout's top element to be a
                                        // ConstraintLayout.
                                        return new MessageAiBinding((ConstraintLayout) root, body, copy, regenerate, share, speek);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of whichever id stopped the chain, and that
        // name is appended to the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
