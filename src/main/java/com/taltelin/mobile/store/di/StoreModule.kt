package com.taltelin.mobile.store.di

import dagger.Module

/**
 * The store part that feature subcomponents include (the store locator's view model module). The
 * store details cache, a singleton, is in the app component itself (StoreDetailsModule): a
 * subcomponent may not repeat a module with scoped bindings.
 */
@Module
interface StoreModule
