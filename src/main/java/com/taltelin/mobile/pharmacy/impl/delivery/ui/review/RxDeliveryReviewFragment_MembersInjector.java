/*
 * Fills the injected fields of a RxDeliveryReviewFragment from two providers kept since
 * construction. injectMembers hands the inherited android injector to the BaseFragment injector,
 * then sets the fragment's own viewModelFactory through the static injectViewModelFactory.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review;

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
public final class RxDeliveryReviewFragment_MembersInjector implements MembersInjector<RxDeliveryReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDeliveryReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxDeliveryReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // The base-class field is set before the subclass field. Each call takes a fresh get() from both
  // providers, so injecting the same fragment twice replaces both values.
  @Override
  public void injectMembers(RxDeliveryReviewFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Public and static so a caller that already holds a factory can set the field without building
  // an injector. It assigns the field directly, so viewModelFactory must stay visible to this
  // package.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
