/*
 * Gives typed access to the item_review_fragment layout, whose root is a CoordinatorLayout. Its
 * six required children are a title, a close icon, a progress bar, a recycler view, a progress
 * container and its text. inflate creates the tree and forwards the root to bind. bind finds every
 * child by id in a fixed order and only then calls the private constructor. If any lookup returns
 * null, bind stops and throws a NullPointerException naming that id, so any returned binding has
 * all six fields set.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class ItemReviewFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed through getRoot. Its CoordinatorLayout type is enforced
   * by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView itemReviewCardTitle;

  @NonNull
  public final ImageView itemReviewCloseIcon;

  @NonNull
  public final ProgressBar itemReviewProgress;

  @NonNull
  public final RecyclerView itemReviewRecyclerView;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final TextView progressBarText;

  /**
   * Private, so the only way to obtain an instance is through bind and its null checks.
   */
  private ItemReviewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView itemReviewCardTitle, @NonNull ImageView itemReviewCloseIcon,
      @NonNull ProgressBar itemReviewProgress, @NonNull RecyclerView itemReviewRecyclerView,
      @NonNull LinearLayout progressBarContainer, @NonNull TextView progressBarText) {
    this.rootView = rootView;
    this.itemReviewCardTitle = itemReviewCardTitle;
    this.itemReviewCloseIcon = itemReviewCloseIcon;
    this.itemReviewProgress = itemReviewProgress;
    this.itemReviewRecyclerView = itemReviewRecyclerView;
    this.progressBarContainer = progressBarContainer;
    this.progressBarText = progressBarText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only informs layout params, and
    // the root is added by hand below when requested.
    View root = inflater.inflate(R.layout.item_review_fragment, parent, false);
    // When this is true, the parent must not be null, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is written before each lookup, a break leaves it holding the failing id. With
    // item_review_progress and progress_bar_text both missing, only item_review_progress is
    // reported, since it is checked first.
    missingId: {
      id = R.id.item_review_card_title;
      TextView itemReviewCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCardTitle == null) {
        break missingId;
      }

      id = R.id.item_review_close_icon;
      ImageView itemReviewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCloseIcon == null) {
        break missingId;
      }

      id = R.id.item_review_progress;
      ProgressBar itemReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewProgress == null) {
        break missingId;
      }

      id = R.id.item_review_recycler_view;
      RecyclerView itemReviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ItemReviewFragmentBinding((CoordinatorLayout) rootView, itemReviewCardTitle,
          itemReviewCloseIcon, itemReviewProgress, itemReviewRecyclerView, progressBarContainer,
          progressBarText);
    }
    // Converts the numeric id to a package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
