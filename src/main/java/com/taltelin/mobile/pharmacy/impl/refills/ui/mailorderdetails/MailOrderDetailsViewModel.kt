/*
 * Turns the shipping methods, patient addresses and payment cards for a mail-order refill into one
 * flat list of selectable rows, and submits the chosen combination. init starts the flow: it fires
 * page analytics, collects shipping-method results and builds a Success state. That state adds
 * addresses taken from the patients in the sorted cart and cards from the first cart patient's
 * profile. The submit call then collects the refill result, and each outcome is published through
 * the same viewState flow. Both handlers replace the whole state rather than merging into it.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.core.util.isCanadaZipCode
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.refills.model.ShippingMethodResponse
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.BillingInfoWrapper
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.Header
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.ShippingAddress
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel.MODetailsItems.ShippingMethod
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.net.HttpURLConnection
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MailOrderDetailsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    internal val manager: RefillsManager,
    internal val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics,
) : ViewModel() {

    /**
     * Row types for the details list, laid out as a header followed by its rows for each step. The
     * selected and isLast flags are vars because the builders below set them after the rows are
     * created.
     */
    sealed interface MODetailsItems {
        data class Header(
            val stepCount: StringResult,
            val title: StringResult,
            val info: StringResult,
            val billingInfoEmpty: Boolean = false,
        ) : MODetailsItems

        data class ShippingMethod(
            val id: String,
            val shippingCharge: String,
            val code: String,
            val description: String,
            val isDefault: Boolean,
            var selected: Boolean = false,
            var isLast: Boolean = false,
        ) : MODetailsItems {
            /**
             * The formatter is created lazily, so rows whose descriptionAndCharge is never read
             * never build one.
             */
            private val formatter: NumberFormat by lazy {
                NumberFormat.getCurrencyInstance(Locale.US)
            }

            /**
             * Formats the charge in US currency; for example, description "Standard" with charge
             * "5" gives "Standard - $5.00".
             */
            val descriptionAndCharge: String
                get() {
                    return "$description - ${formatter.format(shippingCharge.toDouble())}"
                }

            companion object {
                /**
                 * handleSuccessResult passes the response's own isDefaultMethod as selected, so
                 * only default methods start out chosen.
                 */
                fun buildShippingMethod(
                    shipping: ShippingMethodResponse,
                    selected: Boolean
                ): ShippingMethod {
                    return ShippingMethod(
                        shipping.shippingMethodId,
                        shipping.shippingCharge,
                        shipping.code,
                        shipping.description,
                        shipping.isDefaultMethod,
                        selected
                    )
                }
            }
        }

        data class ShippingAddress(
            val addressDetails: PatientAddress,
            var selected: Boolean = false,
            val selectable: Boolean = true,
            var isLast: Boolean = false
        ) : MODetailsItems {
            companion object {
                /**
                 * Rows start with selectable set to false when the zip code passes
                 * isCanadaZipCode, and getShippingAddress never preselects those rows.
                 */
                fun buildAddress(
                    patientAddress: PatientAddress,
                    selected: Boolean
                ): ShippingAddress {
                    return ShippingAddress(
                        patientAddress,
                        selected,
                        !patientAddress.zipCode.isCanadaZipCode()
                    )
                }
            }
        }

        data class BillingInfoWrapper(
            val paymentCard: PharmacyPaymentCard,
            var selected: Boolean = false,
            var isLast: Boolean = false,
        ) : MODetailsItems
    }

    /**
     * Screen states published on viewState. Loading is both the initial value and the value set
     * while a submit runs.
     */
    sealed interface ViewState {
        object Loading : ViewState
        data class Unauthorized(
            val endPoint: String,
            val responseCode: Int
        ) : ViewState
        data class Failure(
            val pharmacyGenericError: PharmacyGenericError,
            val responseCode: Int,
            val endPoint: String
        ) : ViewState
        data class Success(
            val detailItems: List<MODetailsItems>,
            val enableSubmitBtn: Boolean
        ) : ViewState
        object MoveToNextStep : ViewState
        data class ServiceFailure(
            val title: StringResult,
            val msg: StringResult,
            val responseCode: Int,
            val endPoint: String
        ) : ViewState
    }

    /**
     * Holds the latest screen state. Only the handlers below and submitMailOrderRefill write to
     * it.
     */
    private val _viewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState

    fun init() {
        refillsAnalytics.fireInitApp(
            pageName = AppPageName.MailRefillPrescriptionReviewAndSubmit
        )
        // Each emission from the shipping-method flow rebuilds the whole screen state through
        // handleShippingMethodResult.
        viewModelScope.launch {
            manager.getShippingMethod()
                .collect { handleShippingMethodResult(it) }
        }
    }

    internal fun handleShippingMethodResult(shippingMethodResult: RefillsManager.ShippingMethodResult) {
        _viewState.value = when (shippingMethodResult) {
            is RefillsManager.ShippingMethodResult.Failure ->
                ViewState.Failure(
                    PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress),
                    shippingMethodResult.responseCode,
                    shippingMethodResult.endPoint
                )
            // An empty result is shown as the same back-press failure, reported with HTTP 200 and
            // the shipping-methods path, since no response code comes with it.
            RefillsManager.ShippingMethodResult.Empty -> {
                ViewState.Failure(
                    PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress),
                    HttpURLConnection.HTTP_OK,
                    "/mobilepharmacy/shipping-methods"
                )
            }
            // The pharmacy session is signed out before the Unauthorized state is published.
            RefillsManager.ShippingMethodResult.Unauthorized -> {
                pharmacyUtil.signOutOfPharmacy()
                ViewState.Unauthorized(
                    "/mobilepharmacy/shipping-methods",
                    HttpURLConnection.HTTP_UNAUTHORIZED
                )
            }
            is RefillsManager.ShippingMethodResult.Success -> {
                handleSuccessResult(shippingMethodResult.shippingMethods)
            }
        }
    }

    /**
     * The last method is flagged isLast so its row can be told apart. Addresses and payment cards
     * are then read at this moment, so the rows match the cart as it is when the methods arrive.
     */
    private fun handleSuccessResult(shippingMethods: List<ShippingMethodResponse>): ViewState {
        val shippingMethodList =
            shippingMethods.map { ShippingMethod.buildShippingMethod(it, it.isDefaultMethod) }
        shippingMethodList.last().isLast = true
        return buildDetailItemsList(
            shippingMethodList,
            getShippingAddress(),
            getBillingInfo()
        )
    }

    /**
     * Collects addresses from every patient in the sorted cart. Patients with no profile are
     * skipped because of mapNotNull. Converting to a set drops rows that are equal, which happens
     * when two patients share the same address, since all flags are still at their defaults. toSet
     * keeps insertion order, so first and last follow cart order.
     */
    private fun getShippingAddress(): List<ShippingAddress> {
        return dataManager.rxCartSorted
            .keys
            .mapNotNull { getPatientProfile(it)?.patientAddresses }
            .flatten()
            .map { ShippingAddress.buildAddress(it, false) }
            .toSet()
            .also {
                // Only the first selectable address is preselected; if every address is marked
                // non-selectable, none is chosen and submit stays disabled.
                it.firstOrNull { address -> address.selectable }?.selected = true
                if (it.isNotEmpty()) it.last().isLast = true
            }
            .toList()
    }

    /**
     * Cards come only from the profile of the first key in rxCartSorted. A missing profile or
     * missing billingInfo yields an empty list.
     */
    private fun getBillingInfo(): List<BillingInfoWrapper> {
        return getPatientProfile(dataManager.rxCartSorted.keys.firstOrNull())
            ?.billingInfo?.map { BillingInfoWrapper(it) }
            .orEmpty()
            .also { billingInfoList: List<BillingInfoWrapper> ->
                val bi = billingInfoList.find { it.paymentCard.isValid }
                // The first valid card is preselected. For cards [invalid, valid, valid], the
                // second is selected and the third is flagged isLast.
                bi?.selected = true
                if (billingInfoList.isNotEmpty()) billingInfoList.last().isLast = true
            }
    }

    private fun getPatientProfile(id: String?) = pharmacyUtil.getPatientById(id)

    /**
     * Builds the list in a fixed order: header 1, methods, header 2, addresses, header 3, then
     * either the cards or, when there are none, only a header flagged billingInfoEmpty.
     */
    private fun buildDetailItemsList(
        shippingMethods: List<ShippingMethod>,
        shippingAddresses: List<ShippingAddress>,
        billingInfoList: List<BillingInfoWrapper>
    ): ViewState {
        val detailsItems = mutableListOf<MODetailsItems>()
        detailsItems.add(
            Header(
                stepCount = Formatted(R.string.steps_text, listOf(1)),
                title = Resource(R.string.pharmacy_refills_shipping_method_header_text),
                info = Resource(R.string.pharmacy_refills_shipping_method_subheader_text)
            )
        )
        detailsItems.addAll(shippingMethods)
        detailsItems.add(
            Header(
                stepCount = Formatted(R.string.steps_text, listOf(2)),
                title = Resource(R.string.pharmacy_refills_submit_refills_order_all_options_not_checked_address_text),
                info = Resource(R.string.pharmacy_refills_shipping_information_subheader_text)
            )
        )
        detailsItems.addAll(shippingAddresses)
        if (billingInfoList.isNotEmpty()) {
            detailsItems.add(
                Header(
                    stepCount = Formatted(R.string.steps_text, listOf(3)),
                    title = Resource(R.string.mail_order_details_select_payment_method_text),
                    info = Resource(R.string.pharmacy_refills_billing_information_subheader_text)
                )
            )
            detailsItems.addAll(billingInfoList)
        } else {
            detailsItems.add(
                Header(
                    stepCount = Formatted(R.string.steps_text, listOf(3)),
                    title = Resource(R.string.mail_order_details_add_payment_method_text),
                    Resource(R.string.mail_order_details_add_payment_information_text),
                    billingInfoList.isEmpty()
                )
            )
        }
        // Submit is enabled only when each section has a selected row and the selected card is
        // valid. For example, a response with no default method leaves every method unselected and
        // the button disabled.
        val isSubmitBtnEnable = shippingMethods.any { it.selected } &&
                shippingAddresses.any { it.selected } && billingInfoList.any {
            it.paymentCard.isValid && it.selected
        }
        return ViewState.Success(detailsItems, isSubmitBtnEnable)
    }

    /**
     * The selections come from the caller, not from the rows built here.
     */
    fun submitMailOrderRefill(
        shippingMethod: ShippingMethod?,
        shippingAddress: ShippingAddress?,
        billingInfo: BillingInfoWrapper?
    ) {
        // Loading is published before the null check. If any selection is null, nothing is
        // submitted and the state stays Loading.
        _viewState.value = ViewState.Loading
        viewModelScope.launch {
            if (shippingMethod == null || shippingAddress == null || billingInfo == null) {
                return@launch
            }
            // Every card from every patient in rxCart is sent together with the single chosen
            // card, address and method.
            val rxCards = dataManager.rxCart.values.flatten()
            manager.submitMailOrderRefill(
                billingInfo.paymentCard.cardId,
                rxCards,
                shippingAddress.addressDetails.shippingAddressId,
                shippingMethod
            ).collect { handleMailOrderResult(it) }
        }
    }

    /**
     * Forwards the failure details to analytics under the review-and-submit page name.
     */
    fun sendAnalyticsForServiceFailure(errorMessage: String, responseCode: Int, endPoint: String) {
        refillsAnalytics.fireCustomerFacingServiceError(
            pageName = AppPageName.MailRefillPrescriptionReviewAndSubmit,
            endPoint = endPoint,
            errorMessage = errorMessage,
            responseCode = responseCode
        )
    }

    /**
     * Maps the submit outcome to a screen state. Unlike the shipping-method path, Unauthorized
     * here does not sign out of the pharmacy session.
     */
    internal fun handleMailOrderResult(submitRefillResult: RefillsManager.SubmitRefillResult) {
        _viewState.value = when (submitRefillResult) {
            is RefillsManager.SubmitRefillResult.Unauthorized ->
                ViewState.Unauthorized(
                    "/mobilepharmacy/refills/mail-order/orders",
                    HttpURLConnection.HTTP_UNAUTHORIZED
                )
            is RefillsManager.SubmitRefillResult.Success -> ViewState.MoveToNextStep
            is RefillsManager.SubmitRefillResult.Failure ->
                when (submitRefillResult.responseCode) {
                    // HTTP 417 Expectation Failed
                    417 -> {
                        // A blank or null server message falls back to the generic checkout error;
                        // otherwise the server text is shown as is.
                        val errMsg = when {
                            submitRefillResult.errMsg.isNullOrBlank() ->
                                Resource(R.string.pharmacy_checkout_generic_error)
                            else -> Literal(submitRefillResult.errMsg)
                        }
                        // A 417 failure offers a way back that reloads the refills. Every other
                        // failure code becomes a ServiceFailure with a fixed connection-failed
                        // title and message.
                        ViewState.Failure(
                            pharmacyGenericError = PharmacyGenericError(
                                Resource(R.string.refills_submit_order_selection_error),
                                errMsg,
                                Resource(R.string.pharmacy_refills_back_to_refills_text),
                                PharmacyGenericErrorAction.ReloadRefills
                            ),
                            submitRefillResult.responseCode,
                            submitRefillResult.endPoint
                        )
                    }
                    else ->
                        ViewState.ServiceFailure(
                            title = Resource(R.string.connection_failed),
                            msg = Resource(R.string.please_try_again_or_go_back_to_refills),
                            submitRefillResult.responseCode,
                            submitRefillResult.endPoint
                        )
                }
        }
    }
}
