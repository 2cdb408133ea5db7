/*
 * Binds the message_thinking layout, a FrameLayout with one required image child. inflate stores
 * that image and the root, or throws a NullPointerException naming the img ID when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class MessageThinkingBinding implements ViewBinding {
    public final AppCompatImageView img;
    public final FrameLayout rootView;

    public MessageThinkingBinding(FrameLayout rootView, AppCompatImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MessageThinkingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageThinkingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for the lookup and cast; addView
        // attaches it afterwards if requested.
        View root = inflater.inflate(R.layout.message_thinking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With a single lookup there is no id variable to track; R.id.img is used directly, both
        // here and in the error message.
        AppCompatImageView img = ViewBindings.findChildViewById(root, R.id.img);
        if (img != null) {
            // The cast requires the layout's top element to be a FrameLayout.
            return new MessageThinkingBinding((FrameLayout) root, img);
        }
        String missingId = root.getResources().getResourceName(R.id.img);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
