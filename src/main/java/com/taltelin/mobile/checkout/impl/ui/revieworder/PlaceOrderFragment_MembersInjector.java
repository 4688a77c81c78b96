/*
 * Fills the injectable fields of a PlaceOrderFragment after the fragment has been created, because
 * the framework builds the fragment rather than the injection graph. The constructor or create
 * stores four providers. injectMembers then takes one value from each and writes it straight into
 * the fragment: first the Android injector declared on the base fragment, then the three fields
 * declared on PlaceOrderFragment itself. The static per-field setters let other injectors write a
 * single field without holding this class's providers.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.wallet.ui.eprotect.EProtectSDKWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PlaceOrderFragment_MembersInjector implements MembersInjector<PlaceOrderFragment> {
  /**
   * Supplies the base fragment's injector; its value is handed to BaseFragment_MembersInjector
   * rather than written here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider;

  public PlaceOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eProtectSDKWrapperProvider = eProtectSDKWrapperProvider;
  }

  public static MembersInjector<PlaceOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider) {
    return new PlaceOrderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationManagerProvider, eProtectSDKWrapperProvider);
  }

  /**
   * Each call asks every provider for a value anew, so whether the fragment gets a shared object
   * or a fresh one is decided by each binding, not here. The base-class field is set before the
   * subclass fields, and a provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(PlaceOrderFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectEProtectSDKWrapper(instance, eProtectSDKWrapperProvider.get());
  }

  /**
   * Writes the field directly, so PlaceOrderFragment.viewModelFactory must be visible within this
   * package; the annotation records that field's full name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderFragment.viewModelFactory")
  public static void injectViewModelFactory(PlaceOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderFragment.configurationManager")
  public static void injectConfigurationManager(PlaceOrderFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderFragment.eProtectSDKWrapper")
  public static void injectEProtectSDKWrapper(PlaceOrderFragment instance,
      EProtectSDKWrapper eProtectSDKWrapper) {
    instance.eProtectSDKWrapper = eProtectSDKWrapper;
  }
}
