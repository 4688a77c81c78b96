// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Binds the move-to-cart layout: a chevron, the move button, a list of items, a select-all
 * checkbox and two text views, all required under a ConstraintLayout root.
 */
public final class FragmentMoveToCartBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronMark;

  @NonNull
  public final Button moveToCartButton;

  /**
   * A RecyclerView from androidx; this binding only finds it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView moveToCartItemsRv;

  /**
   * Typed CheckBox, so the view under select_all_checkbox must be one or the lookup's assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView tvCurrentlyShopping;

  @NonNull
  public final TextView tvSelectedItemsCount;

  /**
   * Private; instances come only from bind once all six children are found.
   */
  private FragmentMoveToCartBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevronMark, @NonNull Button moveToCartButton, @NonNull RecyclerView moveToCartItemsRv, @NonNull CheckBox selectAllCheckbox, @NonNull TextView tvCurrentlyShopping, @NonNull TextView tvSelectedItemsCount) {
    this.rootView = rootView;
    this.chevronMark = chevronMark;
    this.moveToCartButton = moveToCartButton;
    this.moveToCartItemsRv = moveToCartItemsRv;
    this.selectAllCheckbox = selectAllCheckbox;
    this.tvCurrentlyShopping = tvCurrentlyShopping;
    this.tvSelectedItemsCount = tvSelectedItemsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached view: no parent is given and the caller must add the root itself.
   */
  @NonNull
  public static FragmentMoveToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the next line does when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_move_to_cart_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the six ids up in the order of the fields; one missing view aborts the whole binding
   * with no partial result.
   */
  @NonNull
  public static FragmentMoveToCartBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check breaks out to the error path below, leaving id on the id that failed.
    missingId: {
      id = R.id.chevron_mark;
      ImageView chevronMark = ViewBindings.findChildViewById(rootView, id);
      if (chevronMark == null) {
        break missingId;
      }

      id = R.id.move_to_cart_button;
      Button moveToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToCartButton == null) {
        break missingId;
      }

      // If chevron_mark and this id are both absent, the message names chevron_mark, the earlier
      // lookup.
      id = R.id.move_to_cart_items_rv;
      RecyclerView moveToCartItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (moveToCartItemsRv == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_currently_shopping;
      TextView tvCurrentlyShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentlyShopping == null) {
        break missingId;
      }

      id = R.id.tv_selected_items_count;
      TextView tvSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemsCount == null) {
        break missingId;
      }

      // The root cast comes last and throws a ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentMoveToCartBottomSheetBinding((ConstraintLayout) rootView, chevronMark, moveToCartButton, moveToCartItemsRv, selectAllCheckbox, tvCurrentlyShopping, tvSelectedItemsCount);
    }
    // getResourceName turns the stored id into package:id/name, so a missing
    // tv_selected_items_count ends the message with ":id/tv_selected_items_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
