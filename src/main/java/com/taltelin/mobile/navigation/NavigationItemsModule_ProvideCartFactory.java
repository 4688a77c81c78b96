/*
 * Supplies the cart's NavItem to Dagger: it keeps the module and providers for the launch strategy
 * factory and the cart navigator, and each get() pulls a value from both providers and calls the
 * module's provideCart with them. Nothing is cached, so every get() builds a new NavItem.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.cart.CartNavigator;
import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.strategies.NewTaskLaunchStrategyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of the module's provideCart method, in the form Dagger generates: the build's
 * Dagger pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemsModule_ProvideCartFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  private final Provider<CartNavigator> cartNavigatorProvider;

  public NavigationItemsModule_ProvideCartFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<CartNavigator> cartNavigatorProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.cartNavigatorProvider = cartNavigatorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the launcher factory is obtained before the cart
   * navigator.
   */
  @Override
  public NavItem get() {
    return provideCart(module, launcherFactoryProvider.get(), cartNavigatorProvider.get());
  }

  public static NavigationItemsModule_ProvideCartFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<CartNavigator> cartNavigatorProvider) {
    return new NavigationItemsModule_ProvideCartFactory(module, launcherFactoryProvider, cartNavigatorProvider);
  }

  public static NavItem provideCart(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory, CartNavigator cartNavigator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // this static form lets a caller that already holds both dependencies skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideCart(launcherFactory, cartNavigator));
  }
}
