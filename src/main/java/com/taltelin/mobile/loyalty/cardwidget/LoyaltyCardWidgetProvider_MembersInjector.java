/*
 * Fills the three injected fields of a LoyaltyCardWidgetProvider: the customer profile repository,
 * the navigator and the banner. injectMembers pulls one value from each stored provider and hands
 * it to a static setter, and those setters can also be called alone to set a single field. The
 * injector keeps the providers, not their values, so every injection asks them again.
 */
package com.taltelin.mobile.loyalty.cardwidget;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.MembersInjector;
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
public final class LoyaltyCardWidgetProvider_MembersInjector implements MembersInjector<LoyaltyCardWidgetProvider> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<LoyaltyCardWidgetNavigator> navigatorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public LoyaltyCardWidgetProvider_MembersInjector(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<LoyaltyCardWidgetNavigator> navigatorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.bannerProvider = bannerProvider;
  }

  // create is equivalent to the constructor, and neither one calls the providers.
  public static MembersInjector<LoyaltyCardWidgetProvider> create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<LoyaltyCardWidgetNavigator> navigatorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new LoyaltyCardWidgetProvider_MembersInjector(customerProfileRepositoryProvider, navigatorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardWidgetProvider instance) {
    // Fields are set in the order repository, navigator, banner. If a provider throws, the fields
    // already written stay set and the later ones stay unset.
    injectCustomerProfileRepository(instance, customerProfileRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetProvider.customerProfileRepository")
  public static void injectCustomerProfileRepository(LoyaltyCardWidgetProvider instance,
      CustomerProfileRepository customerProfileRepository) {
    // The field is assigned directly, so it must stay visible to this package, and the
    // InjectedFieldSignature annotation names the field being set.
    instance.customerProfileRepository = customerProfileRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetProvider.navigator")
  public static void injectNavigator(LoyaltyCardWidgetProvider instance,
      LoyaltyCardWidgetNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetProvider.banner")
  public static void injectBanner(LoyaltyCardWidgetProvider instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
