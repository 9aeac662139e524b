/*
 * Binds a recipe header card: a FrameLayout root with a ShapeableImageView and two
 * MaterialTextViews for title and subtitle. inflate builds the tree from view_recipe_header_card
 * and passes it to bind. bind checks the image, subtitle and title in that order and throws naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import res.LayoutIds;
import res.ViewIds;

public final class RecipeHeaderCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ShapeableImageView, so a plain ImageView with this id fails the cast during bind.
   */
  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private RecipeHeaderCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final ShapeableImageView headerImage, @NonNull final MaterialTextView subTitle,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeHeaderCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching; the branch below adds it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_recipe_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeHeaderCardBinding bind(@NonNull final View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.recipe_header_image;
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.recipe_header_sub_title;
      // The subtitle is looked up before the title, so if both are absent the error names
      // recipe_header_sub_title.
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.recipe_header_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // subTitle and title share a type, so their argument positions must match the constructor's.
      return new RecipeHeaderCardBinding((FrameLayout) rootView, headerImage, subTitle, title);
    }
    // Reached only by a break, with id holding the last id assigned before it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
