/*
 * Binds the preferred substitute search screen: a ConstraintLayout root holding a filter bar, a
 * network error message, a network notification fragment container, a Compose empty view, a
 * loading indicator and the results RecyclerView. bind checks each child in a fixed order and
 * throws on the first one missing, naming its id. The filter bar is not kept as a raw view; it is
 * wrapped in its own FilterBarLayoutBinding, so its inner views are validated as part of this bind
 * and reached through the filterBar field. The inflate overloads load the layout and pass the root
 * to bind.
 */
package com.taltelin.mobile.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.cart.R;

public final class PreferredSubsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a view. Its getRoot returns the filter bar view
   * found under this screen's root.
   */
  @NonNull
  public final FilterBarLayoutBinding filterBar;

  @NonNull
  public final KdsMessage networkError;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final ComposeView preferredSubSearchEmptyView;

  @NonNull
  public final KdsLoadingIndicatorCircular preferredSubSearchLoadingView;

  @NonNull
  public final RecyclerView preferredSubSearchResults;

  private PreferredSubsSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterBarLayoutBinding filterBar, @NonNull KdsMessage networkError,
      @NonNull FragmentContainerView networkNotificationFragment,
      @NonNull ComposeView preferredSubSearchEmptyView,
      @NonNull KdsLoadingIndicatorCircular preferredSubSearchLoadingView,
      @NonNull RecyclerView preferredSubSearchResults) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.networkError = networkError;
    this.networkNotificationFragment = networkNotificationFragment;
    this.preferredSubSearchEmptyView = preferredSubSearchEmptyView;
    this.preferredSubSearchLoadingView = preferredSubSearchLoadingView;
    this.preferredSubSearchResults = preferredSubSearchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.preferred_subs_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_bar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // Binding the nested layout here means a missing child inside the filter bar throws from
      // FilterBarLayoutBinding.bind with that inner id, before the later views of this screen are
      // checked. The filter bar view must also be a ConstraintLayout for that bind to succeed.
      FilterBarLayoutBinding binding_filterBar = FilterBarLayoutBinding.bind(filterBar);

      id = R.id.network_error;
      KdsMessage networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.preferred_sub_search_empty_view;
      ComposeView preferredSubSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (preferredSubSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.preferred_sub_search_loading_view;
      KdsLoadingIndicatorCircular preferredSubSearchLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (preferredSubSearchLoadingView == null) {
        break missingId;
      }

      id = R.id.preferred_sub_search_results;
      RecyclerView preferredSubSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (preferredSubSearchResults == null) {
        break missingId;
      }

      return new PreferredSubsSearchFragmentBinding((ConstraintLayout) rootView, binding_filterBar,
          networkError, networkNotificationFragment, preferredSubSearchEmptyView,
          preferredSubSearchLoadingView, preferredSubSearchResults);
    }
    // This line is reached only through a break, while id still holds the view that was not found.
    // For example, if the loading indicator is absent, the filter bar, error message, notification
    // container and empty view lookups have already passed, and the message names the loading
    // indicator's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
