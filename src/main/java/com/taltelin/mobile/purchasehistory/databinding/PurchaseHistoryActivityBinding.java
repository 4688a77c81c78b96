/*
 * Wraps the views of the purchase history screen's layout. bind() looks up three child views by
 * id, one after another, and builds the binding only when all three are found. The root view is
 * cast to a DrawerLayout and handed back unchanged by getRoot(). A missing view stops binding with
 * a NullPointerException that names the id that failed.
 */
package com.taltelin.mobile.purchasehistory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.purchasehistory.R;

/** View binding of layout/purchase_history_activity.xml: the views the purchase history screen reads. */
public final class PurchaseHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout modalityCard;

  @NonNull
  public final AppBarLayout purchaseHistoryAppBar;

  @NonNull
  public final TabLayout purchaseHistoryTabLayout;

  private PurchaseHistoryActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout modalityCard,
      @NonNull AppBarLayout purchaseHistoryAppBar, @NonNull TabLayout purchaseHistoryTabLayout) {
    this.rootView = rootView;
    this.modalityCard = modalityCard;
    this.purchaseHistoryAppBar = purchaseHistoryAppBar;
    this.purchaseHistoryTabLayout = purchaseHistoryTabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a failed lookup it still names
    // the view that was not found. For example, a missing app bar leaves id at
    // purchase_history_app_bar, and the tab layout is never looked up.
    int id = R.id.modality_card;
    FrameLayout modalityCard = ViewBindings.findChildViewById(rootView, id);
    if (modalityCard != null) {
      id = R.id.purchase_history_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
        id = R.id.purchase_history_tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
          // The cast requires the layout's root to be a DrawerLayout. Any other root type throws
          // ClassCastException here rather than the missing-view error.
          return new PurchaseHistoryActivityBinding((DrawerLayout) rootView, modalityCard, appBar, tabLayout);
        }
      }
    }
    // getResourceName gives the full resource name of the failed id, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
