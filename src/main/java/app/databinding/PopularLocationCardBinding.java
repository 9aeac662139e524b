/*
 * Binds a card layout whose root is a MaterialCardView holding a single TextView for the location.
 * inflate builds the tree from LayoutIds.view_popular_location and hands it to bind. bind resolves
 * the text view by id and throws naming the id when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.LayoutIds;
import res.ViewIds;

public final class PopularLocationCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView location;

  private PopularLocationCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView location) {
    this.rootView = rootView;
    this.location = location;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularLocationCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation is detached, with the parent used only for layout params. Attaching happens in the
    // branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_popular_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularLocationCardBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.location;
      // If a view with this id exists but is not a TextView, the generic result fails its cast
      // here with ClassCastException instead of taking the break.
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root class throws ClassCastException at
      // this cast.
      return new PopularLocationCardBinding((MaterialCardView) rootView, location);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
