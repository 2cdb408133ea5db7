/*
 * Binds the message_error layout, a LinearLayoutCompat holding a body text view and a refresh
 * image. inflate finds body and then refresh, and builds the binding from them and the root, or
 * throws a NullPointerException naming the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class MessageErrorBinding implements ViewBinding {
    public final AppCompatTextView body;
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView refresh;

    public MessageErrorBinding(LinearLayoutCompat rootView, AppCompatTextView body, AppCompatImageView refresh) {
        this.rootView = rootView;
        this.body = body;
        this.refresh = refresh;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static MessageErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout; when attaching, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.message_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before the refresh lookup, so a missing body is reported as body, and
        // refresh is reported only if body was found.
        int id = R.id.body;
        AppCompatTextView body = ViewBindings.findChildViewById(root, id);
        if (body != null) {
            id = R.id.refresh;
            AppCompatImageView refresh = ViewBindings.findChildViewById(root, id);
            if (refresh != null) {
                // The cast requires the layout's top element to be a LinearLayoutCompat.
                return new MessageErrorBinding((LinearLayoutCompat) root, body, refresh);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
