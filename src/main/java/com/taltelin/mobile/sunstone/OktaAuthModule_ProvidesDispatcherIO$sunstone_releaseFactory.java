/*
 * Supplies a CoroutineContext by calling OktaAuthModule's providesDispatcherIO method, which takes
 * no inputs, so this factory holds only the module instance. get() and the static helper both go
 * through the same non-null check.
 */
package com.taltelin.mobile.sunstone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OktaAuthModule_ProvidesDispatcherIO$sunstone_releaseFactory implements Factory<CoroutineContext> {
  private final OktaAuthModule module;

  public OktaAuthModule_ProvidesDispatcherIO$sunstone_releaseFactory(OktaAuthModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    // There are no providers to resolve; the result depends only on what the module returns.
    return providesDispatcherIO$sunstone_release(module);
  }

  public static OktaAuthModule_ProvidesDispatcherIO$sunstone_releaseFactory create(
      OktaAuthModule module) {
    return new OktaAuthModule_ProvidesDispatcherIO$sunstone_releaseFactory(module);
  }

  public static CoroutineContext providesDispatcherIO$sunstone_release(OktaAuthModule instance) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcherIO$sunstone_release());
  }
}
