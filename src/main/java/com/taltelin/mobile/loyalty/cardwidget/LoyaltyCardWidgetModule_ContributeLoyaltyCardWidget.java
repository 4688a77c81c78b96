/*
 * Declares an unscoped subcomponent that injects LoyaltyCardWidgetProvider and binds its factory
 * into the class-keyed injector map, so the widget provider can be injected through
 * dagger.android.
 */
package com.taltelin.mobile.loyalty.cardwidget;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        LoyaltyCardWidgetModule_ContributeLoyaltyCardWidget.LoyaltyCardWidgetProviderSubcomponent.class
    }
)
public abstract class LoyaltyCardWidgetModule_ContributeLoyaltyCardWidget {
  private LoyaltyCardWidgetModule_ContributeLoyaltyCardWidget() {
  }

  @Subcomponent
  public interface LoyaltyCardWidgetProviderSubcomponent extends AndroidInjector<LoyaltyCardWidgetProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoyaltyCardWidgetProvider> {}
  }

  // The ClassKey must match the runtime class of the object being injected, or the map yields no
  // factory for it.
  @Binds
  @IntoMap
  @ClassKey(LoyaltyCardWidgetProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoyaltyCardWidgetProviderSubcomponent.Factory factory);
}
