/*
 * Fills the two injected fields of a RefillsReviewFragment: the Android injector declared on its
 * base fragment type, and the ViewModelProvider.Factory declared on RefillsReviewFragment itself.
 * A component obtains the injector through create and calls injectMembers on each fragment
 * instance, while the static injectViewModelFactory can also be called on its own.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review;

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
public final class RefillsReviewFragment_MembersInjector implements MembersInjector<RefillsReviewFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that the base fragment's injector writes, and get() is
   * called again on every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RefillsReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RefillsReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RefillsReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RefillsReviewFragment instance) {
    // The inherited field is set first, through the base class's injector, before the subclass's
    // own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.review.RefillsReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(RefillsReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Because this class assigns the field directly, viewModelFactory must not be private in
    // RefillsReviewFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
