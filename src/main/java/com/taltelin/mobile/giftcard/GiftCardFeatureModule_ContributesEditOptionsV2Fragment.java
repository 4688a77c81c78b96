/*
 * Puts a subcomponent factory for GiftCardEditOptionsV2Fragment into Dagger's class-keyed map of
 * AndroidInjector factories, so that dagger.android can inject that fragment with GiftCardModule's
 * bindings.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardEditOptionsV2Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesEditOptionsV2Fragment.GiftCardEditOptionsV2FragmentSubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesEditOptionsV2Fragment {
  /**
   * The module holds only abstract bindings, so it is never instantiated.
   */
  private GiftCardFeatureModule_ContributesEditOptionsV2Fragment() {}

  /**
   * Adds the nested Factory to the map under the fragment's class; another map entry with the same
   * class key would fail the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardEditOptionsV2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardEditOptionsV2FragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardEditOptionsV2FragmentSubcomponent extends AndroidInjector<GiftCardEditOptionsV2Fragment> {
    /**
     * The injector calls this factory's create with the fragment, building one subcomponent for
     * that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardEditOptionsV2Fragment> {}
  }
}
