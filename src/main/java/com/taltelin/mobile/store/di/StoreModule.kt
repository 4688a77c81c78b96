package com.taltelin.mobile.store.di

import dagger.Module

/**
 * The store part of the app: the store details cache.
 */
@Module(includes = [StoreDetailsModule::class])
interface StoreModule
