/*
 * An empty view model with an injectable constructor, holding no state or logic.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PharmacyWalletViewModel @Inject constructor() : ViewModel()
