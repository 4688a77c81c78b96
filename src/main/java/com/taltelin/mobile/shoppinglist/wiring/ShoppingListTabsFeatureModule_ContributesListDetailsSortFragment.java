/*
 * Wires ListDetailsSortFragment into Dagger Android. The subcomponent factory is stored under the
 * fragment's class. Each injection creates a FragmentScope subcomponent with
 * ShoppingListViewModelModule to supply its dependencies.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsSortFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesListDetailsSortFragment.ListDetailsSortFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesListDetailsSortFragment {
  private ShoppingListTabsFeatureModule_ContributesListDetailsSortFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ListDetailsSortFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListDetailsSortFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as the subcomponent, and a separate subcomponent is made for each
   * injected ListDetailsSortFragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ListDetailsSortFragmentSubcomponent extends AndroidInjector<ListDetailsSortFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListDetailsSortFragment> {}
  }
}
