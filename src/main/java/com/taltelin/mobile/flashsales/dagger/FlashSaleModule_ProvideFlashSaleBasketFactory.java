/*
 * Supplies the FlashSaleBasket by calling FlashSaleModule's no-argument provider method inside a
 * non-null check; the binding needs no other dependencies.
 */
package com.taltelin.mobile.flashsales.dagger;

import com.taltelin.mobile.flashsales.domain.FlashSaleBasket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here; get() below still calls the module every
 * time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashSaleModule_ProvideFlashSaleBasketFactory implements Factory<FlashSaleBasket> {
  private final FlashSaleModule module;

  public FlashSaleModule_ProvideFlashSaleBasketFactory(FlashSaleModule module) {
    this.module = module;
  }

  @Override
  public FlashSaleBasket get() {
    return provideFlashSaleBasket(module);
  }

  public static FlashSaleModule_ProvideFlashSaleBasketFactory create(FlashSaleModule module) {
    return new FlashSaleModule_ProvideFlashSaleBasketFactory(module);
  }

  public static FlashSaleBasket provideFlashSaleBasket(FlashSaleModule instance) {
    // A null basket from the module fails here with NullPointerException rather than later, where
    // the basket is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFlashSaleBasket());
  }
}
