/*
 * Binds a layout whose root is itself the image, so getRoot and the public image field return the
 * same ImageView object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class ProductDetailsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ProductDetailsHeaderItemBinding(@NonNull final ImageView rootView,
      @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsHeaderItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.product_details_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsHeaderItemBinding bind(@NonNull final View rootView) {
    // The null check gives a named NullPointerException before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same rootView fills both constructor slots. A root that is not an ImageView throws
    // ClassCastException at the first cast, and no child lookup is made.
    return new ProductDetailsHeaderItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
