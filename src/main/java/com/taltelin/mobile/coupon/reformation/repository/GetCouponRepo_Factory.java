/*
 * Supplies GetCouponRepo objects to Dagger: get() takes a Context from its provider and hands it
 * to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.coupon.reformation.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; get() below constructs a new repo on every
 * call, so any single-instance behavior depends on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCouponRepo_Factory implements Factory<GetCouponRepo> {
  private final Provider<Context> contextProvider;

  public GetCouponRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCouponRepo get() {
    return newInstance(contextProvider.get());
  }

  public static GetCouponRepo_Factory create(Provider<Context> contextProvider) {
    return new GetCouponRepo_Factory(contextProvider);
  }

  public static GetCouponRepo newInstance(Context context) {
    return new GetCouponRepo(context);
  }
}
