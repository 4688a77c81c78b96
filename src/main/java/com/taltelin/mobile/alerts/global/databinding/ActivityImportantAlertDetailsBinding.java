/*
 * Inflates the activity_important_alert_details layout and keeps typed references to its toolbar,
 * app bar, content wrapper and recycler. inflate builds the view tree unattached, adds it to the
 * parent only when asked, then passes it to bind. bind looks up each child by id in a fixed order,
 * and the first absent one ends the lookup with a NullPointerException naming that id. The root
 * view is reused as contentContainerWrapper, so the layout's root must be a CoordinatorLayout.
 */
package com.taltelin.mobile.alerts.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.alerts.global.R;

public final class ActivityImportantAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar alertsToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final RecyclerView importantAlertsRecycler;

  private ActivityImportantAlertDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar alertsToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout contentContainerWrapper,
      @NonNull RecyclerView importantAlertsRecycler) {
    this.rootView = rootView;
    this.alertsToolbar = alertsToolbar;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.importantAlertsRecycler = importantAlertsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes cannot be turned into LayoutParams, so
    // the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent,
    // which bind needs; attaching is done by addView instead. If attachToParent is true, parent
    // must be non-null or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_important_alert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the missing one.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.alerts_toolbar;
      Toolbar alertsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alertsToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type fails here with ClassCastException instead of the
      // missing-view exception, even when every id is present.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      id = R.id.important_alerts_recycler;
      RecyclerView importantAlertsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (importantAlertsRecycler == null) {
        break missingId;
      }

      return new ActivityImportantAlertDetailsBinding((CoordinatorLayout) rootView, alertsToolbar,
          appBarLayout, contentContainerWrapper, importantAlertsRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // the recycler is absent, id still holds R.id.important_alerts_recycler and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
