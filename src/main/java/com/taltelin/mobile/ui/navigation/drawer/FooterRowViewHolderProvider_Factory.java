/*
 * Supplies FooterRowViewHolderProvider objects to the dependency graph from a Context provider.
 * get pulls a Context and forwards it to newInstance, which calls the constructor. Nothing is
 * cached, so each get returns a new object.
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
public final class FooterRowViewHolderProvider_Factory implements Factory<FooterRowViewHolderProvider> {
  private final Provider<Context> contextProvider;

  public FooterRowViewHolderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FooterRowViewHolderProvider get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static FooterRowViewHolderProvider_Factory create(Provider<Context> contextProvider) {
    return new FooterRowViewHolderProvider_Factory(contextProvider);
  }

  /**
   * Usable without a factory when a Context is already at hand.
   */
  public static FooterRowViewHolderProvider newInstance(Context context) {
    return new FooterRowViewHolderProvider(context);
  }
}
