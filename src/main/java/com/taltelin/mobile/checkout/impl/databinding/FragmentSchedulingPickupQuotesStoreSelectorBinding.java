/*
 * Looks up every view of the pickup store-selector layout once and hands them out as typed, final
 * fields, so callers need no further findViewById calls. Either inflate overload inflates the
 * layout resource and passes the resulting root to bind. bind searches the root's descendants for
 * each required ID in a fixed order and feeds the results to the private constructor. If any
 * lookup comes back null, bind throws a NullPointerException naming the first missing resource, so
 * a returned binding never holds a null view. The included empty-state layout is wrapped in its
 * own binding, and the root FrameLayout is reachable both from getRoot and from
 * pickupQuotesStoreSelectorView.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentSchedulingPickupQuotesStoreSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * pickupQuotesStoreSelectorView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final TextView pickupQuotesChooseStoreHeader;

  @NonNull
  public final FrameLayout pickupQuotesEmptyState;

  /**
   * Binding for the included empty-state layout, built by PickupQuotesEmptyStateBinding.bind on
   * the view found by ID, unlike pickupQuotesEmptyState, which holds a plain FrameLayout.
   */
  @NonNull
  public final PickupQuotesEmptyStateBinding pickupQuotesEmptyStateView;

  @NonNull
  public final TextView pickupQuotesPageNumber;

  @NonNull
  public final ConstraintLayout pickupQuotesStoreContainer;

  @NonNull
  public final ImageView pickupQuotesStoreNextArrow;

  @NonNull
  public final ImageView pickupQuotesStorePreviousArrow;

  @NonNull
  public final ProgressBar pickupQuotesStoreProgress;

  @NonNull
  public final RecyclerView pickupQuotesStoreRecyclerView;

  @NonNull
  public final FrameLayout pickupQuotesStoreSearchRetryError;

  /**
   * Not searched for by ID; bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout pickupQuotesStoreSelectorView;

  @NonNull
  public final ConstraintLayout pickupQuotesStoreZipSearchContainer;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ComposeView selectedStoreContainer;

  @NonNull
  public final TextView toggleStoreRecyclerview;

  @NonNull
  public final EditText zipSearch;

  @NonNull
  public final KdsMessage zipSearchErrorMessage;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentSchedulingPickupQuotesStoreSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView locateButton, @NonNull TextView pickupQuotesChooseStoreHeader,
      @NonNull FrameLayout pickupQuotesEmptyState,
      @NonNull PickupQuotesEmptyStateBinding pickupQuotesEmptyStateView,
      @NonNull TextView pickupQuotesPageNumber,
      @NonNull ConstraintLayout pickupQuotesStoreContainer,
      @NonNull ImageView pickupQuotesStoreNextArrow,
      @NonNull ImageView pickupQuotesStorePreviousArrow,
      @NonNull ProgressBar pickupQuotesStoreProgress,
      @NonNull RecyclerView pickupQuotesStoreRecyclerView,
      @NonNull FrameLayout pickupQuotesStoreSearchRetryError,
      @NonNull FrameLayout pickupQuotesStoreSelectorView,
      @NonNull ConstraintLayout pickupQuotesStoreZipSearchContainer, @NonNull ImageView searchImage,
      @NonNull ComposeView selectedStoreContainer, @NonNull TextView toggleStoreRecyclerview,
      @NonNull EditText zipSearch, @NonNull KdsMessage zipSearchErrorMessage) {
    this.rootView = rootView;
    this.locateButton = locateButton;
    this.pickupQuotesChooseStoreHeader = pickupQuotesChooseStoreHeader;
    this.pickupQuotesEmptyState = pickupQuotesEmptyState;
    this.pickupQuotesEmptyStateView = pickupQuotesEmptyStateView;
    this.pickupQuotesPageNumber = pickupQuotesPageNumber;
    this.pickupQuotesStoreContainer = pickupQuotesStoreContainer;
    this.pickupQuotesStoreNextArrow = pickupQuotesStoreNextArrow;
    this.pickupQuotesStorePreviousArrow = pickupQuotesStorePreviousArrow;
    this.pickupQuotesStoreProgress = pickupQuotesStoreProgress;
    this.pickupQuotesStoreRecyclerView = pickupQuotesStoreRecyclerView;
    this.pickupQuotesStoreSearchRetryError = pickupQuotesStoreSearchRetryError;
    this.pickupQuotesStoreSelectorView = pickupQuotesStoreSelectorView;
    this.pickupQuotesStoreZipSearchContainer = pickupQuotesStoreZipSearchContainer;
    this.searchImage = searchImage;
    this.selectedStoreContainer = selectedStoreContainer;
    this.toggleStoreRecyclerview = toggleStoreRecyclerview;
    this.zipSearch = zipSearch;
    this.zipSearchErrorMessage = zipSearchErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater builds no container layout params for the root
   * and leaves it unattached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params that suit it; attaching
    // is never left to the inflater and is done by the addView call below when requested.
    View root = inflater.inflate(R.layout.fragment_scheduling_pickup_quotes_store_selector, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the listed order, so when several are missing only the first one's ID
   * appears in the exception. The argument must be the layout's root and a FrameLayout, because it
   * is cast to one for two fields and any other type throws ClassCastException.
   */
  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labelled block with id still holding the ID of the lookup that
    // failed, which the code after the block turns into an error message; a complete pass returns
    // from inside the block and never reaches that code.
    missingId: {
      // id is assigned before each lookup, not after, so it is current at the moment a break
      // happens.
      id = R.id.locate_button;
      // findChildViewById is generic, so the returned view is cast to the declared type at this
      // assignment; a view of another class with this ID throws ClassCastException here rather
      // than yielding null.
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_choose_store_header;
      TextView pickupQuotesChooseStoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesChooseStoreHeader == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_empty_state;
      FrameLayout pickupQuotesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesEmptyState == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_empty_state_view;
      // Found as a plain View because its typed wrapper is the nested binding created next; the
      // null check runs first so a missing include is reported by its own ID.
      View pickupQuotesEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesEmptyStateView == null) {
        break missingId;
      }
      PickupQuotesEmptyStateBinding binding_pickupQuotesEmptyStateView = PickupQuotesEmptyStateBinding.bind(pickupQuotesEmptyStateView);

      id = R.id.pickup_quotes_page_number;
      TextView pickupQuotesPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesPageNumber == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_container;
      ConstraintLayout pickupQuotesStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreContainer == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_next_arrow;
      ImageView pickupQuotesStoreNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreNextArrow == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_previous_arrow;
      ImageView pickupQuotesStorePreviousArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStorePreviousArrow == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_progress;
      ProgressBar pickupQuotesStoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreProgress == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_recycler_view;
      RecyclerView pickupQuotesStoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_search_retry_error;
      FrameLayout pickupQuotesStoreSearchRetryError = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreSearchRetryError == null) {
        break missingId;
      }

      // The root needs no null check; id is not updated here, so it keeps the previous lookup's
      // value until the next step overwrites it before any further break.
      FrameLayout pickupQuotesStoreSelectorView = (FrameLayout) rootView;

      id = R.id.pickup_quotes_store_zip_search_container;
      ConstraintLayout pickupQuotesStoreZipSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesStoreZipSearchContainer == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.selected_store_container;
      ComposeView selectedStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedStoreContainer == null) {
        break missingId;
      }

      id = R.id.toggle_store_recyclerview;
      TextView toggleStoreRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (toggleStoreRecyclerview == null) {
        break missingId;
      }

      id = R.id.zip_search;
      EditText zipSearch = ViewBindings.findChildViewById(rootView, id);
      if (zipSearch == null) {
        break missingId;
      }

      id = R.id.zip_search_error_message;
      KdsMessage zipSearchErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (zipSearchErrorMessage == null) {
        break missingId;
      }

      // Reached only after every required view was found, so all constructor arguments are
      // non-null.
      return new FragmentSchedulingPickupQuotesStoreSelectorBinding((FrameLayout) rootView,
          locateButton, pickupQuotesChooseStoreHeader, pickupQuotesEmptyState,
          binding_pickupQuotesEmptyStateView, pickupQuotesPageNumber, pickupQuotesStoreContainer,
          pickupQuotesStoreNextArrow, pickupQuotesStorePreviousArrow, pickupQuotesStoreProgress,
          pickupQuotesStoreRecyclerView, pickupQuotesStoreSearchRetryError,
          pickupQuotesStoreSelectorView, pickupQuotesStoreZipSearchContainer, searchImage,
          selectedStoreContainer, toggleStoreRecyclerview, zipSearch, zipSearchErrorMessage);
    }
    // getResourceName converts the numeric ID back into its package-qualified resource name for
    // the message; for an ID with no resource entry this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
