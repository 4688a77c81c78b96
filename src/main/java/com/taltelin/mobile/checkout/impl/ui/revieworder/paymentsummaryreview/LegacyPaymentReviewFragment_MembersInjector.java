/*
 * Injects the fields of an existing LegacyPaymentReviewFragment: the base-class Android injector,
 * a ViewModelProvider.Factory and a TaltelinBanner. injectMembers reads each of the three
 * providers once per fragment and writes the values in a fixed order, base class first. The two
 * static inject methods let other code set a single field without running the full injector.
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
public final class LegacyPaymentReviewFragment_MembersInjector implements MembersInjector<LegacyPaymentReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public LegacyPaymentReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<LegacyPaymentReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new LegacyPaymentReviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(LegacyPaymentReviewFragment instance) {
    // The base-class step runs before the two fields declared on this fragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The banner is set last. Code that reads banner or viewModelFactory must run only after
    // injectMembers returns, because before that both fields hold whatever the fragment started
    // with.
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(LegacyPaymentReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment.banner")
  public static void injectBanner(LegacyPaymentReviewFragment instance, TaltelinBanner banner) {
    // A direct assignment, so the banner field must be reachable from this package and cannot be
    // final.
    instance.banner = banner;
  }
}
