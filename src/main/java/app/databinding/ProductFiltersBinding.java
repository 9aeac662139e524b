/*
 * Binds the product filter screen: a ConstraintLayout root with a close icon, apply and clear-all
 * buttons, a bottom bar, a toolbar with title and subtitle, a divider and a RecyclerView of filter
 * sections. inflate builds the tree from fragment_product_filters and passes it to bind. bind
 * resolves the nine children in a fixed order and stops at the first missing one. Every field is
 * final and set only by the private constructor, so bind is the only path to an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import res.LayoutIds;
import res.ViewIds;

public final class ProductFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so a widget of any class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterSection;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ProductFiltersBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView closeButton, @NonNull final MaterialButton applyButton,
      @NonNull final ConstraintLayout bottomBar, @NonNull final MaterialButton clearAllButton,
      @NonNull final Toolbar toolbar, @NonNull final View divider,
      @NonNull final RecyclerView filterSection, @NonNull final MaterialTextView subtitle,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.applyButton = applyButton;
    this.bottomBar = bottomBar;
    this.clearAllButton = clearAllButton;
    this.toolbar = toolbar;
    this.divider = divider;
    this.filterSection = filterSection;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFiltersBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached; attaching is done below, so true for attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_product_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFiltersBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step stores the id before looking it up, so id already names the failing view when a
    // break happens. For example, if the toolbar is missing, the first four lookups succeed, id
    // equals ViewIds.custom_toolbar, and the thrown message carries that resource's name.
    missingId: {
      id = ViewIds.action_close;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type, so a view with the right id but the wrong class throws
      // ClassCastException here instead of breaking out.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.clear_all;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = ViewIds.custom_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.filter_section;
      RecyclerView filterSection = ViewBindings.findChildViewById(rootView, id);
      if (filterSection == null) {
        break missingId;
      }

      id = ViewIds.toolbar_subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Two are MaterialButtons and two are
      // MaterialTextViews, so swapping a pair would compile but bind the wrong widgets.
      return new ProductFiltersBinding((ConstraintLayout) rootView, closeButton, applyButton,
          bottomBar, clearAllButton, toolbar, divider, filterSection, subtitle, title);
    }
    // getResourceName gives the package:type/entry form of the id. It throws
    // Resources.NotFoundException if the id has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
