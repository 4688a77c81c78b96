/*
 * Contributes ten shopping-list view models to a Dagger map of ViewModel bindings, each keyed by
 * the class named in its ViewModelKey. Many subcomponents in ShoppingListTabsFeatureModule install
 * it, and it brings ESpotToaModule with it, so each of those subcomponents gets those bindings
 * too. The binding methods are abstract; Dagger builds each view model from its own injectable
 * constructor.
 */
package com.taltelin.mobile.shoppinglist.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.shoppinglist.impl.viewmodel.CreateListDialogViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.CreateNewShoppingListViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ErrorDialogViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListSelectionSheetViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.SortListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Because ESpotToaModule is included here and not installed separately, removing this include
 * removes its bindings from every subcomponent that uses this module.
 */
@Module(
    includes = [
        ESpotToaModule::class
    ]
)
@Suppress("TooManyFunctions")
internal interface ShoppingListViewModelModule {
    /**
     * Two entries with the same ViewModelKey in one component fail the Dagger build with a
     * duplicate map key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShoppingListViewModel::class)
    fun bindShoppingListViewModel(viewModel: ShoppingListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ErrorDialogViewModel::class)
    fun bindErrorDialogViewModel(viewModel: ErrorDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListDetailsViewModel::class)
    fun bindListDetailsViewModel(viewModel: ListDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShoppingListSelectionSheetViewModel::class)
    fun bindShoppingListSelectionSheetViewModel(
        viewModel: ShoppingListSelectionSheetViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateNewShoppingListViewModel::class)
    fun bindCreateNewShoppingListViewModel(viewModel: CreateNewShoppingListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DidYouForgetViewModel::class)
    fun bindDidYouForgetViewModel(viewModel: DidYouForgetViewModel): ViewModel

    /**
     * Both library view models are bound, so either library activity can draw its view model from
     * the same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ListLibraryComposeViewModel::class)
    fun bindListLibraryComposeViewModel(viewModel: ListLibraryComposeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SortListViewModel::class)
    fun bindSortListViewModel(viewModel: SortListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListLibraryViewModel::class)
    fun bindListLibraryViewModel(viewModel: ListLibraryViewModel): ViewModel

    /**
     * No binding here is scoped, so each request through the map entry's provider builds a new
     * view model; any reuse must come from the caller.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateListDialogViewModel::class)
    fun bindCreateListDialogViewModel(viewModel: CreateListDialogViewModel): ViewModel
}
