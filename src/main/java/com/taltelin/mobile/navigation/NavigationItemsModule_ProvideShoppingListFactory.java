/*
 * Supplies the shopping list NavItem to Dagger: it holds the module with providers of a Context
 * and of the shopping list entry point, and each get() takes one value from each and calls
 * provideShoppingList, so every call builds a new item that captures the Context it was given.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of the module's provideShoppingList method, in the form Dagger generates: the
 * build's Dagger pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemsModule_ProvideShoppingListFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListEntryPoint> entryPointProvider;

  public NavigationItemsModule_ProvideShoppingListFactory(NavigationItemsModule module,
      Provider<Context> contextProvider, Provider<ShoppingListEntryPoint> entryPointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.entryPointProvider = entryPointProvider;
  }

  @Override
  public NavItem get() {
    // The Context is read here, at get() time, and is the one the item's launch strategy uses for
    // every later launch.
    return provideShoppingList(module, contextProvider.get(), entryPointProvider.get());
  }

  public static NavigationItemsModule_ProvideShoppingListFactory create(NavigationItemsModule module,
      Provider<Context> contextProvider, Provider<ShoppingListEntryPoint> entryPointProvider) {
    return new NavigationItemsModule_ProvideShoppingListFactory(module, contextProvider, entryPointProvider);
  }

  public static NavItem provideShoppingList(NavigationItemsModule instance, Context context,
      ShoppingListEntryPoint entryPoint) {
    // A null return from the module ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingList(context, entryPoint));
  }
}
