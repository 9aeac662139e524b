/*
 * Wraps a ShimmerFrameLayout root with no child fields and only a bind method, so callers pass in
 * a view that is already inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    @NonNull private final ShimmerFrameLayout rootView;
    private ShimmerBinding(
            @NonNull ShimmerFrameLayout rootView ) {
        this.rootView = rootView;
    }
@Override
    @NonNull public ShimmerFrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        // The explicit null check comes before the cast; a non-null view of another class throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerBinding((ShimmerFrameLayout) rootView );
    }
}
