// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Holds the card layout's root and seven named child views, so callers reach each one as a field
 * instead of searching the tree again; instances come only from bind, either directly or through
 * the inflate methods.
 */
public final class CardShoppingListBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the view it receives to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeListTag;

  @NonNull
  public final Button btnShopList;

  @NonNull
  public final ConstraintLayout listCard;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView tvEstimatedTotal;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvListName;

  /**
   * Private, so a binding can exist only after bind has found all seven children, which is what
   * backs the non-null mark on every field.
   */
  private CardShoppingListBinding(@NonNull CardView rootView, @NonNull TextView activeListTag, @NonNull Button btnShopList, @NonNull ConstraintLayout listCard, @NonNull ImageButton settingsButton, @NonNull TextView tvEstimatedTotal, @NonNull TextView tvItemCount, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.activeListTag = activeListTag;
    this.btnShopList = btnShopList;
    this.listCard = listCard;
    this.settingsButton = settingsButton;
    this.tvEstimatedTotal = tvEstimatedTotal;
    this.tvItemCount = tvItemCount;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root's own layout_ attributes then get no layout params, and
   * the caller must add the root to a container itself.
   */
  @NonNull
  public static CardShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only to build layout params of its type; attaching is always
    // done by the step below instead, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShoppingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; id keeps the
    // value that failed, so when two ids are absent the error names the earlier one in this order.
    missingId: {
      id = R.id.active_list_tag;
      TextView activeListTag = ViewBindings.findChildViewById(rootView, id);
      if (activeListTag == null) {
        break missingId;
      }

      id = R.id.btn_shop_list;
      Button btnShopList = ViewBindings.findChildViewById(rootView, id);
      if (btnShopList == null) {
        break missingId;
      }

      id = R.id.list_card;
      ConstraintLayout listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total;
      TextView tvEstimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      // The cast runs only after every child is found and throws a ClassCastException if the bound
      // root is not a CardView.
      return new CardShoppingListBinding((CardView) rootView, activeListTag, btnShopList, listCard, settingsButton, tvEstimatedTotal, tvItemCount, tvListName);
    }
    // getResourceName gives the full package:type/entry form, so a card without tv_item_count
    // fails with a message ending in ":id/tv_item_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
