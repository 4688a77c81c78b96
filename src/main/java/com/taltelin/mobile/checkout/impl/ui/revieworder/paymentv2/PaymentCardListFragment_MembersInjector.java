/*
 * Writes dependencies into a PaymentCardListFragment that already exists. Four providers are
 * stored when the injector is built, and injectMembers resolves each one and assigns the result.
 * The android injector goes first, through BaseFragment_MembersInjector. The view model factory,
 * configuration manager and eProtect SDK wrapper follow, each through its own static method. Each
 * static method sets exactly one field and can be called on its own with a ready value.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.wallet.ui.eprotect.EProtectSDKWrapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentCardListFragment_MembersInjector implements MembersInjector<PaymentCardListFragment> {
  /**
   * Its value is not written by this class's own inject methods but handed to
   * BaseFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider;

  public PaymentCardListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.eProtectSDKWrapperProvider = eProtectSDKWrapperProvider;
  }

  public static MembersInjector<PaymentCardListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EProtectSDKWrapper> eProtectSDKWrapperProvider) {
    return new PaymentCardListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationManagerProvider, eProtectSDKWrapperProvider);
  }

  @Override
  public void injectMembers(PaymentCardListFragment instance) {
    // The inherited android injector is set before the fragment's own fields, and each provider is
    // asked exactly once per injectMembers call.
    com.taltelin.mobile.ui.BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectEProtectSDKWrapper(instance, eProtectSDKWrapperProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes. The direct assignment needs
   * viewModelFactory to be visible from this package, so making that field private would break
   * this code; the same holds for the other two injected fields.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment.viewModelFactory")
  public static void injectViewModelFactory(PaymentCardListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment.configurationManager")
  public static void injectConfigurationManager(PaymentCardListFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment.eProtectSDKWrapper")
  public static void injectEProtectSDKWrapper(PaymentCardListFragment instance,
      EProtectSDKWrapper eProtectSDKWrapper) {
    instance.eProtectSDKWrapper = eProtectSDKWrapper;
  }
}
