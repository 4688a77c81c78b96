// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.shoppinglist.impl.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * Typed references to the views of shopping_list_tabs, whose root is a DrawerLayout. Two children
 * are included layouts with bindings of their own, so binding this class also checks the views
 * inside them.
 */
public final class ShoppingListTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView. bind fills both from the one root view, so either can be used.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the included cart detail layout, built from the view with id cart_details. The
   * views inside it are reached through this binding's own fields.
   */
  @NonNull
  public final ShoppingListCartDetailBinding cartDetails;

  @NonNull
  public final FragmentContainerView mainContainerNav;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final BottomBar shoppingListBottomBar;

  @NonNull
  public final CoordinatorLayout shoppingListCoordinatorLayout;

  /**
   * Binding of the included toolbar layout, built from the view with id toolbar_shopping_list.
   */
  @NonNull
  public final ToolbarShoppingListBinding toolbarShoppingList;

  private ShoppingListTabsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ShoppingListCartDetailBinding cartDetails, @NonNull FragmentContainerView mainContainerNav, @NonNull AppBarLayout shoppingListAppBar, @NonNull BottomBar shoppingListBottomBar, @NonNull CoordinatorLayout shoppingListCoordinatorLayout, @NonNull ToolbarShoppingListBinding toolbarShoppingList) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.cartDetails = cartDetails;
    this.mainContainerNav = mainContainerNav;
    this.shoppingListAppBar = shoppingListAppBar;
    this.shoppingListBottomBar = shoppingListBottomBar;
    this.shoppingListCoordinatorLayout = shoppingListCoordinatorLayout;
    this.toolbarShoppingList = toolbarShoppingList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and addView below does the attaching. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.shopping_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken as the drawer itself, with no lookup. If the layout's root is of another
      // type, this cast throws ClassCastException before any id is checked.
      DrawerLayout drawerLayout_ = (DrawerLayout) rootView;

      id = R.id.cart_details;
      View cartDetails = ViewBindings.findChildViewById(rootView, id);
      if (cartDetails == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. A view missing inside cart details makes that
      // binding's bind throw, naming its own id, before main_container_nav is looked up.
      ShoppingListCartDetailBinding binding_cartDetails = ShoppingListCartDetailBinding.bind(cartDetails);

      id = R.id.main_container_nav;
      FragmentContainerView mainContainerNav = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerNav == null) {
        break missingId;
      }

      id = R.id.shopping_list_app_bar;
      AppBarLayout shoppingListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListAppBar == null) {
        break missingId;
      }

      id = R.id.shopping_list_bottom_bar;
      BottomBar shoppingListBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListBottomBar == null) {
        break missingId;
      }

      id = R.id.shopping_list_coordinator_layout;
      CoordinatorLayout shoppingListCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_shopping_list;
      View toolbarShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShoppingList == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, and last, after every plain view here has been
      // found.
      ToolbarShoppingListBinding binding_toolbarShoppingList = ToolbarShoppingListBinding.bind(toolbarShoppingList);

      // rootView is passed twice, once as the root and once as drawerLayout, which is why those
      // two fields hold the same view.
      return new ShoppingListTabsBinding((DrawerLayout) rootView, drawerLayout_, binding_cartDetails, mainContainerNav, shoppingListAppBar, shoppingListBottomBar, shoppingListCoordinatorLayout, binding_toolbarShoppingList);
    }
    // id still holds the value set before the failing lookup. For example, if cart_details and
    // main_container_nav are found but the app bar is not, the message names
    // shopping_list_app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
