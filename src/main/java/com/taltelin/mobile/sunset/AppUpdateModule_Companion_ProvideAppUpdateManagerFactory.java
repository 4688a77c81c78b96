/*
 * Hands Dagger a Play Core AppUpdateManager by passing a Context from its provider to
 * AppUpdateModule's companion provideAppUpdateManager. Each get call resolves the Context and
 * calls the companion method again, and no result is kept.
 */
package com.taltelin.mobile.sunset;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateModule_Companion_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  // Context is fetched only when get runs, not at construction, so this factory can be built
  // before the Context is bound.
  private final Provider<Context> contextProvider;

  public AppUpdateModule_Companion_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateModule_Companion_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppUpdateModule_Companion_ProvideAppUpdateManagerFactory(contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // A null from the companion method throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.provideAppUpdateManager(context));
  }
}
