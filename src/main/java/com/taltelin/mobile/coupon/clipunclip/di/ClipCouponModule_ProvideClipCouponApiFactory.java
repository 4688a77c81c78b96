/*
 * Supplies ClipCouponApi by calling ClipCouponModule.provideClipCouponApi with a Retrofit taken
 * from its provider. The module instance is fixed at construction. With no scope recorded, each
 * get asks the module for a fresh result.
 */
package com.taltelin.mobile.coupon.clipunclip.di;

import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClipCouponModule_ProvideClipCouponApiFactory implements Factory<ClipCouponApi> {
  private final ClipCouponModule module;

  /**
   * Retrofit is resolved when get runs, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ClipCouponModule_ProvideClipCouponApiFactory(ClipCouponModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClipCouponApi get() {
    return provideClipCouponApi(module, retrofitProvider.get());
  }

  public static ClipCouponModule_ProvideClipCouponApiFactory create(ClipCouponModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClipCouponModule_ProvideClipCouponApiFactory(module, retrofitProvider);
  }

  public static ClipCouponApi provideClipCouponApi(ClipCouponModule instance, Retrofit retrofit) {
    // A null returned from the module method raises NullPointerException here rather than passing
    // null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideClipCouponApi(retrofit));
  }
}
