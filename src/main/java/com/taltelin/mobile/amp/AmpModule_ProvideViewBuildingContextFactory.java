/*
 * Supplies the ViewBuildingContext binding through AmpModule. get resolves a
 * ViewBuildingContextImpl and passes it, with the module, to the static
 * provideViewBuildingContext. That method calls the module's method and rejects a null result. The
 * binding is unscoped, so each get goes through the module again with a freshly resolved
 * implementation.
 */
package com.taltelin.mobile.amp;

import com.taltelin.amp.registry.common.ViewBuildingContext;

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
public final class AmpModule_ProvideViewBuildingContextFactory implements Factory<ViewBuildingContext> {
  private final AmpModule module;

  // Resolved on each get call, so this class never caches the implementation.
  private final Provider<ViewBuildingContextImpl> viewBuildingContextImplProvider;

  public AmpModule_ProvideViewBuildingContextFactory(AmpModule module,
      Provider<ViewBuildingContextImpl> viewBuildingContextImplProvider) {
    this.module = module;
    this.viewBuildingContextImplProvider = viewBuildingContextImplProvider;
  }

  @Override
  public ViewBuildingContext get() {
    return provideViewBuildingContext(module, viewBuildingContextImplProvider.get());
  }

  public static AmpModule_ProvideViewBuildingContextFactory create(AmpModule module,
      Provider<ViewBuildingContextImpl> viewBuildingContextImplProvider) {
    return new AmpModule_ProvideViewBuildingContextFactory(module, viewBuildingContextImplProvider);
  }

  // Callers holding a module and an implementation can use this directly. It throws
  // NullPointerException if the module method returns null.
  public static ViewBuildingContext provideViewBuildingContext(AmpModule instance,
      ViewBuildingContextImpl viewBuildingContextImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewBuildingContext(viewBuildingContextImpl));
  }
}
