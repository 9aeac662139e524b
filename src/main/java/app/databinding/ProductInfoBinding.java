/*
 * Binds a product info block: a ConstraintLayout root with discount, discount tag and price texts
 * and a RatingView. Only bind is offered, so callers must already hold the inflated view. bind
 * checks the four children in order before casting the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvino.beneficiary.core.ui.components.rating.RatingView;

import res.ViewIds;

public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final MaterialTextView discountTag;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final RatingView rating;

  private ProductInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView discount, @NonNull final MaterialTextView discountTag,
      @NonNull final MaterialTextView price, @NonNull final RatingView rating) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountTag = discountTag;
    this.price = price;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be this block's own ConstraintLayout. A larger parent that merely
   * contains it would let the descendant lookups succeed but would fail the root cast unless that
   * parent is also a ConstraintLayout.
   */
  @NonNull
  public static ProductInfoBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Check order decides which id is reported when several are missing. A view lacking all four
      // children reports product_discount.
      id = ViewIds.product_discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = ViewIds.product_discount_tag;
      MaterialTextView discountTag = ViewBindings.findChildViewById(rootView, id);
      if (discountTag == null) {
        break missingId;
      }

      id = ViewIds.product_price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.product_rating;
      // RatingView is checked last, so a wrong-class view here fails its cast only after the three
      // texts were found.
      RatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // discount, discountTag and price share one type, so their positions must match the
      // constructor's parameter order.
      return new ProductInfoBinding((ConstraintLayout) rootView, discount, discountTag, price, rating);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
