/*
 * Binds a list item for the what's-included section: a LinearLayout root holding an icon ImageView
 * and a text TextView. inflate builds it from product_details_whats_included_item and passes it to
 * bind. bind resolves both children by the item_icon and item_text ids.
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

public final class WhatsIncludedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private WhatsIncludedItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView icon, @NonNull final TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsIncludedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches; the branch below adds the view, so true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.product_details_whats_included_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsIncludedItemBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The icon is checked first, so if both children are absent the error names item_icon.
      id = ViewIds.item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.item_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast runs last; a non-LinearLayout root throws ClassCastException only after both
      // lookups succeeded.
      return new WhatsIncludedItemBinding((LinearLayout) rootView, icon, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
