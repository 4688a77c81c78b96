/*
 * Builds Checkout objects for Dagger: the constructor or create() stores a LAFSelectors provider
 * and a TaltelinPreferencesManager provider, and each get() pulls one value from each and passes
 * both to the Checkout constructor through newInstance.
 */
package com.taltelin.mobile.checkout.impl.domain;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that Checkout is activity-scoped, but get() still builds a new Checkout on every call,
 * so any sharing within one activity depends on the component that holds this factory.
 */
@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Checkout_Factory implements Factory<Checkout> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public Checkout_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public Checkout get() {
    return newInstance(lafSelectorsProvider.get(), taltelinPreferencesManagerProvider.get());
  }

  public static Checkout_Factory create(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new Checkout_Factory(lafSelectorsProvider, taltelinPreferencesManagerProvider);
  }

  // Builds a Checkout from values the caller already has, without touching providers; get() goes
  // through here so construction happens in one place.
  public static Checkout newInstance(LAFSelectors lafSelectors,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new Checkout(lafSelectors, taltelinPreferencesManager);
  }
}
