/*
 * Binds the status screen layout, rooted in a ConstraintLayout, to a holder exposing a
 * ProgressBar, a pay-online Button, the FrameLayout footer and a RecyclerView. Inflation passes
 * the root to bind, which looks the four children up in a fixed order, sharing one id variable and
 * one error path. The first absent child ends the lookups and is the one named in the thrown
 * exception; a holder is returned only when all four are found and the root is a ConstraintLayout.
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

public final class RxTrackerStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rxTrackerStatusFooterPayOnlineBtn;

  @NonNull
  public final FrameLayout rxTrackerStatusPayOnlineFooter;

  @NonNull
  public final RecyclerView rxTrackerStatusRecyclerView;

  /**
   * Each parameter has a distinct view type, so the call in bind cannot pass them in the wrong
   * slots without a compile error.
   */
  private RxTrackerStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Button rxTrackerStatusFooterPayOnlineBtn,
      @NonNull FrameLayout rxTrackerStatusPayOnlineFooter,
      @NonNull RecyclerView rxTrackerStatusRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rxTrackerStatusFooterPayOnlineBtn = rxTrackerStatusFooterPayOnlineBtn;
    this.rxTrackerStatusPayOnlineFooter = rxTrackerStatusPayOnlineFooter;
    this.rxTrackerStatusRecyclerView = rxTrackerStatusRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root view, which bind expects to
    // be a ConstraintLayout.
    View root = inflater.inflate(R.layout.rx_tracker_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and each one first overwrites id, so after a break id holds the
      // id of the view that was not found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_footer_pay_online_btn;
      Button rxTrackerStatusFooterPayOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerStatusFooterPayOnlineBtn == null) {
        break missingId;
      }

      // For example, if the progress bar and button exist but the footer does not, the block
      // breaks here with id set to rx_tracker_status_pay_online_footer, and the recycler view is
      // never looked up.
      id = R.id.rx_tracker_status_pay_online_footer;
      FrameLayout rxTrackerStatusPayOnlineFooter = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerStatusPayOnlineFooter == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_recycler_view;
      RecyclerView rxTrackerStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerStatusRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the cast throws
      // ClassCastException if the root is another type.
      return new RxTrackerStatusFragmentBinding((ConstraintLayout) rootView, progressBar,
          rxTrackerStatusFooterPayOnlineBtn, rxTrackerStatusPayOnlineFooter,
          rxTrackerStatusRecyclerView);
    }
    // getResourceName turns whichever id was last assigned into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
