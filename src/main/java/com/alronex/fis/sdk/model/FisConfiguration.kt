package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FisConfiguration(
    /**
     * Minimum number of digits you can have in a CC account
     */
    val minCCNumberLen: Int = 13,
    /**
     * Maximum number of digits you can have in a CC account
     */
    val maxCCNumberLen: Int = 19,
    val minCvvLen: Int = 3,
    val maxCvvLen: Int = 4,
    val minPinLen: Int = 4,
    val maxPinLen: Int = 4,
    /**
     * Maximum number of future years for which you can set the expiration date
     */
    val maxNumExpYears: Int = 20,
    /**
     * Enforce the use of LUHN algorithm for Card number
     */
    val enforceLuhn: Boolean = true,
    /**
     * Display input errors inline or at the bottom.
     */
    val showValidationInline: Boolean = true,
    /**
     * When set to `true`, an icon matching the card type of the current input is displayed, if available.
     */
    val showCardIcon: Boolean = true,

    /**
     * Drawables used for the card icons.
     */
    val cardDrawables: FisCardDrawables = FisCardDrawables(),
    /**
     * Credentials for accessing the FIS APIs.
     */
    val credentials: FisCredentials,
    /**
     * One of [SeparatorType] values, by default is a *space* character.
     */
    val creditCardSeparator: SeparatorType = SeparatorType.Space,
    /**
     * The [OperationMode] in which you want your CC component to work.
     */
    val operationMode: OperationMode,

    val entryErrorConfig: EntryErrorConfig = EntryErrorConfig(),
    val isScreenCachingEnabled: Boolean = false,
    val hasExpirationDate: Boolean = true,
    val hasCVV: Boolean = true,
) : Parcelable
