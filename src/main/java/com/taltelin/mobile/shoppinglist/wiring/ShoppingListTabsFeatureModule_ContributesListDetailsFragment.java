/*
 * Registers ListDetailsFragment with Dagger Android, keyed by its class in the injector map. Each
 * injection builds a FragmentScope subcomponent that installs ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesListDetailsFragment.ListDetailsFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesListDetailsFragment {
  private ShoppingListTabsFeatureModule_ContributesListDetailsFragment() {}

  /**
   * A duplicate ClassKey for ListDetailsFragment in another contributed module would clash in the
   * same map and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ListDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListDetailsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ListDetailsFragmentSubcomponent extends AndroidInjector<ListDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListDetailsFragment> {}
  }
}
