/*
 * Supplies the AndroidInjector factory for GiftCardCalculatorV2Activity by binding a subcomponent
 * factory into Dagger's class-keyed map, with GiftCardModule installed in that subcomponent.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardCalculatorV2Activity.GiftCardCalculatorV2ActivitySubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardCalculatorV2Activity {
  private GiftCardFeatureModule_ContributesGiftCardCalculatorV2Activity() {}

  /**
   * The map key is GiftCardCalculatorV2Activity.class, separate from the key for the first
   * calculator activity, so the two activities get separate subcomponents.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardCalculatorV2Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardCalculatorV2ActivitySubcomponent.Factory builder);

  /**
   * Bindings from GiftCardModule live in this subcomponent; they are rebuilt for each activity
   * instance.
   */
  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardCalculatorV2ActivitySubcomponent extends AndroidInjector<GiftCardCalculatorV2Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardCalculatorV2Activity> {}
  }
}
