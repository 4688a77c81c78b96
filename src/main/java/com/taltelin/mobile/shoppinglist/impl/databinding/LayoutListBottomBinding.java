/*
 * Binds the list bottom area: a ConstraintLayout root with a border view, a bottom container, two
 * KdsStatefulButtons, an estimated-total layout and text, and an included card whose views come
 * through a nested CardDidYouForgetSomethingBinding. bind finds each child by ID in order, wraps
 * the included card in its own binding, and builds this binding only when all are found; a missing
 * one raises a NullPointerException naming its ID.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class LayoutListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final KdsStatefulButton btnShopList;

  @NonNull
  public final KdsStatefulButton btnStartShopping;

  /**
   * Holds the binding object built from the included card view, not the card view itself.
   */
  @NonNull
  public final CardDidYouForgetSomethingBinding didYouForgetCard;

  @NonNull
  public final ConstraintLayout estimatedTotalView;

  @NonNull
  public final TextView tvEstimatedTotal;

  private LayoutListBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarBorder,
      @NonNull ConstraintLayout bottomContainer, @NonNull KdsStatefulButton btnShopList,
      @NonNull KdsStatefulButton btnStartShopping,
      @NonNull CardDidYouForgetSomethingBinding didYouForgetCard,
      @NonNull ConstraintLayout estimatedTotalView, @NonNull TextView tvEstimatedTotal) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.bottomContainer = bottomContainer;
    this.btnShopList = btnShopList;
    this.btnStartShopping = btnStartShopping;
    this.didYouForgetCard = didYouForgetCard;
    this.estimatedTotalView = estimatedTotalView;
    this.tvEstimatedTotal = tvEstimatedTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand keeps root as this layout's
    // ConstraintLayout and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_bar_border;
      // bottomBarBorder is typed as a plain View, so a view of any class with this ID satisfies
      // the lookup.
      View bottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_shop_list;
      KdsStatefulButton btnShopList = ViewBindings.findChildViewById(rootView, id);
      if (btnShopList == null) {
        break missingId;
      }

      id = R.id.btn_start_shopping;
      KdsStatefulButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.did_you_forget_card;
      // The included card is first found as a plain View by its include ID, then passed to
      // CardDidYouForgetSomethingBinding.bind. Anything that bind throws propagates straight out
      // of this method and skips the missingId message.
      View didYouForgetCard = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetCard == null) {
        break missingId;
      }
      CardDidYouForgetSomethingBinding binding_didYouForgetCard = CardDidYouForgetSomethingBinding.bind(didYouForgetCard);

      // These later lookups run only once the nested binding has been built, so this order decides
      // which failure a caller sees when several views are absent.
      id = R.id.estimated_total_view;
      ConstraintLayout estimatedTotalView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalView == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total;
      TextView tvEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotal == null) {
        break missingId;
      }

      return new LayoutListBottomBinding((ConstraintLayout) rootView, bottomBarBorder,
          bottomContainer, btnShopList, btnStartShopping, binding_didYouForgetCard,
          estimatedTotalView, tvEstimatedTotal);
    }
    // id holds whichever lookup broke out; if only the total text is absent, that is
    // tv_estimated_total. getResourceName renders the ID with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
