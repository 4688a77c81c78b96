package com.taltelin.mobile.bootstrap.di

import dagger.Module

/**
 * The bootstrap's bindings for the graphs that include it (the app's core modules and checkout).
 * Its one type, BootstrapNotifier, is built by its own injected constructor, so nothing is bound
 * here yet.
 */
@Module
abstract class BootstrapModule
