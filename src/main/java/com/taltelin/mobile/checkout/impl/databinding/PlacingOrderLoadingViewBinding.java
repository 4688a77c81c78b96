/*
 * Binds the placing-order loading layout: a LinearLayout root holding a ProgressBar, a Lottie
 * animation view and a title TextView. inflate builds the layout and passes it to bind. bind looks
 * up the three children in that order and throws NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null view.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.taltelin.mobile.checkout.impl.R;

public final class PlacingOrderLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar createOrderLoading;

  @NonNull
  public final LottieAnimationView createOrderLoadingLogo;

  @NonNull
  public final TextView creatingOrderLoadingTitle;

  private PlacingOrderLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar createOrderLoading, @NonNull LottieAnimationView createOrderLoadingLogo,
      @NonNull TextView creatingOrderLoadingTitle) {
    this.rootView = rootView;
    this.createOrderLoading = createOrderLoading;
    this.createOrderLoadingLogo = createOrderLoadingLogo;
    this.creatingOrderLoadingTitle = creatingOrderLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacingOrderLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacingOrderLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attachment is handled by the
    // addView call below.
    View root = inflater.inflate(R.layout.placing_order_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacingOrderLoadingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // ViewBindings.findChildViewById searches the root's children and returns null when the root
    // is not a ViewGroup. In that case, a root with no children fails on the first id checked.
    missingId: {
      id = R.id.create_order_loading;
      ProgressBar createOrderLoading = ViewBindings.findChildViewById(rootView, id);
      if (createOrderLoading == null) {
        break missingId;
      }

      id = R.id.create_order_loading_logo;
      LottieAnimationView createOrderLoadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (createOrderLoadingLogo == null) {
        break missingId;
      }

      id = R.id.creating_order_loading_title;
      TextView creatingOrderLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (creatingOrderLoadingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new PlacingOrderLoadingViewBinding((LinearLayout) rootView, createOrderLoading,
          createOrderLoadingLogo, creatingOrderLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
