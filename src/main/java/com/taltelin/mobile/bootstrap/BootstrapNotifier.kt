package com.taltelin.mobile.bootstrap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one notifier of the bootstrap (the settings the backend hands the app at start-up) that the
 * navigation screens and the modality sheet are handed. No caller reads a member of it yet.
 */
@Singleton
class BootstrapNotifier @Inject constructor()
