/*
 * Binds the web_view layout, whose LinearLayout root holds two ComposeViews, a WebView and a
 * LoadingContainer, found by id and kept as final fields. inflate inflates without attaching, adds
 * the root to the parent when asked, then hands it to bind. bind looks up each child in turn and
 * builds the binding only when all four are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvino.beneficiary.core.view.LoadingContainer;
import com.norvino.beneficiary.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ComposeView progressBar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LoadingContainer loadingContainer;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ComposeView topBar,
      @NonNull ComposeView progressBar, @NonNull WebView webview,
      @NonNull LoadingContainer loadingContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.progressBar = progressBar;
    this.webview = webview;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent,
    // which is the view bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed one it still holds the id of the first child
    // not found, for the error message.
    int id = R.id.top_bar;
    ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar != null) {
      id = R.id.progress_bar;
      ComposeView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview != null) {
          id = R.id.loading_container;
          LoadingContainer loadingContainer = ViewBindings.findChildViewById(rootView, id);
          if (loadingContainer != null) {
            // The cast requires the layout's root to be a LinearLayout.
            return new WebViewBinding((LinearLayout) rootView, topBar, progressBar, webview, loadingContainer);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
