/*
 * Binds a payment-progress layout made of a LinearLayout root with a LoadingDots indicator and a
 * message TextView. The one-argument inflate delegates to inflateWithParent with no parent and no
 * attach, so the view is built detached. inflateWithParent inflates
 * processing_payment_dialog_progress and passes the tree to bind, which resolves both children in
 * order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvino.beneficiary.core.view.LoadingDots;

import res.LayoutIds;
import res.ViewIds;

public final class ProcessingPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDots loadingDots;

  @NonNull
  public final TextView message;

  private ProcessingPaymentDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final LoadingDots loadingDots, @NonNull final TextView message) {
    this.rootView = rootView;
    this.loadingDots = loadingDots;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingPaymentDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with false is the only pairing that works here: addView is skipped, and the
    // inflater gets no parent for layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ProcessingPaymentDialogBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater never attaches; the branch below adds the view, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.processing_payment_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingPaymentDialogBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in field order, loading dots first and then the message. If both are absent,
      // the error names processing_payment_loading_dots, because the first failure breaks out.
      id = ViewIds.processing_payment_loading_dots;
      LoadingDots loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = ViewIds.processing_payment_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so missing children are reported before a
      // wrong root type.
      return new ProcessingPaymentDialogBinding((LinearLayout) rootView, loadingDots, message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
