/*
 * Typed access to the views of the bottom_bar layout. inflate builds the layout and passes its
 * root to bind, which looks up the four child views by ID and only then creates the binding. The
 * first view that is not found ends the lookup with a NullPointerException naming that view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.norvino.beneficiary.core.view.LoadingDots;
import res.LayoutIds;
import res.ViewIds;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBarPrice;

  @NonNull
  public final MaterialButton bottomBarPriceButton;

  @NonNull
  public final FrameLayout bottomBarPriceButtonPlaceholder;

  @NonNull
  public final LoadingDots loadingDots;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBarPrice, @NonNull MaterialButton bottomBarPriceButton, @NonNull FrameLayout bottomBarPriceButtonPlaceholder, @NonNull LoadingDots loadingDots) {
    this.rootView = rootView;
    this.bottomBarPrice = bottomBarPrice;
    this.bottomBarPriceButton = bottomBarPriceButton;
    this.bottomBarPriceButtonPlaceholder = bottomBarPriceButtonPlaceholder;
    this.loadingDots = loadingDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next lines; with attachToParent true, a null parent throws there.
    View root = inflater.inflate(LayoutIds.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw with id still holding the ID of the view
    // that was not found, which is why id is set before every lookup.
    missingId: {
      id = ViewIds.bottom_bar_price;
      TextView bottomBarPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPrice == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_price_button;
      MaterialButton bottomBarPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPriceButton == null) {
        break missingId;
      }

      id = ViewIds.bottom_bar_price_button_placeholder;
      FrameLayout bottomBarPriceButtonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPriceButtonPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.loading_dots;
      LoadingDots loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomBarBinding((LinearLayout) rootView, bottomBarPrice, bottomBarPriceButton, bottomBarPriceButtonPlaceholder, loadingDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
