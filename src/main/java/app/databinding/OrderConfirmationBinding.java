/*
 * Wraps a layout whose root is a FrameLayout holding one RecyclerView, giving callers typed access
 * to both. inflate builds the tree from LayoutIds.fragment_order_confirmation and passes it to
 * bind. bind looks up the list by id and throws if it is absent, so an instance exists only when
 * the list was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class OrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recipeList;

  private OrderConfirmationBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView recipeList) {
    this.rootView = rootView;
    this.recipeList = recipeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is given the parent only for layout params and is told not to attach, so the
    // view is added at most once, by the branch below. A caller passing true must therefore pass a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.confirmation_recipe_list;
      RecyclerView recipeList = ViewBindings.findChildViewById(rootView, id);
      if (recipeList == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      return new OrderConfirmationBinding((FrameLayout) rootView, recipeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
