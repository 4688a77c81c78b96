/*
 * Fills the injected fields of an OrderReviewFragment that already exists; it does not build one.
 * injectMembers first runs the shared base-fragment step that sets the Android injector, then sets
 * this fragment's own ViewModelProvider.Factory field. The static inject method can also be called
 * alone to set just that field.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview;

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
public final class OrderReviewFragment_MembersInjector implements MembersInjector<OrderReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are only stored here; none is read until injectMembers runs.
   */
  public OrderReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderReviewFragment instance) {
    // The base-class step goes first, through BaseFragment_MembersInjector, and the subclass field
    // is written after it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview.OrderReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, so viewModelFactory can be neither private nor final. The annotation
    // above names this exact field by its full name.
    instance.viewModelFactory = viewModelFactory;
  }
}
