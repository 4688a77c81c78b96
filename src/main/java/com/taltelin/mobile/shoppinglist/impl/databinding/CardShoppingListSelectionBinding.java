// The view binding of its layout, written in the form that the view binder generates.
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
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Exposes the selection card's tag and list-name text views; the root here is a ConstraintLayout,
 * and bind rejects any other root class with a ClassCastException after both children are found.
 */
public final class CardShoppingListSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeListTag;

  @NonNull
  public final TextView cbListName;

  /**
   * Called only from bind, once both children are in hand.
   */
  private CardShoppingListSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeListTag, @NonNull TextView cbListName) {
    this.rootView = rootView;
    this.activeListTag = activeListTag;
    this.cbListName = cbListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller attaches the returned root and the layout's
   * root layout_ attributes get no parent-built params.
   */
  @NonNull
  public static CardShoppingListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShoppingListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; it happens on the next line, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_shopping_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShoppingListSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two lookups in order, active_list_tag then cb_list_name; if both are absent the exception
    // names active_list_tag, since the block is left at the first failure.
    missingId: {
      id = R.id.active_list_tag;
      TextView activeListTag = ViewBindings.findChildViewById(rootView, id);
      if (activeListTag == null) {
        break missingId;
      }

      id = R.id.cb_list_name;
      TextView cbListName = ViewBindings.findChildViewById(rootView, id);
      if (cbListName == null) {
        break missingId;
      }

      return new CardShoppingListSelectionBinding((ConstraintLayout) rootView, activeListTag, cbListName);
    }
    // id still holds the failed lookup's id here, turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
