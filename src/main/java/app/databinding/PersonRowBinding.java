/*
 * Binds the person_row layout, a LinearLayout root that holds two icon-and-text pairs, and keeps
 * the four children as fields. inflate builds the layout without attaching it, adds it to parent
 * when asked, then hands the root to bind. bind looks up the children by view ID in a fixed order.
 * It builds the binding only when all four are found; otherwise it throws NullPointerException
 * naming the resource of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class PersonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personsIcon;

  @NonNull
  public final TextView personsText;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelText;

  private PersonRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView personsIcon, @NonNull TextView personsText, @NonNull ImageView labelIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.personsIcon = personsIcon;
    this.personsText = personsText;
    this.labelIcon = labelIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes root the row itself
    // rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.person_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found.
    missingId: {
      id = ViewIds.persons_icon;
      ImageView personsIcon = ViewBindings.findChildViewById(rootView, id);
      if (personsIcon == null) {
        break missingId;
      }

      id = ViewIds.persons_text;
      TextView personsText = ViewBindings.findChildViewById(rootView, id);
      if (personsText == null) {
        break missingId;
      }

      id = ViewIds.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PersonRowBinding((LinearLayout) rootView, personsIcon, personsText, labelIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
