package com.taltelin.amp.registry

/**
 * EmptyRegistrar is a builder-less implementation of AssetRegistrar.
 */
data class EmptyRegistrar(override val registration: AssetRegistry.() -> Unit = { }) : AssetRegistrar
