/*
 * Inflates the suggestion dialog layout and exposes its root, close button and suggestion view as
 * final fields. The static inflate overloads inflate the layout and optionally attach it. They
 * then look up each required child by ID in a fixed order, and either return a filled binding or
 * throw naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import org.torrinix.ai.chat.helpers.SuggestionView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class DialogSuggestionBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView closeButton;

  public final SuggestionView suggestionLayout;

  public DialogSuggestionBinding(
      LinearLayoutCompat rootView,
      AppCompatImageView closeButton,
      SuggestionView suggestionLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogSuggestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSuggestionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but the attach itself happens
    // only in the addView below. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.suggestionLayout;
      SuggestionView suggestionLayout = ViewBindings.findChildViewById(root, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      // The title must exist for inflation to succeed, even though no field keeps it.
      id = R.id.suggestionTitle;
      AppCompatTextView suggestionTitle = ViewBindings.findChildViewById(root, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      return new DialogSuggestionBinding(
          (LinearLayoutCompat) root, close, suggestionLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
