/*
 * Builds CartCouponsViewModel instances from twenty-three providers held by the factory. get()
 * resolves the first eighteen and passes them by position through newInstance to the view model's
 * constructor. It then resolves the remaining five and writes them into fields through
 * AbstractCouponListViewModel_MembersInjector. The constructor and create only store providers, so
 * no dependency is looked up until get() runs. Calling newInstance alone gives an object built by
 * the constructor only, without those five field values.
 */
package com.taltelin.mobile.cart.ui.coupons;

import android.content.Context;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo;
import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver;
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor;
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper;
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository;
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No instance is cached here. Each get() constructs a new view model, and whether its dependencies
 * are shared across calls depends only on each provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartCouponsViewModel_Factory implements Factory<CartCouponsViewModel> {
  /**
   * The providers from here through couponPreferencesProvider feed the constructor. The five after
   * that feed field injection.
   */
  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<ClipCouponRepo> clipCouponRepoProvider;

  private final Provider<CouponUpcInteractor> couponUpcInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<CouponNavigationInteractor> couponNavigationInteractorProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CouponUpdateObserver> couponUpdateObserverProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  /**
   * This is the first of the five field-injected providers. Its value, and those after it, are set
   * only after the constructor has returned.
   */
  private final Provider<CouponMonetizationUtil> mtzUtilProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  private final Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider;

  private final Provider<PendingCouponRepository> pendingCouponRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory performs no lookups
   * and cannot fail on a missing dependency.
   */
  public CartCouponsViewModel_Factory(Provider<CouponRepo> couponRepoProvider,
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ClipCouponRepo> clipCouponRepoProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider,
      Provider<Toggles> togglesProvider, Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<CouponMonetizationUtil> mtzUtilProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider) {
    this.couponRepoProvider = couponRepoProvider;
    this.enrichedProductWebServiceAdapterProvider = enrichedProductWebServiceAdapterProvider;
    this.telemeterProvider = telemeterProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.clipCouponRepoProvider = clipCouponRepoProvider;
    this.couponUpcInteractorProvider = couponUpcInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.couponQualifyingProductInteractorProvider = couponQualifyingProductInteractorProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.couponNavigationInteractorProvider = couponNavigationInteractorProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.couponUpdateObserverProvider = couponUpdateObserverProvider;
    this.togglesProvider = togglesProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.couponPreferencesProvider = couponPreferencesProvider;
    this.mtzUtilProvider = mtzUtilProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.pushNotificationsOnboardingHelperProvider = pushNotificationsOnboardingHelperProvider;
    this.pendingCouponRepositoryProvider = pendingCouponRepositoryProvider;
  }

  @Override
  public CartCouponsViewModel get() {
    // The arguments are positional. Their order must match newInstance's parameter list, which is
    // passed unchanged to the constructor, so couponPreferences stays eighteenth and last.
    CartCouponsViewModel instance = newInstance(couponRepoProvider.get(), enrichedProductWebServiceAdapterProvider.get(), telemeterProvider.get(), userManagerComponentProvider.get(), couponRepositoryProvider.get(), clipCouponRepoProvider.get(), couponUpcInteractorProvider.get(), lafSelectorsProvider.get(), couponQualifyingProductInteractorProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get(), couponNavigationInteractorProvider.get(), customerProfileRepositoryProvider.get(), couponUpdateObserverProvider.get(), togglesProvider.get(), applicationContextProvider.get(), taltelinBannerProvider.get(), couponPreferencesProvider.get());
    // The remaining five values are written after construction, so anything the constructor runs
    // cannot see them yet. These five steps repeat
    // CartCouponsViewModel_MembersInjector.injectMembers in the same order, so adding or removing
    // a field means keeping both in step.
    AbstractCouponListViewModel_MembersInjector.injectMtzUtil(instance, mtzUtilProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    AbstractCouponListViewModel_MembersInjector.injectPushNotificationsOnboardingHelper(instance, pushNotificationsOnboardingHelperProvider.get());
    // If any provider above throws, get() exits without returning, and the partly injected
    // instance is not handed out.
    AbstractCouponListViewModel_MembersInjector.injectPendingCouponRepository(instance, pendingCouponRepositoryProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the same twenty-three providers in the same order as the constructor.
   * Like the constructor, it calls no provider.
   */
  public static CartCouponsViewModel_Factory create(Provider<CouponRepo> couponRepoProvider,
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<ClipCouponRepo> clipCouponRepoProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider,
      Provider<Toggles> togglesProvider, Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<CouponMonetizationUtil> mtzUtilProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<PushNotificationsOnboardingHelper> pushNotificationsOnboardingHelperProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider) {
    return new CartCouponsViewModel_Factory(couponRepoProvider, enrichedProductWebServiceAdapterProvider, telemeterProvider, userManagerComponentProvider, couponRepositoryProvider, clipCouponRepoProvider, couponUpcInteractorProvider, lafSelectorsProvider, couponQualifyingProductInteractorProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, couponNavigationInteractorProvider, customerProfileRepositoryProvider, couponUpdateObserverProvider, togglesProvider, applicationContextProvider, taltelinBannerProvider, couponPreferencesProvider, mtzUtilProvider, networkMonitorProvider, firebaseAnalyticsProvider, pushNotificationsOnboardingHelperProvider, pendingCouponRepositoryProvider);
  }

  /**
   * Constructs the view model from ready values, with no providers and no field injection. A
   * caller using it directly must set the five remaining fields itself, for example through
   * CartCouponsViewModel_MembersInjector, or this code leaves them unset.
   */
  public static CartCouponsViewModel newInstance(CouponRepo couponRepo,
      EnrichedProductWebServiceAdapter enrichedProductWebServiceAdapter, Telemeter telemeter,
      TaltelinUserManagerComponent userManagerComponent, CouponRepository couponRepository,
      ClipCouponRepo clipCouponRepo, CouponUpcInteractor couponUpcInteractor,
      LAFSelectors lafSelectors,
      CouponQualifyingProductInteractor couponQualifyingProductInteractor,
      ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor,
      CouponNavigationInteractor couponNavigationInteractor,
      CustomerProfileRepository customerProfileRepository,
      CouponUpdateObserver couponUpdateObserver, Toggles toggles, Context applicationContext,
      TaltelinBanner taltelinBanner, CouponPreferences couponPreferences) {
    // No null checks are made here: a null argument reaches the CartCouponsViewModel constructor
    // unchanged.
    return new CartCouponsViewModel(couponRepo, enrichedProductWebServiceAdapter, telemeter, userManagerComponent, couponRepository, clipCouponRepo, couponUpcInteractor, lafSelectors, couponQualifyingProductInteractor, productCarouselInteractor, shoppingListInteractor, couponNavigationInteractor, customerProfileRepository, couponUpdateObserver, toggles, applicationContext, taltelinBanner, couponPreferences);
  }
}
