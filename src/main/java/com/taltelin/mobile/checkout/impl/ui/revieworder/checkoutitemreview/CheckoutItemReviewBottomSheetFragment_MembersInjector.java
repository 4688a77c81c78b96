/*
 * Fills the injectable fields of a CheckoutItemReviewBottomSheetFragment after it is created.
 * injectMembers takes one value from each of three providers. The Android injector goes, through
 * the base class's own injector, to the field declared on the base bottom sheet dialog fragment.
 * The view model factory and the adapter are then written into this fragment's own fields. The
 * static setters each write one field and can be reused by other injectors.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutItemReviewBottomSheetFragment_MembersInjector implements MembersInjector<CheckoutItemReviewBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CheckoutItemReviewAdapter> adapterProvider;

  public CheckoutItemReviewBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutItemReviewAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CheckoutItemReviewBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutItemReviewAdapter> adapterProvider) {
    return new CheckoutItemReviewBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, adapterProvider);
  }

  /**
   * Order matters in that the base-class field is set first; if a provider throws, the fields
   * after it stay unset. Each call takes a fresh value from every provider, so injecting twice may
   * replace the adapter with a new one.
   */
  @Override
  public void injectMembers(CheckoutItemReviewBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(CheckoutItemReviewBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so the adapter field must be visible within this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment.adapter")
  public static void injectAdapter(CheckoutItemReviewBottomSheetFragment instance,
      CheckoutItemReviewAdapter adapter) {
    instance.adapter = adapter;
  }
}
