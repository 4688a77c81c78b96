/*
 * Assembles the ClipCouponRepo from seven collaborators: Context, the coupon cache and subgroup
 * mapper interactors, the pending coupon repository, the clip coupon API, the coupon service
 * analytics interactor and GetCouponRepo. get resolves each provider in that order and passes the
 * values to newInstance, which calls the repository constructor. The factory itself builds a new
 * repository on every get. The Singleton scope recorded on the class is what lets a component keep
 * one shared instance.
 */
package com.taltelin.mobile.coupon.clipunclip.repository;

import android.content.Context;

import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi;
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor;
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor;
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor;
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo;
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With Singleton scope, the component is expected to wrap this factory in a caching provider.
 * Calling get on the factory directly bypasses that cache and yields a separate repository each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClipCouponRepo_Factory implements Factory<ClipCouponRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<CouponCacheInteractor> couponCacheInteractorProvider;

  private final Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider;

  private final Provider<PendingCouponRepository> pendingCouponRepositoryProvider;

  private final Provider<ClipCouponApi> clipCouponApiProvider;

  private final Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider;

  private final Provider<GetCouponRepo> getCouponRepoProvider;

  /**
   * Only stores the providers. No dependency is resolved until get runs, so constructing the
   * factory never builds any collaborator.
   */
  public ClipCouponRepo_Factory(Provider<Context> contextProvider,
      Provider<CouponCacheInteractor> couponCacheInteractorProvider,
      Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider,
      Provider<ClipCouponApi> clipCouponApiProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider,
      Provider<GetCouponRepo> getCouponRepoProvider) {
    this.contextProvider = contextProvider;
    this.couponCacheInteractorProvider = couponCacheInteractorProvider;
    this.couponSubGroupMapperInteractorProvider = couponSubGroupMapperInteractorProvider;
    this.pendingCouponRepositoryProvider = pendingCouponRepositoryProvider;
    this.clipCouponApiProvider = clipCouponApiProvider;
    this.couponServiceAnalyticsInteractorProvider = couponServiceAnalyticsInteractorProvider;
    this.getCouponRepoProvider = getCouponRepoProvider;
  }

  @Override
  public ClipCouponRepo get() {
    // All seven parameter types differ, so a misordered argument fails to compile rather than
    // wiring the wrong collaborator. Every provider's get still runs on each call.
    return newInstance(contextProvider.get(), couponCacheInteractorProvider.get(), couponSubGroupMapperInteractorProvider.get(), pendingCouponRepositoryProvider.get(), clipCouponApiProvider.get(), couponServiceAnalyticsInteractorProvider.get(), getCouponRepoProvider.get());
  }

  public static ClipCouponRepo_Factory create(Provider<Context> contextProvider,
      Provider<CouponCacheInteractor> couponCacheInteractorProvider,
      Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider,
      Provider<ClipCouponApi> clipCouponApiProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider,
      Provider<GetCouponRepo> getCouponRepoProvider) {
    return new ClipCouponRepo_Factory(contextProvider, couponCacheInteractorProvider, couponSubGroupMapperInteractorProvider, pendingCouponRepositoryProvider, clipCouponApiProvider, couponServiceAnalyticsInteractorProvider, getCouponRepoProvider);
  }

  /**
   * Static entry point used by get. It is also available to components or tests that already hold
   * the seven values. It adds no checks, so null arguments go straight to the constructor.
   */
  public static ClipCouponRepo newInstance(Context context,
      CouponCacheInteractor couponCacheInteractor,
      CouponSubGroupMapperInteractor couponSubGroupMapperInteractor,
      PendingCouponRepository pendingCouponRepository, ClipCouponApi clipCouponApi,
      CouponServiceAnalyticsInteractor couponServiceAnalyticsInteractor,
      GetCouponRepo getCouponRepo) {
    return new ClipCouponRepo(context, couponCacheInteractor, couponSubGroupMapperInteractor, pendingCouponRepository, clipCouponApi, couponServiceAnalyticsInteractor, getCouponRepo);
  }
}
