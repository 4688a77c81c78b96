/*
 * Produces NavigationItemRowViewHolderProvider objects for injection. get asks the stored Context
 * provider for a value and passes it to newInstance, which calls the constructor directly. Nothing
 * is memoised, so each get returns a fresh object.
 */
package com.taltelin.mobile.ui.navigation.drawer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemRowViewHolderProvider_Factory implements Factory<NavigationItemRowViewHolderProvider> {
  private final Provider<Context> contextProvider;

  public NavigationItemRowViewHolderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationItemRowViewHolderProvider get() {
    // A failure inside contextProvider.get propagates out of get unchanged.
    return newInstance(contextProvider.get());
  }

  public static NavigationItemRowViewHolderProvider_Factory create(
      Provider<Context> contextProvider) {
    return new NavigationItemRowViewHolderProvider_Factory(contextProvider);
  }

  /**
   * Same construction path as get, with the Context supplied by the caller.
   */
  public static NavigationItemRowViewHolderProvider newInstance(Context context) {
    return new NavigationItemRowViewHolderProvider(context);
  }
}
