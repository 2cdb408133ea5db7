/*
 * Inflates the main chat fragment layout and collects its views, including two nested bindings for
 * included sub-layouts. inflate walks the required IDs one at a time. The ask and input layouts
 * are found as plain views and passed to their own binding classes' bind methods before the later
 * lookups run. The result gives callers the history list, its title box, the see-all text, the
 * suggestion view and the two sub-bindings, with the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.torrinix.ai.chat.helpers.SuggestionView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class FragmentMainChatBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.askLayout, not that view itself, so its
   * children are reached through this object.
   */
  public final AskLayoutBinding askLayout;

  public final RecyclerView historyRecycler;

  public final FrameLayout historyTitleBox;

  public final InputLayoutBinding inputLayout;

  public final AppCompatTextView seeAllHistory;

  public final SuggestionView suggestionLayout;

  public FragmentMainChatBinding(
      ConstraintLayout rootView,
      AskLayoutBinding askLayout,
      RecyclerView historyRecycler,
      FrameLayout historyTitleBox,
      InputLayoutBinding inputLayout,
      AppCompatTextView seeAllHistory,
      SuggestionView suggestionLayout) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.historyRecycler = historyRecycler;
    this.historyTitleBox = historyTitleBox;
    this.inputLayout = inputLayout;
    this.seeAllHistory = seeAllHistory;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMainChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainChatBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId:
    {
      id = R.id.askLayout;
      View askLayout = ViewBindings.findChildViewById(root, id);
      if (askLayout == null) {
        break missingId;
      }
      // bind runs right after the askLayout lookup succeeds, so anything it throws surfaces before
      // the remaining IDs are checked.
      AskLayoutBinding binding_askLayout = AskLayoutBinding.bind(askLayout);

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(root, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // The history title must be present for inflation to succeed, but the binding keeps no field
      // for it.
      id = R.id.historyTitle;
      AppCompatTextView historyTitle = ViewBindings.findChildViewById(root, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.historyTitleBox;
      FrameLayout historyTitleBox = ViewBindings.findChildViewById(root, id);
      if (historyTitleBox == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(root, id);
      if (inputLayout == null) {
        break missingId;
      }
      InputLayoutBinding binding_inputLayout = InputLayoutBinding.bind(inputLayout);

      id = R.id.seeAllHistory;
      AppCompatTextView seeAllHistory = ViewBindings.findChildViewById(root, id);
      if (seeAllHistory == null) {
        break missingId;
      }

      id = R.id.suggestionLayout;
      SuggestionView suggestionLayout = ViewBindings.findChildViewById(root, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.suggestionTitle;
      AppCompatTextView suggestionTitle = ViewBindings.findChildViewById(root, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      return new FragmentMainChatBinding(
          (ConstraintLayout) root,
          binding_askLayout,
          historyRecycler,
          historyTitleBox,
          binding_inputLayout,
          seeAllHistory,
          suggestionLayout);
    }
    // Reached only through a break, with id holding the last ID tried. For example, if
    // seeAllHistory is absent, the message names that ID and the sub-bindings already built are
    // discarded.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
