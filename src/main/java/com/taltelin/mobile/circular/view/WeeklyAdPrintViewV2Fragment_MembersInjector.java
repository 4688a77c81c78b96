/*
 * Fills the four injected fields of a WeeklyAdPrintViewV2Fragment. injectMembers sets the base
 * fragment's Android injector first and then writes the view model factory, the toggles and the
 * configuration component, in that order, reading each provider once per call. Each static setter
 * writes a single field and can be used on its own, for example to replace one dependency in a
 * test. No field depends on another, so the order of the last three writes does not affect the
 * result.
 */
package com.taltelin.mobile.circular.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WeeklyAdPrintViewV2Fragment_MembersInjector implements MembersInjector<WeeklyAdPrintViewV2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provider of the Toggles object that the fragment receives on each injection.
   */
  private final Provider<Toggles> togglesProvider;

  /**
   * Provider of the ConfigurationComponent written into the fragment.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Stores the providers without calling them; each value is resolved only when a fragment is
   * injected.
   */
  public WeeklyAdPrintViewV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.togglesProvider = togglesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * Argument order must match the constructor's four parameters, because the providers are passed
   * on by position.
   */
  public static MembersInjector<WeeklyAdPrintViewV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new WeeklyAdPrintViewV2Fragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, togglesProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(WeeklyAdPrintViewV2Fragment instance) {
    // The superclass field goes first, so every field of the base fragment is set before any field
    // of this subclass.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() can return a new or a shared object, depending on how the graph binds that type.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
  }

  /**
   * Writes only viewModelFactory and leaves the other fields unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment.viewModelFactory")
  public static void injectViewModelFactory(WeeklyAdPrintViewV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the fragment's toggles field directly, so that field must be visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment.toggles")
  public static void injectToggles(WeeklyAdPrintViewV2Fragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment.configurationComponent")
  public static void injectConfigurationComponent(WeeklyAdPrintViewV2Fragment instance,
      ConfigurationComponent configurationComponent) {
    // The last of the four writes; after it returns, every injected field of the fragment is set.
    instance.configurationComponent = configurationComponent;
  }
}
