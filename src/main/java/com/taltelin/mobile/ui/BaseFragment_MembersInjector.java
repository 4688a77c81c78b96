/*
 * Fills BaseFragment's androidInjector field from a Provider held since construction.
 * injectMembers takes a fresh value from it each time and passes it to the static
 * injectAndroidInjector. That method only assigns the field and can be called on its own.
 */
package com.taltelin.mobile.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the androidInjector field of BaseFragment. Subclass injectors call injectAndroidInjector first.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is called once for each injected fragment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.BaseFragment.androidInjector")
  public static void injectAndroidInjector(BaseFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A plain assignment: injecting the same fragment again replaces the earlier injector.
    instance.androidInjector = androidInjector;
  }
}
