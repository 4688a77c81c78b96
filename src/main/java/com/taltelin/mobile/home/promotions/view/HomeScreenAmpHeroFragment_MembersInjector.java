/*
 * Populates a HomeScreenAmpHeroFragment with the dispatching Android injector and three
 * collaborators: an asset provider, an asset registry and the LAF selectors. Providers are stored
 * at construction and resolved only when injectMembers runs, so each injection call fetches values
 * from them as their bindings allow. The base fragment's field is assigned first, then the three
 * fragment fields in a fixed order.
 */
package com.taltelin.mobile.home.promotions.view;

import com.taltelin.amp.providers.AmpAssetProvider;
import com.taltelin.amp.registry.AssetRegistry;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HomeScreenAmpHeroFragment_MembersInjector implements MembersInjector<HomeScreenAmpHeroFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name; it supplies the
   * AmpAssetProvider placed into the fragment's assetProvider field.
   */
  private final Provider<AmpAssetProvider> assetProvider;

  private final Provider<AssetRegistry> assetRegistryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public HomeScreenAmpHeroFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AmpAssetProvider> assetProvider, Provider<AssetRegistry> assetRegistryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.assetProvider = assetProvider;
    this.assetRegistryProvider = assetRegistryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<HomeScreenAmpHeroFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AmpAssetProvider> assetProvider, Provider<AssetRegistry> assetRegistryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new HomeScreenAmpHeroFragment_MembersInjector(androidInjectorProvider, assetProvider, assetRegistryProvider, lafSelectorsProvider);
  }

  /**
   * Each provider's get runs exactly once per call here; if one throws, the fields after it are
   * not assigned while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(HomeScreenAmpHeroFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAssetProvider(instance, assetProvider.get());
    injectAssetRegistry(instance, assetRegistryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Each of the three static setters below writes one field directly with no checks; because they
   * are public and static, they can be applied to an instance without building this injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment.assetProvider")
  public static void injectAssetProvider(HomeScreenAmpHeroFragment instance,
      AmpAssetProvider assetProvider) {
    instance.assetProvider = assetProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment.assetRegistry")
  public static void injectAssetRegistry(HomeScreenAmpHeroFragment instance,
      AssetRegistry assetRegistry) {
    instance.assetRegistry = assetRegistry;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment.lafSelectors")
  public static void injectLafSelectors(HomeScreenAmpHeroFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
