/*
 * Binds a shipping configuration screen: a ConstraintLayout root with an empty-state view, a
 * nested shimmer binding and a RecyclerView. inflate builds it from fragment_shipping_config and
 * passes it to bind. bind resolves the empty state, then the shimmer container, then the list. A
 * missing view stops at the first gap with its id in the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.beneficiary.core.view.EmptyStateView;

import res.LayoutIds;
import res.ViewIds;

public final class ShippingConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * A nested binding object rather than a view; the shimmer's own widgets are reached through its
   * fields.
   */
  @NonNull
  public final ShippingLoadingShimmerBinding loadingShimmer;

  @NonNull
  public final RecyclerView recycler;

  private ShippingConfigBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EmptyStateView emptyState,
      @NonNull final ShippingLoadingShimmerBinding loadingShimmer,
      @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.loadingShimmer = loadingShimmer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach. The branch below adds the view, requiring a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_shipping_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingConfigBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Only the container's presence is checked here. A missing container reports
      // ViewIds.loading_shimmer through the shared throw.
      id = ViewIds.loading_shimmer;
      View loadingShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerView == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup, so it is reached even when the recycler
      // is absent.
      ShippingLoadingShimmerBinding loadingShimmer = ShippingLoadingShimmerBinding.bind(loadingShimmerView);

      id = ViewIds.shipping_config_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after every child was found.
      return new ShippingConfigBinding((ConstraintLayout) rootView, emptyState, loadingShimmer,
          recycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
