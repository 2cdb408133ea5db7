/*
 * Inflates the exit layout and holds its root plus its title, positive and negative text views.
 * inflate looks up the three children in order and hands them to the constructor, so a binding is
 * built only once every one of them is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.yordamchi.azizbek.R;

public final class ExitLayoutBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView negativeButton;

  public final TextView positiveButton;

  public final TextView titleText;

  public ExitLayoutBinding(
      LinearLayoutCompat rootView,
      TextView negativeButton,
      TextView positiveButton,
      TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ExitLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the missing view, and getResourceName turns it into a readable resource
    // name for the exception message.
    missingId:
    {
      id = R.id.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(root, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(root, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type raises ClassCastException.
      return new ExitLayoutBinding((LinearLayoutCompat) root, negativeBtn, positiveBtn, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
