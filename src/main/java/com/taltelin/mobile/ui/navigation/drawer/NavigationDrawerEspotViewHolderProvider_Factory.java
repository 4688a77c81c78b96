/*
 * Creates NavigationDrawerEspotViewHolderProvider instances from a Context provider for dependency
 * injection. get resolves the Context at call time and forwards it to newInstance, which runs the
 * constructor. No instance is retained, so scoping, if any, must come from outside this factory.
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
public final class NavigationDrawerEspotViewHolderProvider_Factory implements Factory<NavigationDrawerEspotViewHolderProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the provider as given; it is never replaced after construction.
   */
  public NavigationDrawerEspotViewHolderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationDrawerEspotViewHolderProvider get() {
    // The Context is fetched here, not in the constructor, so a later get can see a different
    // Context if the provider changes what it returns.
    return newInstance(contextProvider.get());
  }

  public static NavigationDrawerEspotViewHolderProvider_Factory create(
      Provider<Context> contextProvider) {
    return new NavigationDrawerEspotViewHolderProvider_Factory(contextProvider);
  }

  public static NavigationDrawerEspotViewHolderProvider newInstance(Context context) {
    return new NavigationDrawerEspotViewHolderProvider(context);
  }
}
