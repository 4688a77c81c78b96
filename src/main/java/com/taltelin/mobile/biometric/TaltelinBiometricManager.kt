package com.taltelin.mobile.biometric

import javax.inject.Inject

/**
 * The shopper's biometric sign-in setting, handed to the pharmacy sign-in screen. Its users read
 * no member of it yet.
 */
class TaltelinBiometricManager @Inject constructor()
