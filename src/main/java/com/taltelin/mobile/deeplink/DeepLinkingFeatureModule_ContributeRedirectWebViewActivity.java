/*
 * Registers an AndroidInjector factory for RedirectWebViewActivity in Dagger's class-keyed
 * multibinding map, so dagger.android can inject that activity through a subcomponent built from
 * NavigationModule and DeepLinkingModule.
 */
package com.taltelin.mobile.deeplink;

import com.taltelin.mobile.navigation.NavigationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DeepLinkingFeatureModule_ContributeRedirectWebViewActivity.RedirectWebViewActivitySubcomponent.class)
public abstract class DeepLinkingFeatureModule_ContributeRedirectWebViewActivity {
  private DeepLinkingFeatureModule_ContributeRedirectWebViewActivity() {}

  /**
   * At injection time the map is looked up by the activity's class, and this entry yields the
   * subcomponent Factory declared below.
   */
  @Binds
  @ClassKey(RedirectWebViewActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RedirectWebViewActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          NavigationModule.class,
          DeepLinkingModule.class
      }
  )
  public interface RedirectWebViewActivitySubcomponent extends AndroidInjector<RedirectWebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RedirectWebViewActivity> {
    }
  }
}
