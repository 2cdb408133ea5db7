/*
 * Wraps the item_lang layout, whose LinearLayoutCompat root holds one text view, lang. inflate
 * builds the tree, requires the lang id and returns a binding whose two fields are both set. If
 * the id is not found, it throws a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.yordamchi.azizbek.R;

public final class LangItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView lang;

  public LangItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView lang) {
    this.rootView = rootView;
    this.lang = lang;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      // Attaching runs before the id check, so if lang is missing, the root is already inside
      // parent when the exception is thrown.
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lang;
      AppCompatTextView lang = ViewBindings.findChildViewById(root, id);
      if (lang == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new LangItemBinding((LinearLayoutCompat) root, lang);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
