/*
 * Wraps a layout whose whole tree is a single RecyclerView, so the binding holds only the root and
 * checks no children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class PopularLocationsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PopularLocationsBinding(@NonNull final RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularLocationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_popular_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularLocationsBinding bind(@NonNull final View rootView) {
    // This explicit check raises a NullPointerException naming rootView even when a caller ignores
    // @NonNull. Any non-null view is then cast, and one that is not a RecyclerView throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PopularLocationsBinding((RecyclerView) rootView);
  }
}
