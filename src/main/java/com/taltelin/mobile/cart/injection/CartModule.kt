package com.taltelin.mobile.cart.injection

import dagger.Module

/**
 * The cart's bindings for a screen's injector that steps products into the cart (the favorites
 * carousel). The cart's services are bound for the whole app, so it adds none of its own.
 */
@Module
interface CartModule
