/*
 * Makes GiftCardOptionsFragment injectable through dagger.android by adding its subcomponent
 * factory to the class-keyed AndroidInjector factory map, with GiftCardModule installed in the
 * subcomponent.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardOptionsFragment.GiftCardOptionsFragmentSubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardOptionsFragment {
  private GiftCardFeatureModule_ContributesGiftCardOptionsFragment() {}

  /**
   * Map entry keyed by GiftCardOptionsFragment.class; two modules contributing the same key would
   * make the map binding fail.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardOptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardOptionsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardOptionsFragmentSubcomponent extends AndroidInjector<GiftCardOptionsFragment> {
    /**
     * Each create call yields a fresh subcomponent for one fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardOptionsFragment> {}
  }
}
