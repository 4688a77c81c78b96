/*
 * Holds typed references to the four required children of the variant swatches item layout and to
 * its ConstraintLayout root. inflate builds the hierarchy from that layout and passes it to bind,
 * while bind alone can wrap a root inflated elsewhere. Both return only after every child id has
 * been found; otherwise they throw, naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;
import com.taltelin.mobile.swatch.KdsThumbnailList;

public final class ProductVariantSwatchesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final KdsThumbnailList variantSwatches;

  private ProductVariantSwatchesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView tagText,
      @NonNull TextView tagTitle, @NonNull KdsThumbnailList variantSwatches) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.tagText = tagText;
    this.tagTitle = tagTitle;
    this.variantSwatches = variantSwatches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariantSwatchesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, which needs a non-null
   * parent. Passing parent even when not attaching lets it supply layout params for the root.
   */
  @NonNull
  public static ProductVariantSwatchesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_variant_swatches_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run header_container, tag_text, tag_title, variant_swatches, and id is updated before
   * each one. So when header_container and tag_text exist but tag_title does not, the exception
   * names tag_title and variant_swatches is never searched.
   */
  @NonNull
  public static ProductVariantSwatchesItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.variant_swatches;
      KdsThumbnailList variantSwatches = ViewBindings.findChildViewById(rootView, id);
      if (variantSwatches == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type fails with ClassCastException rather than with the missing-view exception.
      return new ProductVariantSwatchesItemViewBinding((ConstraintLayout) rootView, headerContainer,
          tagText, tagTitle, variantSwatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
