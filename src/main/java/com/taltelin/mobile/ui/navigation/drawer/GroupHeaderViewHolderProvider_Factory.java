/*
 * Builds GroupHeaderViewHolderProvider objects for injection. The Context provider is kept from
 * construction and queried again on every get. get passes that Context to newInstance, so two get
 * calls yield two distinct instances.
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
public final class GroupHeaderViewHolderProvider_Factory implements Factory<GroupHeaderViewHolderProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Stores the provider only; no Context is requested until get is called.
   */
  public GroupHeaderViewHolderProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupHeaderViewHolderProvider get() {
    return newInstance(contextProvider.get());
  }

  public static GroupHeaderViewHolderProvider_Factory create(Provider<Context> contextProvider) {
    return new GroupHeaderViewHolderProvider_Factory(contextProvider);
  }

  /**
   * Static entry point that bypasses the provider when a Context is already known.
   */
  public static GroupHeaderViewHolderProvider newInstance(Context context) {
    return new GroupHeaderViewHolderProvider(context);
  }
}
