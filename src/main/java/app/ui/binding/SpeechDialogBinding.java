/*
 * Inflates dialog_speech and keeps seven views under the ConstraintLayout root: the close image,
 * the lang card and its langText, the send and stop frames, the text view and its textScroller.
 * The three-argument inflate checks eight ids in a fixed order. repeat must exist in the layout
 * but is not stored. The first missing id ends inflation with an exception naming it, so every
 * field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.yordamchi.azizbek.R;

public final class SpeechDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView lang;

  @NonNull
  public final AppCompatTextView langText;

  @NonNull
  public final FrameLayout send;

  @NonNull
  public final FrameLayout stop;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ScrollView textScroller;

  public SpeechDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull MaterialCardView lang, @NonNull AppCompatTextView langText,
      @NonNull FrameLayout send, @NonNull FrameLayout stop, @NonNull AppCompatTextView text,
      @NonNull ScrollView textScroller) {
    this.rootView = rootView;
    this.close = close;
    this.lang = lang;
    this.langText = langText;
    this.send = send;
    this.stop = stop;
    this.text = text;
    this.textScroller = textScroller;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no container params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value as the dialog_speech root; with attach set to true the
    // inflater would return the parent.
    View root = inflater.inflate(R.layout.dialog_speech, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The checks run in this order. If both lang and stop are absent, id holds R.id.lang when
      // the block is left.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lang;
      MaterialCardView lang = ViewBindings.findChildViewById(root, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.langText;
      AppCompatTextView langText = ViewBindings.findChildViewById(root, id);
      if (langText == null) {
        break missingId;
      }

      // repeat is fetched only to confirm it exists, and is not passed to the constructor.
      id = R.id.repeat;
      MaterialCardView repeat = ViewBindings.findChildViewById(root, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.send;
      FrameLayout send = ViewBindings.findChildViewById(root, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.stop;
      FrameLayout stop = ViewBindings.findChildViewById(root, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textScroller;
      ScrollView textScroller = ViewBindings.findChildViewById(root, id);
      if (textScroller == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SpeechDialogBinding((ConstraintLayout) root, close, lang, langText, send, stop,
          text, textScroller);
    }
    // Converts the failed id into its "package:type/entry" name, so the exception names the
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
