/*
 * Puts a subcomponent factory for GiftCardCalculatorActivity into Dagger's class-keyed map of
 * AndroidInjector factories, so that dagger.android can inject the activity using GiftCardModule's
 * bindings.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardCalculatorActivity.GiftCardCalculatorActivitySubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardCalculatorActivity {
  private GiftCardFeatureModule_ContributesGiftCardCalculatorActivity() {}

  /**
   * The key is the activity's class, so only instances of exactly that class find this factory
   * when the injector looks them up.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardCalculatorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardCalculatorActivitySubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardCalculatorActivitySubcomponent extends AndroidInjector<GiftCardCalculatorActivity> {
    /**
     * Each create call builds a new subcomponent for the one activity instance passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardCalculatorActivity> {}
  }
}
