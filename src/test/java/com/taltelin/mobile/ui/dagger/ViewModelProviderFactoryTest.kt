package com.taltelin.mobile.ui.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import javax.inject.Provider

class ViewModelProviderFactoryTest {

    class CartViewModel : ViewModel()
    class ListViewModel : ViewModel()

    @Test
    fun factoryGivesTheBoundViewModelAndRefusesAnUnboundOne() {
        val cart = CartViewModel()
        val factory = ViewModelProviderFactory(mapOf(CartViewModel::class.java to Provider<ViewModel> { cart }))
        val provider = ViewModelProvider(ViewModelStore(), factory)

        assertSame(cart, provider[CartViewModel::class.java])
        assertThrows(IllegalArgumentException::class.java) { provider[ListViewModel::class.java] }
    }
}
