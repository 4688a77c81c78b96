/*
 * Gives typed access to nine child views of a ConstraintLayout-rooted screen: a search input, a
 * RecyclerView, a progress bar, a count label with a divider, a KdsMessage, and an empty-state
 * Group with a logo and text. The inflate overloads end in bind, which resolves each child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. All fields are final and checked before construction, so callers can read them without
 * null checks for as long as they hold the binding.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsSearchInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLocatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references,
   * all at once, which lets the empty state be shown or hidden as one unit.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final ImageView emptyStateLogo;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView pharmaciesCount;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View pharmaciesCountDivider;

  @NonNull
  public final KdsMessage pharmacyLocatorLunchHourMsg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same RecyclerView instance persists for the life of the binding, so an adapter set on it
   * stays in place until it is replaced.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KdsSearchInput searchInput;

  private PharmacyLocatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyStateGroup, @NonNull ImageView emptyStateLogo,
      @NonNull TextView emptyStateText, @NonNull TextView pharmaciesCount,
      @NonNull View pharmaciesCountDivider, @NonNull KdsMessage pharmacyLocatorLunchHourMsg,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull KdsSearchInput searchInput) {
    this.rootView = rootView;
    this.emptyStateGroup = emptyStateGroup;
    this.emptyStateLogo = emptyStateLogo;
    this.emptyStateText = emptyStateText;
    this.pharmaciesCount = pharmaciesCount;
    this.pharmaciesCountDivider = pharmaciesCountDivider;
    this.pharmacyLocatorLunchHourMsg = pharmacyLocatorLunchHourMsg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's root; with
    // true, LayoutInflater would return the parent instead. The manual addView below gives the
    // same attachment.
    View root = inflater.inflate(R.layout.pharmacy_locator_fragment, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws a NullPointerException, so attachToParent
      // true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // progress_bar and search_input are missing, the block breaks at progress_bar first, and only
    // that name appears in the exception.
    missingId: {
      id = R.id.empty_state_group;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.empty_state_logo;
      ImageView emptyStateLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLogo == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.pharmacies_count;
      TextView pharmaciesCount = ViewBindings.findChildViewById(rootView, id);
      if (pharmaciesCount == null) {
        break missingId;
      }

      id = R.id.pharmacies_count_divider;
      View pharmaciesCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (pharmaciesCountDivider == null) {
        break missingId;
      }

      id = R.id.pharmacy_locator_lunch_hour_msg;
      KdsMessage pharmacyLocatorLunchHourMsg = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLocatorLunchHourMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      KdsSearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root of another type therefore
      // fails with ClassCastException, never with the missing-view message.
      return new PharmacyLocatorFragmentBinding((ConstraintLayout) rootView, emptyStateGroup,
          emptyStateLogo, emptyStateText, pharmaciesCount, pharmaciesCountDivider,
          pharmacyLocatorLunchHourMsg, progressBar, recyclerView, searchInput);
    }
    // Only the first absent id is named. The message uses the package:type/entry form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
