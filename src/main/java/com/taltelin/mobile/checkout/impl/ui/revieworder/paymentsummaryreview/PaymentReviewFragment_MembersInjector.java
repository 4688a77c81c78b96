/*
 * Injects an existing PaymentReviewFragment with four values: the base-class Android injector, a
 * ViewModelProvider.Factory, a TaltelinBanner and a PaymentSummaryLineItemAdapter. injectMembers
 * reads each provider once per call and writes the fields in that order. Calling it twice on the
 * same fragment replaces every field with fresh provider results. The static inject methods each
 * set one field and can be used on their own.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentReviewFragment_MembersInjector implements MembersInjector<PaymentReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * The adapter comes from a provider like the other values, so whether fragments share one
   * adapter is decided by that provider's binding, not here.
   */
  private final Provider<PaymentSummaryLineItemAdapter> adapterProvider;

  public PaymentReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PaymentSummaryLineItemAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PaymentReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PaymentSummaryLineItemAdapter> adapterProvider) {
    return new PaymentReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PaymentReviewFragment instance) {
    // The base-class step comes first and is handled by BaseFragment_MembersInjector in another
    // package. This class's own three fields follow it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    // The adapter is written last, so any fragment code that uses it must wait until injectMembers
    // has returned.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(PaymentReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment.banner")
  public static void injectBanner(PaymentReviewFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment.adapter")
  public static void injectAdapter(PaymentReviewFragment instance,
      PaymentSummaryLineItemAdapter adapter) {
    // A plain assignment with no null check. The adapter field must be neither final nor private
    // for this package to write it.
    instance.adapter = adapter;
  }
}
