/*
 * Fills the injectable fields of a SchedulingFragment from two providers. injectMembers sets the
 * Android injector through BaseFragment's injector, then assigns the fragment's own ViewModel
 * factory. Each injection asks both providers again, so sharing across fragments follows the
 * providers' scoping. The static injectViewModelFactory can also be called on its own to set that
 * single field.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder;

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
public final class SchedulingFragment_MembersInjector implements MembersInjector<SchedulingFragment> {
  /**
   * Provides the DispatchingAndroidInjector kept in the field that BaseFragment declares.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SchedulingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SchedulingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SchedulingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The superclass field is injected first and the subclass field second, so base setup is
   * complete before the fragment's own dependency is set.
   */
  @Override
  public void injectMembers(SchedulingFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Records the target field for tooling. The plain assignment works only because viewModelFactory
   * is reachable from this class in the same package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingFragment.viewModelFactory")
  public static void injectViewModelFactory(SchedulingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
