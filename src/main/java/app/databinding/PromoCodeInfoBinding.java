/*
 * Binds the promo-code summary: a ConstraintLayout root with a divider, a label, the code value, a
 * discount text and a status image. inflate builds it from view_promo_code_info and passes it to
 * bind. bind looks up all five children in order and throws with the resource name of the first
 * absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import res.LayoutIds;
import res.ViewIds;

public final class PromoCodeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget class with the divider id passes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView promoCodeDiscount;

  @NonNull
  public final MaterialTextView promoCodeLabel;

  @NonNull
  public final ImageView promoCodeStatus;

  @NonNull
  public final MaterialTextView promoCodeValue;

  private PromoCodeInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View divider, @NonNull final MaterialTextView promoCodeDiscount,
      @NonNull final MaterialTextView promoCodeLabel, @NonNull final ImageView promoCodeStatus,
      @NonNull final MaterialTextView promoCodeValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.promoCodeDiscount = promoCodeDiscount;
    this.promoCodeLabel = promoCodeLabel;
    this.promoCodeStatus = promoCodeStatus;
    this.promoCodeValue = promoCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Detached inflation with the parent used for layout params only. The branch below attaches,
    // so it requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_promo_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeInfoBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // ViewIds.divider is also used by ProductFiltersBinding. Lookups search only below the given
      // rootView, so the same id in another layout does not interfere.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.promo_code_discount;
      MaterialTextView promoCodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDiscount == null) {
        break missingId;
      }

      id = ViewIds.promo_code_label;
      MaterialTextView promoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLabel == null) {
        break missingId;
      }

      id = ViewIds.promo_code_status;
      // The status is an ImageView, so a text widget carrying this id would fail the cast rather
      // than break out.
      ImageView promoCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeStatus == null) {
        break missingId;
      }

      id = ViewIds.promo_code_value;
      MaterialTextView promoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeValue == null) {
        break missingId;
      }

      // Three arguments are MaterialTextViews, so swapping label, value or discount would compile
      // but point fields at the wrong texts.
      return new PromoCodeInfoBinding((ConstraintLayout) rootView, divider, promoCodeDiscount,
          promoCodeLabel, promoCodeStatus, promoCodeValue);
    }
    // If only promo_code_value is missing, the four earlier lookups pass and id still holds
    // ViewIds.promo_code_value when this throw runs.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
