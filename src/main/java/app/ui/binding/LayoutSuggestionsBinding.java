/*
 * Binds the layout_suggestions layout, a LinearLayoutCompat holding two RecyclerViews. inflate
 * finds sugTitleRecycler and then suggestionRecycler, and returns a binding with both and the
 * root, or throws a NullPointerException naming the first of them that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class LayoutSuggestionsBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final RecyclerView sugTitleRecycler;
    public final RecyclerView suggestionRecycler;

    public LayoutSuggestionsBinding(LinearLayoutCompat rootView, RecyclerView sugTitleRecycler, RecyclerView suggestionRecycler) {
        this.rootView = rootView;
        this.sugTitleRecycler = sugTitleRecycler;
        this.suggestionRecycler = suggestionRecycler;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutSuggestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root, so the lookups and cast act on it;
        // attaching, if requested, happens explicitly with addView.
        View root = inflater.inflate(R.layout.layout_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The two lists are told apart only by ID, since both share the RecyclerView type; the id
        // variable tracks which lookup is running, so the failure message names the right one.
        int id = R.id.sugTitleRecycler;
        RecyclerView sugTitleRecycler = ViewBindings.findChildViewById(root, id);
        if (sugTitleRecycler != null) {
            id = R.id.suggestionRecycler;
            RecyclerView suggestionRecycler = ViewBindings.findChildViewById(root, id);
            if (suggestionRecycler != null) {
                // The root cast requires the layout's top element to be a LinearLayoutCompat.
                return new LayoutSuggestionsBinding((LinearLayoutCompat) root, sugTitleRecycler, suggestionRecycler);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
