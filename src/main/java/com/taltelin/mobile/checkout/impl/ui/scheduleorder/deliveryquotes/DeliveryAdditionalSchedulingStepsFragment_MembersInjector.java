/*
 * Fills the injectable fields of a DeliveryAdditionalSchedulingStepsFragment from two Dagger
 * providers. One is the Android injector held by the shared base fragment, and the other is a
 * ViewModelProvider.Factory. Each provider is read afresh on every injectMembers call, so the
 * providers' own scoping decides whether instances are shared between fragments.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryAdditionalSchedulingStepsFragment_MembersInjector implements MembersInjector<DeliveryAdditionalSchedulingStepsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DeliveryAdditionalSchedulingStepsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryAdditionalSchedulingStepsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeliveryAdditionalSchedulingStepsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryAdditionalSchedulingStepsFragment instance) {
    // The base-fragment field is set first, then the subclass field, and each get() is called
    // exactly once per injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This method is static, so it can run without an injector instance. It assigns the field with
   * no null check, so a null factory is stored as given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryAdditionalSchedulingStepsFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryAdditionalSchedulingStepsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
