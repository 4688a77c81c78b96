/*
 * Fills the injectable fields of an ESpotHomeBannerFragment from four providers held since
 * construction. injectMembers resolves each provider once per call and hands the values to setters
 * for each class in the fragment's hierarchy: first the base fragment's android injector, then the
 * BaseESpotFragment's view-model factory and navigation helper, and last the banner's own in-store
 * component utilities.
 */
package com.taltelin.mobile.home.espot;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.espot.util.EspotNavHelper;
import com.taltelin.mobile.espot.view.fragment.BaseESpotFragment_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ESpotHomeBannerFragment_MembersInjector implements MembersInjector<ESpotHomeBannerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EspotNavHelper> navHelperProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public ESpotHomeBannerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotNavHelper> navHelperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navHelperProvider = navHelperProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  public static MembersInjector<ESpotHomeBannerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotNavHelper> navHelperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new ESpotHomeBannerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navHelperProvider, inStoreComponentUtilsProvider);
  }

  /**
   * Superclass fields are set before this class's own field, following the hierarchy from
   * BaseFragment down to ESpotHomeBannerFragment; values are assigned as the providers return
   * them, with no null check.
   */
  @Override
  public void injectMembers(ESpotHomeBannerFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseESpotFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseESpotFragment_MembersInjector.injectNavHelper(instance, navHelperProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * Because it is public and static, it can be called without an injector instance, the same way
   * injectMembers calls the base-class helpers. It writes the field directly, so that field must
   * be visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.espot.ESpotHomeBannerFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(ESpotHomeBannerFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
