/*
 * Produces ProductOutwardNavigationRouter objects through a no-argument constructor. The factory
 * needs no dependencies, so create returns one shared factory object.
 */
package com.taltelin.mobile.productcatalog.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductOutwardNavigationRouter_Factory implements Factory<ProductOutwardNavigationRouter> {
  @Override
  public ProductOutwardNavigationRouter get() {
    return newInstance();
  }

  public static ProductOutwardNavigationRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductOutwardNavigationRouter newInstance() {
    return new ProductOutwardNavigationRouter();
  }

  /**
   * Nested so that INSTANCE is built only when create() first touches this class; JVM class
   * initialization makes that both lazy and thread-safe. get() still returns a new router on every
   * call.
   */
  private static final class InstanceHolder {
    private static final ProductOutwardNavigationRouter_Factory INSTANCE = new ProductOutwardNavigationRouter_Factory();
  }
}
