/*
 * Supplies the My Account NavItem to Dagger: it holds the module and a provider of the launch
 * strategy factory, and each get() asks that provider for a value and calls provideMyAccount with
 * it, caching nothing, so every call yields a new item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.strategies.NewTaskLaunchStrategyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of the module's provideMyAccount method, in the form Dagger generates: the build's
 * Dagger pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemsModule_ProvideMyAccountFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideMyAccountFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideMyAccount(module, launcherFactoryProvider.get());
  }

  /**
   * Same result as the constructor; both arguments are kept as given.
   */
  public static NavigationItemsModule_ProvideMyAccountFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideMyAccountFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideMyAccount(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // Throws a NullPointerException when the module method returns null, so no null NavItem is
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAccount(launcherFactory));
  }
}
