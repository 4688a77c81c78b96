/*
 * Fills the injectable fields of an already-constructed OptUpFragment. injectMembers resolves each
 * of the three providers at call time and writes the results in a fixed order. The base-class
 * android injector goes first, through BaseFragment_MembersInjector. The view-model factory and
 * the navigation helper follow, through this class's static setters. The setters assign the fields
 * directly, so those fields must be visible from this package.
 */
package com.taltelin.mobile.newoptup.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OptUpFragment_MembersInjector implements MembersInjector<OptUpFragment> {
  /**
   * Feeds the field declared on the base fragment; this class sets only the two fields declared on
   * OptUpFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OptUpNavigationHelper> optUpNavigationHelperProvider;

  public OptUpFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OptUpNavigationHelper> optUpNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.optUpNavigationHelperProvider = optUpNavigationHelperProvider;
  }

  public static MembersInjector<OptUpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OptUpNavigationHelper> optUpNavigationHelperProvider) {
    return new OptUpFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, optUpNavigationHelperProvider);
  }

  /**
   * Every call asks each provider again, so injecting two fragments calls each provider's get()
   * twice. Whether they receive the same objects depends on the providers.
   */
  @Override
  public void injectMembers(OptUpFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOptUpNavigationHelper(instance, optUpNavigationHelperProvider.get());
  }

  /**
   * The annotation string records which field the setter writes. The assignment has no null check,
   * so a null argument replaces the field with null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.newoptup.impl.ui.OptUpFragment.viewModelFactory")
  public static void injectViewModelFactory(OptUpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newoptup.impl.ui.OptUpFragment.optUpNavigationHelper")
  public static void injectOptUpNavigationHelper(OptUpFragment instance,
      OptUpNavigationHelper optUpNavigationHelper) {
    instance.optUpNavigationHelper = optUpNavigationHelper;
  }
}
