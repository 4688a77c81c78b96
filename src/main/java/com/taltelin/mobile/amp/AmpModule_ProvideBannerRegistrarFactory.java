/*
 * Supplies the AssetRegistrar binding through AmpModule. get resolves a BannerAmpRegistrar and
 * passes it, with the module, to the static provideBannerRegistrar. That method calls the module's
 * method of the same name and throws if the result is null. The scope metadata is empty, so the
 * binding is unscoped and each get goes through the module again.
 */
package com.taltelin.mobile.amp;

import com.taltelin.amp.registry.AssetRegistrar;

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
public final class AmpModule_ProvideBannerRegistrarFactory implements Factory<AssetRegistrar> {
  private final AmpModule module;

  // Resolved anew on each get; the factory stores only the provider, never the registrar.
  private final Provider<BannerAmpRegistrar> registrarProvider;

  public AmpModule_ProvideBannerRegistrarFactory(AmpModule module,
      Provider<BannerAmpRegistrar> registrarProvider) {
    this.module = module;
    this.registrarProvider = registrarProvider;
  }

  @Override
  public AssetRegistrar get() {
    return provideBannerRegistrar(module, registrarProvider.get());
  }

  public static AmpModule_ProvideBannerRegistrarFactory create(AmpModule module,
      Provider<BannerAmpRegistrar> registrarProvider) {
    return new AmpModule_ProvideBannerRegistrarFactory(module, registrarProvider);
  }

  // Throws NullPointerException when the module returns null for the registrar.
  public static AssetRegistrar provideBannerRegistrar(AmpModule instance,
      BannerAmpRegistrar registrar) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRegistrar(registrar));
  }
}
