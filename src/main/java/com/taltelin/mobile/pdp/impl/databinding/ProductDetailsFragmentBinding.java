/*
 * Binds the product_details_fragment layout, a ConstraintLayout root with a FrameLayout content
 * wrapper and a progress bar. bind looks up both children by ID in that order and throws if either
 * is missing, so a constructed binding always has non-null views.
 */
package com.taltelin.mobile.pdp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pdp.impl.R;

public final class ProductDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainerWrapper;

  @NonNull
  public final ProgressBar progressBar;

  private ProductDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainerWrapper, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentContainerWrapper = contentContainerWrapper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the root alone. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.product_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed lookup jump straight to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.content_container_wrapper;
      FrameLayout contentContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than a
      // missing-ID error.
      return new ProductDetailsFragmentBinding((ConstraintLayout) rootView, contentContainerWrapper,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without progress_bar passes the first lookup and fails the second, so the
    // message names the progress_bar resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
