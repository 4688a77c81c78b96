/*
 * Builds ListStateController instances for dependency injection from a provider of
 * TaltelinPreferencesManager. get pulls a preferences manager from the provider on each call and
 * passes it to newInstance, which calls the constructor directly. The scope metadata records
 * Singleton, yet get itself creates a new controller on every call.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ListStateController_Factory implements Factory<ListStateController> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public ListStateController_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public ListStateController get() {
    // The provider is read only when get runs, not when the factory is built, so the dependency is
    // resolved lazily.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static ListStateController_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new ListStateController_Factory(taltelinPreferencesManagerProvider);
  }

  public static ListStateController newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new ListStateController(taltelinPreferencesManager);
  }
}
