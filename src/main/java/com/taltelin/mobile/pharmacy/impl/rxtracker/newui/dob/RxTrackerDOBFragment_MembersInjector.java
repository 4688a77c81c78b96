/*
 * Fills the two injectable fields of an RxTrackerDOBFragment once it exists: injectMembers first
 * sets the Android injector through the BaseFragment helper, then writes this class's own
 * view-model factory. create and the constructor only store the two providers, and each
 * injectMembers call fetches one value from each.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxTrackerDOBFragment_MembersInjector implements MembersInjector<RxTrackerDOBFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxTrackerDOBFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxTrackerDOBFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxTrackerDOBFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxTrackerDOBFragment instance) {
    // The base fragment's field is set before the subclass field, matching superclass-first order.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so RxTrackerDOBFragment.viewModelFactory must stay visible within
  // this package; the annotation records the field's full name.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBFragment.viewModelFactory")
  public static void injectViewModelFactory(RxTrackerDOBFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
