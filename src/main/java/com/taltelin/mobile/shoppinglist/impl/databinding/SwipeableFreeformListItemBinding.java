// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Typed references for swipeable_freeform_list_item, a row with a FrameLayout root. It has the
 * same child views as the collapsed variant, without outer_layout. It includes the freeform item
 * layout through a nested binding.
 */
public final class SwipeableFreeformListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * Held as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View freeFormErrorMessageSeparator;

  /**
   * Binding of the included freeform item layout. The views inside it are reached through this
   * binding's fields.
   */
  @NonNull
  public final FreeformShoppingListItemBinding freeFormShoppingListItemLayout;

  @NonNull
  public final TextView freeFromSimilarItemsErrorMessage;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout listLeaveBehind;

  @NonNull
  public final ImageView listLeaveBehindImage;

  @NonNull
  public final LinearLayout listViewCell;

  @NonNull
  public final LinearLayout swipeableFreeFormContainer;

  /**
   * Every reference arrives from bind already found and non-null, and each field is final, so the
   * set of views is fixed for the life of the binding.
   */
  private SwipeableFreeformListItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout checkboxContainer, @NonNull View freeFormErrorMessageSeparator, @NonNull FreeformShoppingListItemBinding freeFormShoppingListItemLayout, @NonNull TextView freeFromSimilarItemsErrorMessage, @NonNull CheckBox itemCheckbox, @NonNull LinearLayout listLeaveBehind, @NonNull ImageView listLeaveBehindImage, @NonNull LinearLayout listViewCell, @NonNull LinearLayout swipeableFreeFormContainer) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.freeFormErrorMessageSeparator = freeFormErrorMessageSeparator;
    this.freeFormShoppingListItemLayout = freeFormShoppingListItemLayout;
    this.freeFromSimilarItemsErrorMessage = freeFromSimilarItemsErrorMessage;
    this.itemCheckbox = itemCheckbox;
    this.listLeaveBehind = listLeaveBehind;
    this.listLeaveBehindImage = listLeaveBehindImage;
    this.listViewCell = listViewCell;
    this.swipeableFreeFormContainer = swipeableFreeFormContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableFreeformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout parameters are not resolved against a list or
    // other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableFreeformListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; addView below does, so a true attachToParent
    // needs a non-null parent. Inside a RecyclerView adapter the usual call passes the parent with
    // false.
    View root = inflater.inflate(R.layout.swipeable_freeform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableFreeformListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and each one stores its id first, so on a break id names the
    // first view that could not be found. Views are searched below rootView, never rootView
    // itself.
    missingId: {
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.free_form_error_message_separator;
      View freeFormErrorMessageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (freeFormErrorMessageSeparator == null) {
        break missingId;
      }

      id = R.id.free_form_shopping_list_item_layout;
      View freeFormShoppingListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeFormShoppingListItemLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. If a view inside it is missing, that
      // binding's bind throws, naming its own id, before item_checkbox and the later ids are
      // checked.
      FreeformShoppingListItemBinding binding_freeFormShoppingListItemLayout = FreeformShoppingListItemBinding.bind(freeFormShoppingListItemLayout);

      id = R.id.free_from_similar_items_error_message;
      TextView freeFromSimilarItemsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (freeFromSimilarItemsErrorMessage == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_leave_behind;
      LinearLayout listLeaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehind == null) {
        break missingId;
      }

      id = R.id.list_leave_behind_image;
      ImageView listLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (listLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.list_view_cell;
      LinearLayout listViewCell = ViewBindings.findChildViewById(rootView, id);
      if (listViewCell == null) {
        break missingId;
      }

      id = R.id.swipeable_free_form_container;
      LinearLayout swipeableFreeFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeableFreeFormContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine lookups succeed. A root of another
      // type then throws ClassCastException.
      return new SwipeableFreeformListItemBinding((FrameLayout) rootView, checkboxContainer, freeFormErrorMessageSeparator, binding_freeFormShoppingListItemLayout, freeFromSimilarItemsErrorMessage, itemCheckbox, listLeaveBehind, listLeaveBehindImage, listViewCell, swipeableFreeFormContainer);
    }
    // For example, if every view up to list_view_cell is found but swipeable_free_form_container
    // is not, id still holds that last id, and the message ends with its full package:id/ name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
