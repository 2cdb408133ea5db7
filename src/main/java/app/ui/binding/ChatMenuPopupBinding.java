/*
 * Inflates the popup_chat_menu layout and keeps six of its child views in final fields, so callers
 * reach them without repeated lookups. Both inflate methods lead to the three-argument one. It
 * looks each view up by id in a fixed order, then either returns a filled instance or throws on
 * the first view that is absent. Apart from these view references the instance holds no state.
 * getRoot hands back the FrameLayout at the top of the layout, so the caller can show or attach
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class ChatMenuPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat color;

  @NonNull
  public final SwitchButton colorSwitch;

  @NonNull
  public final AppCompatTextView colorTV;

  @NonNull
  public final AppCompatTextView fontSize;

  @NonNull
  public final AppCompatTextView newChat;

  @NonNull
  public final AppCompatTextView sound;

  public ChatMenuPopupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat color,
      @NonNull SwitchButton colorSwitch, @NonNull AppCompatTextView colorTV,
      @NonNull AppCompatTextView fontSize, @NonNull AppCompatTextView newChat,
      @NonNull AppCompatTextView sound) {
    this.rootView = rootView;
    this.color = color;
    this.colorSwitch = colorSwitch;
    this.colorTV = colorTV;
    this.fontSize = fontSize;
    this.newChat = newChat;
    this.sound = sound;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, so the layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to. With attach set to true, LayoutInflater
    // returns the parent instead of the inflated root, and the lookups and cast below would then
    // run against the wrong view.
    View root = inflater.inflate(R.layout.popup_chat_menu, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.color;
      LinearLayoutCompat color = ViewBindings.findChildViewById(root, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorSwitch;
      SwitchButton colorSwitch = ViewBindings.findChildViewById(root, id);
      if (colorSwitch == null) {
        break missingId;
      }

      id = R.id.colorTV;
      AppCompatTextView colorTV = ViewBindings.findChildViewById(root, id);
      if (colorTV == null) {
        break missingId;
      }

      id = R.id.fontSize;
      AppCompatTextView fontSize = ViewBindings.findChildViewById(root, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.newChat;
      AppCompatTextView newChat = ViewBindings.findChildViewById(root, id);
      if (newChat == null) {
        break missingId;
      }

      id = R.id.sound;
      AppCompatTextView sound = ViewBindings.findChildViewById(root, id);
      if (sound == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ChatMenuPopupBinding((FrameLayout) root, color, colorSwitch, colorTV, fontSize,
          newChat, sound);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable
    // "package:type/entry" name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
