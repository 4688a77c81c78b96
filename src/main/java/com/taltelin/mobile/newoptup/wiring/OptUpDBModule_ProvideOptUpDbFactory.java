/*
 * Supplies OptUpDb to Dagger by passing the Context from its provider to the module's
 * provideOptUpDb on every get() call. Nothing is cached here, so whether callers share one
 * database depends on how the graph scopes this binding.
 */
package com.taltelin.mobile.newoptup.wiring;

import android.content.Context;

import com.taltelin.mobile.newoptup.impl.database.OptUpDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpDBModule_ProvideOptUpDbFactory implements Factory<OptUpDb> {
  private final OptUpDBModule module;

  private final Provider<Context> contextProvider;

  public OptUpDBModule_ProvideOptUpDbFactory(OptUpDBModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptUpDb get() {
    return provideOptUpDb(module, contextProvider.get());
  }

  public static OptUpDBModule_ProvideOptUpDbFactory create(OptUpDBModule module,
      Provider<Context> contextProvider) {
    return new OptUpDBModule_ProvideOptUpDbFactory(module, contextProvider);
  }

  public static OptUpDb provideOptUpDb(OptUpDBModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOptUpDb(context));
  }
}
