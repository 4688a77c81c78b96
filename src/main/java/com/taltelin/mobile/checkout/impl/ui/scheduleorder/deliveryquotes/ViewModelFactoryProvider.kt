package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the [ViewModelProvider.Factory] of the provided [ownerProducer],
 * falling back to the one of the [fragment].
 */
public class ViewModelFactoryProvider(
    private val ownerProducer: Function0<Any>,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * Safe cast: an owner without HasDefaultViewModelProviderFactory falls back to the fragment's
     * default factory instead of throwing.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
