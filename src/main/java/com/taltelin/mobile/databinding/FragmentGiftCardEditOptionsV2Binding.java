/*
 * Binds the four required views of fragment_gift_card_edit_options_v2 under its scroll-view root.
 * inflate inflates that layout and passes it to bind, which looks each child up by ID. bind then
 * either builds the binding or throws a NullPointerException naming the first ID not found. Fields
 * are final and set once by the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class FragmentGiftCardEditOptionsV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as RecyclerView, so the view with this ID must be one, or the cast of the lookup result
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView gccRv;

  @NonNull
  public final Button gccSeeRewardsBtn;

  @NonNull
  public final TextView gccTitle;

  @NonNull
  public final TextView gccTotalSpending;

  private FragmentGiftCardEditOptionsV2Binding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView gccRv, @NonNull Button gccSeeRewardsBtn, @NonNull TextView gccTitle,
      @NonNull TextView gccTotalSpending) {
    this.rootView = rootView;
    this.gccRv = gccRv;
    this.gccSeeRewardsBtn = gccSeeRewardsBtn;
    this.gccTitle = gccTitle;
    this.gccTotalSpending = gccTotalSpending;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardEditOptionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardEditOptionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately so root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.fragment_gift_card_edit_options_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardEditOptionsV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Checked in order gcc_rv, gcc_see_rewards_btn, gcc_title, gcc_total_spending; if both gcc_rv
    // and gcc_title are missing, only gcc_rv is reported.
    missingId: {
      id = R.id.gcc_rv;
      RecyclerView gccRv = ViewBindings.findChildViewById(rootView, id);
      if (gccRv == null) {
        break missingId;
      }

      id = R.id.gcc_see_rewards_btn;
      Button gccSeeRewardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gccSeeRewardsBtn == null) {
        break missingId;
      }

      id = R.id.gcc_title;
      TextView gccTitle = ViewBindings.findChildViewById(rootView, id);
      if (gccTitle == null) {
        break missingId;
      }

      id = R.id.gcc_total_spending;
      TextView gccTotalSpending = ViewBindings.findChildViewById(rootView, id);
      if (gccTotalSpending == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a NestedScrollView throws
      // ClassCastException after all four children were found.
      return new FragmentGiftCardEditOptionsV2Binding((NestedScrollView) rootView, gccRv,
          gccSeeRewardsBtn, gccTitle, gccTotalSpending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
