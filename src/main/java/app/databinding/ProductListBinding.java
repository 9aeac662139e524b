/*
 * Binds the product list screen, whose root is a SwipeRefreshLayout. It exposes two empty-state
 * views, an app bar with its toolbar, the product RecyclerView, and two nested bindings for
 * sub-sections. bind resolves plain widgets by id. For the filter and shimmer sections it finds
 * the container view and hands it to that section's own bind, leaving checks inside those sections
 * to it. The root doubles as the swipeRefresh field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvino.beneficiary.core.view.EmptyStateView;

import filters.FilterSectionBinding;
import res.LayoutIds;
import res.ViewIds;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Shares its type with emptyState but has a distinct id, so each field points at its own view.
   */
  @NonNull
  public final EmptyStateView emptyView;

  /**
   * Holds a nested binding rather than a view; the section's widgets are reached through that
   * object's fields.
   */
  @NonNull
  public final FilterSectionBinding filterLayout;

  @NonNull
  public final ProductLoadingShimmerBinding loadingShimmer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The same object that getRoot returns, since bind supplies the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ProductListBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final EmptyStateView emptyState, @NonNull final EmptyStateView emptyView,
      @NonNull final FilterSectionBinding filterLayout,
      @NonNull final ProductLoadingShimmerBinding loadingShimmer,
      @NonNull final AppBarLayout appBarLayout, @NonNull final RecyclerView productList,
      @NonNull final MaterialToolbar toolbar, @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyView = emptyView;
    this.filterLayout = filterLayout;
    this.loadingShimmer = loadingShimmer;
    this.appBarLayout = appBarLayout;
    this.productList = productList;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent, because addView is called on
    // it below.
    View root = inflater.inflate(LayoutIds.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.filter_layout;
      // The container is fetched as a plain View and null-checked before being passed on. A
      // missing filter section is therefore reported as ViewIds.filter_layout through the shared
      // throw.
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so it is reached before the shimmer, app
      // bar, list or toolbar are looked up.
      FilterSectionBinding filterLayout = FilterSectionBinding.bind(filterLayoutView);

      id = ViewIds.loading_shimmer;
      View loadingShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerView == null) {
        break missingId;
      }
      // Same pattern as the filter section: the container's presence is checked here, and its
      // inner widgets are left to ProductLoadingShimmerBinding.bind.
      ProductLoadingShimmerBinding loadingShimmer = ProductLoadingShimmerBinding.bind(loadingShimmerView);

      id = ViewIds.product_list_app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.product_list_recycler;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = ViewIds.product_list_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so it needs no id lookup or null
      // check.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // rootView is cast twice, once for the root and once for swipeRefresh, and both refer to the
      // same SwipeRefreshLayout.
      return new ProductListBinding((SwipeRefreshLayout) rootView, emptyState, emptyView,
          filterLayout, loadingShimmer, appBarLayout, productList, toolbar, swipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
