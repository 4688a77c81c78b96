/*
 * Binds the mail order details screen, giving typed access to its recycler list, progress bar,
 * submit button and the frame around the button. inflate inflates the layout and passes the root
 * to bind. bind checks the four children in a fixed order and throws naming the first missing one.
 * getRoot returns the ConstraintLayout root that was passed to bind.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsMailOrderDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * Only exposed here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView moDetailsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitBtn;

  private RefillsMailOrderDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull RecyclerView moDetailsRecycler,
      @NonNull ProgressBar progressBar, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.moDetailsRecycler = moDetailsRecycler;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsMailOrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the caller gets a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsMailOrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does that when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.refills_mail_order_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsMailOrderDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so on a break it holds the id that was not found. For
    // example, with btn_container and mo_details_recycler present but progress_bar missing,
    // progress_bar is reported and submitBtn is never checked.
    missingId: {
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.mo_details_recycler;
      RecyclerView moDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RefillsMailOrderDetailsFragmentBinding((ConstraintLayout) rootView, btnContainer,
          moDetailsRecycler, progressBar, submitBtn);
    }
    // Runs only after a break and names the missing view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
