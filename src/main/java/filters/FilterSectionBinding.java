/*
 * Binds the filter_section layout, whose root is a LinearLayout; the binding keeps no child views,
 * so it holds only that root. inflate inflates without attaching, adds the root to the parent when
 * asked, then passes it to bind. bind rejects a null view with an exception naming rootView, then
 * casts.
 */
package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import res.LayoutIds;

public final class FilterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FilterSectionBinding((LinearLayout) rootView);
  }
}
