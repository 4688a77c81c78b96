package com.mobile.weeklyads.wiring.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractor
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractorInterface
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The weekly ad screens' view model, for the app's view model factory, and what it reads the list with. */
@Module
interface WeeklyAdViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(WeeklyAdCircularsViewModel::class)
    fun bindWeeklyAdCircularsViewModel(viewModel: WeeklyAdCircularsViewModel): ViewModel

    @Binds
    fun bindShoppingListRepositoryInteractor(interactor: ShoppingListRepositoryInteractor): ShoppingListRepositoryInteractorInterface
}
