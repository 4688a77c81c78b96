/*
 * Turns a grouped prescription snapshot (RxTrackerWrapper) into the ordered list of cards for the
 * prescription tracker screen, plus a flag that tells the caller whether to show payment buttons.
 * convertRxMapToItemList drives the work inside a flow on the IO dispatcher. It adds a welcome
 * header and an optional delivery toggle, then takes either the delivery branch or the in-store
 * branch. Each branch builds dashboards, then pharmacy, patient and prescription rows. The feature
 * gates are layered: delivery requires pay-online, which requires a config flag and a signed-in
 * user, and loyalty-card checks read the default patient from PharmacyUtil. The showFooter field
 * is shared mutable state that is reset on each collection, set only by the in-store pay-online
 * card, and emitted alongside the list.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.annotation.DrawableRes
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords
import com.taltelin.mobile.pharmacy.impl.PharmacyDelivery
import com.taltelin.mobile.pharmacy.impl.PharmacyPayOnline
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.PrescriptionDashboard
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerPatientItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager.RXTrackerDataWrapper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager.RxTrackerWrapper
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The banner supplies the loyalty program name and banner key. The configuration manager and
 * PharmacyUtil feed the feature gates, and analytics records the delivery page view.
 */
public class RxTrackerStatusUtil @Inject constructor(
    private val banner: TaltelinBanner,
    private val configurationManager: ConfigurationManager,
    private val pharmacyUtil: PharmacyUtil,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val analytics: RxDeliveryAnalytics
) {

    /**
     * Set only inside buildForInStore, so a delivery build always emits false.
     */
    private var showFooter = false

    /**
     * The pattern gives an abbreviated weekday, abbreviated month and day, then a literal "at" and
     * 12-hour time with an AM/PM marker. It is created on first use and used for in-progress
     * promise times.
     */
    private val dateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("EEE, MMM d 'at' h:mm a")
    }
    /**
     * Date-only variant of the pattern above, used for delivery dates.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("EEE, MMM d") }

    /**
     * This returns list of rx cards and flag to show payment buttons in prescription cards
     */
    @Suppress("NestedBlockDepth")
    public suspend fun convertRxMapToItemList(
        rxTrackerWrapper: RxTrackerWrapper,
        patientName: String?,
        buildForDelivery: Boolean
    ): Flow<Pair<List<RxTrackerItem>, Boolean>> {
        // The block runs again on each collection and emits exactly one pair. flowOn moves the
        // building, including the config and analytics calls, onto the injected IO dispatcher.
        return flow {
            // The reset is needed because the field outlives a collection; otherwise an earlier
            // in-store result could carry a true flag into a delivery emission.
            showFooter = false
            val rxItems = mutableListOf<RxTrackerItem>()
            rxItems.add(buildWelcomeHeader(patientName))
            // The toggle appears only when pay-online is on, the delivery config is on, and the
            // wrapper says some pharmacy offers delivery.
            if (isDeliveryEnabled(rxTrackerWrapper.anyPharmacyOfferDelivery)) {
                rxItems.add(RxTrackerItem.DeliveryToggle(buildForDelivery))
            }
            if (buildForDelivery) {
                rxItems.addAll(buildForDelivery(rxTrackerWrapper))
            } else {
                rxItems.addAll(buildForInStore(rxTrackerWrapper))
            }
            // The second value is the showFooter state left by whichever branch ran.
            emit(Pair(rxItems, showFooter))
        }.flowOn(dispatcher)
    }

    /**
     * A null or blank name uses the generic prefix resource with the flag false; otherwise the
     * capitalized name is used with the flag true. The third argument is the negated current
     * sign-in state, so it is true when signed out.
     */
    private fun buildWelcomeHeader(patientName: String?): RxTrackerItem.WelcomeHeader {
        return if (patientName.isNullOrBlank()) {
            RxTrackerItem.WelcomeHeader(
                Resource(R.string.pharmacy_rx_tracker_header_welcome_prefix),
                false,
                pharmacyUtil.pharmacyUserSignInState.value.not()
            )
        } else {
            RxTrackerItem.WelcomeHeader(
                Literal(patientName.capitalizeWords()),
                true,
                pharmacyUtil.pharmacyUserSignInState.value.not()
            )
        }
    }

    /**
     * Analytics fires on every delivery build, so once per collection with buildForDelivery true.
     */
    private fun buildForDelivery(rxTrackerWrapper: RxTrackerWrapper): List<RxTrackerItem> {
        analytics.fireInitApp(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDelivery
        )
        val rxItems = mutableListOf<RxTrackerItem>()

        // Either a dashboard followed by pharmacy groups, or the single empty-state item; the two
        // never appear together.
        if (rxTrackerWrapper.delivery.isEmpty().not()) {
            rxItems.add(buildDeliveryDashboard(rxTrackerWrapper.deliveryCount))
            rxItems.addAll(
                buildPharmacyAndPrescriptionsList(
                    rxTrackerWrapper.delivery,
                    RxTrackerPrescriptionStatus.Delivery,
                    rxTrackerWrapper.anyPharmacyOfferDelivery
                )
            )
        } else {
            rxItems.add(RxTrackerItem.DeliveryEmptyState)
        }
        return rxItems
    }

    /**
     * Card order is dashboard, pay-online card, ready, in-progress, then on-hold groups. The empty
     * state appears only when all three maps are empty.
     */
    private fun buildForInStore(rxTrackerWrapper: RxTrackerWrapper): List<RxTrackerItem> {
        return buildList {
            if (rxTrackerWrapper.readyForPickup.isNotEmpty() ||
                rxTrackerWrapper.inProgress.isNotEmpty() ||
                rxTrackerWrapper.onHold.isNotEmpty()
            ) {
                add(buildInStoreDashboard(rxTrackerWrapper))
                val payOnlineCard = buildPayOnlineCard(
                    rxTrackerWrapper.readyForPickup,
                    rxTrackerWrapper.inProgress
                )
                // A null card leaves showFooter false. It becomes true only for PayOnlineAllowed,
                // not for LoyaltyCardNeeded or the all-ineligible state.
                payOnlineCard?.let {
                    showFooter = it is RxTrackerItem.PayOnlineState.PayOnlineAllowed
                    add(it)
                }
                if (rxTrackerWrapper.readyForPickup.isNotEmpty()) {
                    addAll(
                        buildPharmacyAndPrescriptionsList(
                            rxTrackerWrapper.readyForPickup,
                            RxTrackerPrescriptionStatus.ReadyForPickup,
                            rxTrackerWrapper.anyPharmacyOfferDelivery
                        )
                    )
                }

                // Only the in-progress group passes true, so only its pharmacy headers can flag
                // prescriptions whose promise time has passed.
                if (rxTrackerWrapper.inProgress.isNotEmpty()) {
                    addAll(
                        buildPharmacyAndPrescriptionsList(
                            rxTrackerWrapper.inProgress,
                            RxTrackerPrescriptionStatus.InProgress,
                            rxTrackerWrapper.anyPharmacyOfferDelivery,
                            true
                        )
                    )
                }

                if (rxTrackerWrapper.onHold.isNotEmpty()) {
                    addAll(
                        buildPharmacyAndPrescriptionsList(
                            rxTrackerWrapper.onHold,
                            RxTrackerPrescriptionStatus.OnHold,
                            rxTrackerWrapper.anyPharmacyOfferDelivery
                        )
                    )
                }
            } else {
                add(RxTrackerItem.InStoreEmptyState)
            }
        }
    }

    /**
     * The count is passed twice, once to choose the plural form and once as the format argument; a
     * count of 3 picks the plural text showing 3. The feedback card is hidden only when the
     * current banner key equals the key of that one Banners constant.
     */
    private fun buildDeliveryDashboard(deliveryCount: Int): RxTrackerItem.DeliveryPrescriptionDashBoard {
        return RxTrackerItem.DeliveryPrescriptionDashBoard(
            deliveryCount,
            Quantity(
                R.plurals.prescriptions_for_delivery,
                deliveryCount,
                deliveryCount
            ),
            showFeedbackCard = banner.bannerKey != Banners.HARRISTEETER.bannerKey
        )
    }

    /**
     * Each section dashboard becomes null when its map is empty. Counts come from the wrapper's
     * count fields, not from map sizes, and the on-hold dashboard never carries a cost.
     */
    private fun buildInStoreDashboard(
        rxTrackerWrapper: RxTrackerWrapper
    ): RxTrackerItem.InStorePrescriptionDashboard {
        return RxTrackerItem.InStorePrescriptionDashboard(
            readyForPickupDashboard = PrescriptionDashboard(
                count = rxTrackerWrapper.readyForPickupCount,
                cost = buildEstimatedTotal(rxTrackerWrapper.readyForPickup)
            ).takeIf { rxTrackerWrapper.readyForPickup.isNotEmpty() },
            inProgressDashBoard = PrescriptionDashboard(
                count = rxTrackerWrapper.inProgressCount,
                cost = buildEstimatedTotal(rxTrackerWrapper.inProgress)
            ).takeIf { rxTrackerWrapper.inProgress.isNotEmpty() },
            onHoldDashBoard = PrescriptionDashboard(
                count = rxTrackerWrapper.onHoldCount,
                cost = null
            ).takeIf { rxTrackerWrapper.onHold.isNotEmpty() }
        )
    }

    /**
     * Prescriptions from every pharmacy are flattened into one list. If any patientPay is null,
     * the whole total becomes the TBD text. Otherwise the doubles are summed as exact BigDecimals
     * and rounded half-even to two places. For example, 12.5 plus 3.255 gives 15.75, because 3.255
     * is stored as slightly less than 3.255. An empty map yields "0.00".
     */
    private fun buildEstimatedTotal(
        map: Map<PharmacyStoreDetails, RXTrackerDataWrapper>
    ): StringResult {
        val prescriptionList = map.values.map { it.prescriptions }.flatten()
        return if (prescriptionList.any { it.patientPay == null }) {
            Resource(R.string.tbd_text)
        } else {
            val total = prescriptionList.fold(BigDecimal.valueOf(0)) { acc, curr ->
                acc + BigDecimal(curr.patientPay ?: 0.0)
            }.setScale(2, RoundingMode.HALF_EVEN)
            Formatted(
                R.string.prescription_history_dollar_sign,
                total.toString()
            )
        }
    }

    /**
     * Returns the pay-online card state, or null when online payment is unavailable.
     */
    private fun buildPayOnlineCard(
        readyForPickup: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        inProgress: Map<PharmacyStoreDetails, RXTrackerDataWrapper>
    ): RxTrackerItem? {
        // Null is returned unless pay-online is enabled for a signed-in user and at least one
        // pharmacy in either map has online payment enabled.
        if (isPayOnlineEnabled()) {
            val allowOnlinePayment = readyForPickup.keys.any { it.onlinePaymentEnabled }
                .or(inProgress.keys.any { it.onlinePaymentEnabled })
            if (allowOnlinePayment.not()) return null
            val detailsList = mutableListOf<RxWrapper>()
            detailsList.addAll(readyForPickup.values.map { it.prescriptions }.flatten())
            detailsList.addAll(inProgress.values.map { it.prescriptions }.flatten())
            // The decision uses every prescription from both maps. If any is payable and no
            // loyalty card is on file, the result is LoyaltyCardNeeded, with the program name in
            // both texts. If any is payable and a card exists, the result is PayOnlineAllowed,
            // flagging whether some prescriptions are not payable and whether any has a payment
            // card type. If none is payable, the result is the all-ineligible state.
            val allowPayment = detailsList.any { it.isAllowPayment }
            return if (allowPayment && isLoyaltyCardRequired()) {
                return RxTrackerItem.PayOnlineState.LoyaltyCardNeeded(
                    Formatted(
                        R.string.rx_tracker_add_plus_card_text,
                        listOf(
                            banner.loyaltyCardProgramName
                        )
                    ),
                    Formatted(
                        R.string.rx_tracker_update_plus_card,
                        listOf(banner.loyaltyCardProgramName)
                    )
                )
            } else if (allowPayment) {
                RxTrackerItem.PayOnlineState.PayOnlineAllowed(
                    detailsList.any { it.isAllowPayment.not() },
                    detailsList.any { it.paymentCardType != null }
                )
            } else {
                RxTrackerItem.PayOnlineState.AllPrescriptionsIneligibleForOnlinePay
            }
        }
        return null
    }

    /**
     * For each pharmacy, in the map's iteration order, this adds a PharmacyInfo header, an
     * optional delivery card, then a header for each patient followed by that patient's
     * prescription rows. A null pharmacy name becomes an empty string in the title.
     */
    private fun buildPharmacyAndPrescriptionsList(
        map: Map<PharmacyStoreDetails, RXTrackerDataWrapper>,
        status: RxTrackerPrescriptionStatus,
        anyPharmacyOfferDelivery: Boolean,
        checkForPastPrescriptions: Boolean = false,
    ): List<RxTrackerItem> {
        val items = mutableListOf<RxTrackerItem>()
        map.entries.forEach { (pharmacy, prescriptions) ->
            val rxCount = prescriptions.prescriptions.size
            items.add(
                RxTrackerItem.PharmacyInfo(
                    count = rxCount,
                    title = getPharmacyCardTitle(pharmacy.name.orEmpty(), status),
                    color = status.getColor(),
                    pharmacyDetails = pharmacy,
                    status = status,
                    showPastPrescriptionsError = checkForPastPrescriptions &&
                        isAnyPrescriptionPastPickupTime(prescriptions.prescriptions)
                )
            )
            // A delivery card of either kind appears only for ready-for-pickup groups, when the
            // delivery gates pass, the pharmacy accepts online payment, and a loyalty card is on
            // file.
            if (status == RxTrackerPrescriptionStatus.ReadyForPickup &&
                isDeliveryEnabled(anyPharmacyOfferDelivery) &&
                pharmacy.onlinePaymentEnabled &&
                isLoyaltyCardRequired().not()
            ) {
                // Eligibility is checked for this pharmacy's prescriptions only. This
                // pharmacy's own delivery flag is then required as well.
                if (prescriptions.eligibleForDelivery && pharmacy.isDeliveryEnabled
                ) {
                    items.add(
                        RxTrackerItem.DeliveryCard(
                            pharmacy.facilityId
                        )
                    )
                } else {
                    items.add(RxTrackerItem.IneligibleDeliveryCard(pharmacy.facilityId))
                }
            }
            // The patient header shows that patient's prescription count, passed twice for the
            // same plural lookup as the dashboard.
            prescriptions.patientMap.entries.forEach { (patient, rx) ->
                items.add(
                    RxTrackerItem.Patient(
                        patient.name,
                        Quantity(
                            R.plurals.prescriptions_count,
                            rx.size,
                            rx.size
                        )
                    )
                )
                items.addAll(
                    rx.map {
                        RxTrackerItem.Prescription(
                            prescription = it,
                            promiseTime = getPrescriptionPromiseTime(
                                it,
                                status,
                                pharmacy.timeZone
                            ),
                            status = status
                        )
                    }
                )
            }
        }
        return items
    }

    /**
     * For in-progress prescriptions, promiseTime is read as epoch milliseconds and shown in the
     * pharmacy's zone, or the device default zone when that is null. For delivery prescriptions,
     * deliveryDate is parsed as an ISO local date and paired with the window text, which is empty
     * if null. Other statuses, blank values, or any parsing or zone exception yield null, so the
     * row shows no time.
     */
    private fun getPrescriptionPromiseTime(
        prescription: RxWrapper,
        status: RxTrackerPrescriptionStatus,
        pharmacyTimeZone: String?
    ): StringResult? {
        try {
            if (status == RxTrackerPrescriptionStatus.InProgress &&
                prescription.promiseTime.isNullOrBlank().not()
            ) {
                val zone = prescription.promiseTime?.toLong()?.let {
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(it),
                        ZoneId.of(pharmacyTimeZone ?: TimeZone.getDefault().id)
                    )
                }
                return Literal(dateTimeFormatter.format(zone))
            }

            if (status == RxTrackerPrescriptionStatus.Delivery &&
                prescription.deliveryDate.isNullOrBlank().not()
            ) {
                val date = LocalDate.parse(prescription.deliveryDate)
                return Formatted(
                    R.string.rx_tracker_delivery_promise_time,
                    dateFormatter.format(date),
                    prescription.deliveryWindow.orEmpty()
                )
            }
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * The delivery title is a fixed resource and ignores the pharmacy name.
     */
    private fun getPharmacyCardTitle(
        pharmacyName: String,
        status: RxTrackerPrescriptionStatus
    ): StringResult {
        return when (status) {
            RxTrackerPrescriptionStatus.ReadyForPickup ->
                Formatted(R.string.ready_at_text, pharmacyName)

            RxTrackerPrescriptionStatus.InProgress ->
                Formatted(R.string.in_progress_at_text, pharmacyName)

            RxTrackerPrescriptionStatus.OnHold ->
                Formatted(R.string.on_hold_at_text, pharmacyName)

            RxTrackerPrescriptionStatus.Delivery ->
                Resource(R.string.prescriptions_for_delivery)
        }
    }

    /**
     * A prescription counts as past when its promise time, read as epoch milliseconds, is earlier
     * than the current clock. Null or non-numeric values are treated as not past through
     * toLongOrNull.
     */
    private fun isAnyPrescriptionPastPickupTime(prescriptions: List<RxWrapper>): Boolean {
        return try {
            prescriptions.any {
                val promiseTime = it.promiseTime?.toLongOrNull()
                promiseTime != null && promiseTime < System.currentTimeMillis()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Both the PharmacyPayOnline config flag and an active sign-in are required.
     */
    private fun isPayOnlineEnabled(): Boolean {
        return configurationManager.getConfiguration(PharmacyPayOnline)
            .isEnabled && pharmacyUtil.isUserSignedIn()
    }

    /**
     * Delivery is a stricter gate that includes pay-online, so delivery can never be on while
     * pay-online is off.
     */
    private fun isDeliveryEnabled(anyPharmacyOfferDelivery: Boolean): Boolean {
        return isPayOnlineEnabled() &&
            configurationManager.getConfiguration(PharmacyDelivery).isEnabled &&
            anyPharmacyOfferDelivery
    }

    /**
     * Returns true when there is no default patient or the patient's card number is null or blank.
     */
    private fun isLoyaltyCardRequired(): Boolean {
        return pharmacyUtil.getDefaultPatient()?.loyaltyCardNumber.isNullOrBlank()
    }

    /**
     * category holds each status's display label; the methods below map every constant to its
     * text, icon, theme colour and background resources.
     */
    public enum class RxTrackerPrescriptionStatus(public val category: String) {
        ReadyForPickup("Ready for Pickup"),
        InProgress("In Progress"),
        Delivery("Delivery"),
        OnHold("On Hold");

        public fun getStatusText(): Resource {
            return when (this) {
                ReadyForPickup -> Resource(R.string.pharmacy_rx_tracker_med_ready_text)
                InProgress -> Resource(R.string.pharmacy_rx_tracker_med_in_progress_text)
                Delivery -> Resource(R.string.pharmacy_rx_tracker_med_delivery_text)
                OnHold -> Resource(R.string.pharmacy_rx_tracker_med_on_hold_text)
            }
        }

        public fun getIcon(): Int {
            return when (this) {
                ReadyForPickup -> R.drawable.kds_icons_success
                InProgress -> R.drawable.kds_icons_in_progress
                Delivery -> R.drawable.kds_icons_company_direct
                OnHold -> R.drawable.kds_icons_prescription_status
            }
        }

        /**
         * Returns a theme attribute id, which callers must resolve against a theme to get an
         * actual colour.
         */
        public fun getColor(): Int {
            return when (this) {
                ReadyForPickup -> R.attr.positiveMoreSubtle
                InProgress -> R.attr.prescriptionInProgressColor
                Delivery -> R.attr.informativeMoreSubtle
                OnHold -> R.attr.neutralMoreSubtle
            }
        }

        @DrawableRes
        public fun getStatusBackground(): Int {
            return when (this) {
                ReadyForPickup -> R.drawable.rxtracker_ready_background
                InProgress -> R.drawable.rxtracker_in_progress_background
                Delivery -> R.drawable.rxtracker_delivery_background
                OnHold -> R.drawable.rxtracker_on_hold_background
            }
        }
    }
}
