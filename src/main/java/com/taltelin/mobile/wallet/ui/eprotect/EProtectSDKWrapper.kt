package com.taltelin.mobile.wallet.ui.eprotect

import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.zip
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.wallet.config.WalletConfig
import com.alronex.fis.sdk.FisSdk
import com.alronex.fis.sdk.model.EntryErrorConfig
import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.model.FisCredentials
import com.alronex.fis.sdk.model.OperationMode
import com.alronex.fis.sdk.model.PinErrorConfig
import com.alronex.fis.sdk.util.FisListener
import java.nio.charset.Charset
import javax.inject.Inject

/**
 * A wrapper class around the eProtect SDK, used for securely accepting a customer's PIN. This class
 * simplifies the integration by abstracting away some of the details of the eProtect SDK.
 *
 * Usage:
 * 1. From inside a [Fragment] or [FragmentActivity], call one of the initialize methods.
 *
 * 2. Implement the [EProtectListener] associated with the on Dismiss or Received
 * callbacks.
 *
 * 3. Call [launchPinEntry]. The results will be provided in the
 * [EProtectListener]
 */
class EProtectSDKWrapper @Inject constructor(
    private val configurationManager: ConfigurationManager
) : FisListener {

    /**
     * Set only by the initialize methods, so calling launchPinEntry or receiving a callback before
     * one of them throws UninitializedPropertyAccessException.
     */
    private lateinit var eProtectListener: EProtectListener
    private lateinit var fisSdk: FisSdk

    /** *
     * Initializes the SDK using the provided [Fragment] to host the eProtect UI. The provided
     * [listener] will receive callbacks.
     ***/
    fun initializeForFragment(
        fragment: Fragment,
        listener: EProtectListener
    ) {
        fisSdk = FisSdk.getInstance(fragment, this)
        eProtectListener = listener
    }

    /** *
     * Initializes the SDK using the provided [FragmentActivity] to host the eProtect UI. The
     * provided [listener] will receive callbacks.
     ***/
    fun initializeForFragmentActivity(
        fragmentActivity: FragmentActivity,
        listener: EProtectListener
    ) {
        fisSdk = FisSdk.getInstance(fragmentActivity, this)
        eProtectListener = listener
    }

    /** *
     * Launches the PIN entry (eProtect) UI. Results will be delivered to the [EProtectListener]
     * passed in to [initializeForFragment] or [initializeForFragmentActivity].
     ***/
    fun launchPinEntry(): LaunchPinEntryResult {
        // Both values are read before zip combines them, and a missing merchant ID is reported
        // ahead of a missing shared key. Only when both are present does the popover launch.
        return decodeConfig(WalletConfig.EProtectMerchantID, ConfigError.MerchantId)
            .zip(decodeConfig(WalletConfig.EProtectSharedKey, ConfigError.SharedKey))
            .fold(
                { handleConfigError(it) },
                { handleConfig(it) }
            )
    }

    /**
     * Called when the PIN entry (eProtect) UI is dismissed
     */
    override fun onDismiss() {
        eProtectListener.dismissed()
    }

    /**
     * Called when the PIN entry is submitted
     */
    override fun onAddClicked(fisCard: FisCard) {
        // A null or empty error counts as success, but a missing pinLvt is still reported as an
        // Error.
        if (fisCard.error.isNullOrEmpty()) {
            fisCard.pinLvt?.let {
                eProtectListener.onPinReceived(EProtectPinEntryResult.Pin(it))
            } ?: eProtectListener.onPinReceived(EProtectPinEntryResult.Error("Empty PIN!"))
        } else {
            fisCard.error?.let {
                eProtectListener.onPinReceived(EProtectPinEntryResult.Error(it))
            } ?: eProtectListener.onPinReceived(EProtectPinEntryResult.Error("No error message!"))
        }
    }

    private fun decodeConfig(
        configKey: BaseConfiguration<String>,
        error: ConfigError
    ): Either<ConfigError, String> {
        // The configuration holds Base64 text that decodes to UTF-8. A missing value becomes the
        // given ConfigError, while malformed Base64 makes Base64.decode throw instead.
        return configurationManager.getConfiguration(configKey).value?.let {
            // This return exits decodeConfig itself, not just the let block.
            return String(Base64.decode(it, Base64.DEFAULT), Charset.forName("UTF-8")).right()
        } ?: error.left()
    }

    /**
     * The first value is the merchant ID and the second the shared key, following the zip order in
     * launchPinEntry.
     */
    private fun handleConfig(config: Pair<String, String>): LaunchPinEntryResult {
        val fisCredentials =
            FisCredentials(
                config.first,
                config.second,
                OUTPUT_TOKEN_PROVIDER_PROFILE_ID,
                API_BASE_URL
            )

        val fisConfiguration = FisConfiguration(
            credentials = fisCredentials,
            operationMode = OperationMode.PIN,
            entryErrorConfig = EntryErrorConfig(pinErrorConfig = PinErrorConfig(emptyEntryError = "Missing PIN entry"))
        )

        // Ok means only that the popover was requested. The PIN or a dismissal arrives later
        // through onAddClicked or onDismiss.
        fisSdk.addPaymentPopover(fisConfiguration)
        return LaunchPinEntryResult.Ok
    }

    private fun handleConfigError(configError: ConfigError): LaunchPinEntryResult {
        // This when is exhaustive over ConfigError, so adding a constant requires a new branch
        // here.
        return when (configError) {
            ConfigError.MerchantId -> LaunchPinEntryResult.Error("merchantId is null!")
            ConfigError.SharedKey -> LaunchPinEntryResult.Error("sharedKey is null!")
        }
    }

    sealed class LaunchPinEntryResult {
        object Ok : LaunchPinEntryResult()
        data class Error(val message: String) : LaunchPinEntryResult()
    }

    // Simple enum for processing the Either returned by decodeConfig
    enum class ConfigError {
        MerchantId,
        SharedKey
    }

    companion object {
        private const val API_BASE_URL = "https://cert-tesapi.paymetric.com"
        private const val OUTPUT_TOKEN_PROVIDER_PROFILE_ID = "TALTELIN"
    }
}
