/*
 * Fills the injectable fields of a ProductDetailsCollapsibleFragment from three providers.
 * injectMembers calls get() on each provider at the moment of injection and hands each value to a
 * static setter. The two fields that the fragment inherits go through
 * AbstractFragment_MembersInjector's setters. The preferences manager goes through this class's
 * own injectTaltelinPreferencesManager. Every call to injectMembers asks the providers again, so
 * whether the fragment shares an object with others or gets a fresh one depends on how each
 * provider is bound, not on this class. create only wraps the constructor, so both ways of
 * building the injector behave the same.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailsCollapsibleFragment_MembersInjector implements MembersInjector<ProductDetailsCollapsibleFragment> {
  /**
   * Each provider is resolved only inside injectMembers, never at construction, so building the
   * injector does not build any dependency.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public ProductDetailsCollapsibleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  public static MembersInjector<ProductDetailsCollapsibleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new ProductDetailsCollapsibleFragment_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, taltelinPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ProductDetailsCollapsibleFragment instance) {
    // The base-class fields are filled before this fragment's own field, so the inherited android
    // injector and bootstrap notifier are already set when the preferences manager is written.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractFragment_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    // This uses the static setter below, so the same field can also be set by code that already
    // holds a TaltelinPreferencesManager and has no provider.
    injectTaltelinPreferencesManager(instance, taltelinPreferencesManagerProvider.get());
  }

  /**
   * Writes the field directly, so taltelinPreferencesManager must stay non-private and keep the name
   * recorded in this annotation.
   */
  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailsCollapsibleFragment.taltelinPreferencesManager")
  public static void injectTaltelinPreferencesManager(ProductDetailsCollapsibleFragment instance,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    instance.taltelinPreferencesManager = taltelinPreferencesManager;
  }
}
