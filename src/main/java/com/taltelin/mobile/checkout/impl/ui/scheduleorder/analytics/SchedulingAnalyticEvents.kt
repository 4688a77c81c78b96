/*
 * Defines the analytics events for the checkout scheduling step. Each subclass of the sealed event
 * takes the values of one user action or error and builds its `facets` list when it is
 * constructed. Every event pairs a BehavioralAnalyticsFacet that builds an AppPageName-based
 * payload with a BehavioralAnalyticsFacet.Scenario that builds the matching
 * AnalyticsPageName-based scenario, so one call site feeds both schemas from the same inputs. Four
 * events also add a DynatraceEvent.CustomEvent, which is built immediately rather than inside a
 * builder lambda. Page and component names are derived from CheckoutType, either inline, through
 * private companion helpers, or through extension functions in the checkout utils package.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.AcceptAndContinue
import com.taltelin.analytics.scenarios.ContinueCheckout
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.FulfillmentSelected
import com.taltelin.analytics.scenarios.SelectDate
import com.taltelin.analytics.scenarios.SelectStore
import com.taltelin.analytics.scenarios.StartCheckout
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.StoreSearch
import com.taltelin.analytics.scenarios.SubmitDob
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.scenarios.UpdateItemAvailability
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.analyticsShipMethod
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryCode
import com.taltelin.mobile.analytics.transform.getAnalyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.getAnalyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsMarketPlaceItem
import com.taltelin.mobile.analytics.transform.getAnalyticsName
import com.taltelin.mobile.analytics.transform.getAnalyticsPickupEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsShipEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsUpc
import com.taltelin.mobile.analytics.transform.toAnalyticsContinueCheckoutProduct
import com.taltelin.mobile.analytics.transform.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.toLegacyStartCheckoutProduct
import com.taltelin.mobile.analytics.transform.toStartCheckoutProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptAndContinueScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentMethodSelected
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FulfillmentSelectedScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectDateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitDOBScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.impl.utils.appPageNameFromPageName
import com.taltelin.mobile.checkout.impl.utils.legacyCartAndListAnalyticsPageNameFromPage
import com.taltelin.mobile.checkout.impl.utils.legacyCheckoutAnalyticsPageName
import com.taltelin.mobile.checkout.impl.utils.legacyStartCheckoutComponentNameFromPageName
import com.taltelin.mobile.checkout.impl.utils.startCheckoutComponentNameFromPageName
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsContinueCheckoutFulfillmentMethod
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsContinueCheckoutPageName
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsModality
import com.taltelin.mobile.checkout.impl.utils.toSelectDateFulfillmentMethod
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.service.domain.DeliveryType
import com.taltelin.telemetry.DynatraceEvent
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so every scheduling event is declared in this file. Callers handle them as Event and
 * read `description` and `facets`.
 */
sealed class SchedulingAnalyticEvents : Event {

    /**
     * No subclass overrides this, so every scheduling event reports the same description.
     */
    override val description: String = "Scheduling Analytics"

    /**
     * Analytics Event fired when the User event has an Error
     * @property endpoint: String,
     * @property responseCode: String,
     * @property errorDescription: String
     */
    data class UserConstraintErrorEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val correlationId: String? = null,
        val checkoutType: CheckoutType
    ) : SchedulingAnalyticEvents() {

        /**
         * A getter, so it is recomputed on each read rather than stored. Its order relative to
         * facets therefore does not matter. The when has no else, so it must cover every
         * CheckoutType, and adding a checkout type stops compilation here until a page is chosen.
         */
        private val pageName: AppPageName
            get() = when (checkoutType) {
                CheckoutType.PICKUP ->
                    AppPageName.CheckoutPickupFulfillment
                CheckoutType.DELIVERY ->
                    AppPageName.CheckoutDeliveryFulfillment
                CheckoutType.SHIP ->
                    AppPageName.CheckoutShipFulfillment
            }

        /**
         * Gives the same mapping as pageName, but in the AnalyticsPageName.Checkout type that the
         * scenario facet needs. Keep both getters in step when the mapping changes.
         */
        private val analyticsPageName: AnalyticsPageName.Checkout
            get() = when (checkoutType) {
                CheckoutType.PICKUP ->
                    AnalyticsPageName.Checkout.PickupFulfillment
                CheckoutType.DELIVERY ->
                    AnalyticsPageName.Checkout.DeliveryFulfillment
                CheckoutType.SHIP ->
                    AnalyticsPageName.Checkout.ShipFulfillment
            }

        /**
         * Both facets report one error under component CheckoutStep1 and category Checkout. The
         * newer payload converts responseCode with toLong, so it must be a decimal integer string
         * such as "422". A value such as "timeout" makes toLong throw NumberFormatException when
         * that builder runs.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                UserConstraintError(
                    ComponentName.CheckoutStep1.value,
                    listOf(
                        UserConstraintErrorError(
                            errorDescription,
                            ErrorCategory.Checkout.name,
                            endpoint,
                            responseCode.toLong(),
                            correlationId = correlationId
                        )
                    ),
                    pageName,
                    UserConstraintError.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario keeps responseCode as the original string, so this builder does not
                // depend on the code being numeric.
                UserConstraintErrorScenario(
                    ComponentName.CheckoutStep1,
                    analyticsPageName,
                    listOf(
                        ErrorObject.UserConstraint(
                            AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription,
                            endpoint,
                            responseCode
                        )
                    )
                )
            }
        )
    }

    /**
     * Analytics Event fired when the Server event has an Error
     * @property endpoint: String,
     * @property responseCode: String,
     * @property errorDescription: String
     */
    data class CustomerFacingServiceErrorEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val correlationId: String? = null,
        val checkoutType: CheckoutType,
        val errorCategory: AnalyticsObject.ErrorCategory? = null
    ) : SchedulingAnalyticEvents() {

        /**
         * Same exhaustive checkout-type-to-page mapping as in UserConstraintErrorEvent, kept as a
         * separate getter in this class.
         */
        private val pageName: AppPageName
            get() = when (checkoutType) {
                CheckoutType.PICKUP ->
                    AppPageName.CheckoutPickupFulfillment
                CheckoutType.DELIVERY ->
                    AppPageName.CheckoutDeliveryFulfillment
                CheckoutType.SHIP ->
                    AppPageName.CheckoutShipFulfillment
            }

        /**
         * Scenario-side counterpart of pageName. Keep it consistent with the getter above.
         */
        private val analyticsPageName: AnalyticsPageName.Checkout
            get() = when (checkoutType) {
                CheckoutType.PICKUP ->
                    AnalyticsPageName.Checkout.PickupFulfillment
                CheckoutType.DELIVERY ->
                    AnalyticsPageName.Checkout.DeliveryFulfillment
                CheckoutType.SHIP ->
                    AnalyticsPageName.Checkout.ShipFulfillment
            }

        /**
         * Unlike the user-constraint event, the category can be overridden. When errorCategory is
         * null, the newer payload sends ErrorCategory.Checkout.name and the scenario sends
         * AnalyticsObject.ErrorCategory.Checkout. When it is set, the payload sends its value
         * string and the scenario sends the object itself. The newer payload also parses
         * responseCode with toLong, which throws on non-numeric text.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                CustomerFacingServiceError(
                    ComponentName.CheckoutStep1.value,
                    listOf(
                        CustomerFacingServiceErrorError(
                            errorDescription,
                            errorCategory?.value ?: ErrorCategory.Checkout.name,
                            endpoint,
                            responseCode.toLong(),
                            correlationId
                        )
                    ),
                    pageName,
                    CustomerFacingServiceError.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                CustomerFacingServiceErrorScenario(
                    ComponentName.CheckoutStep1,
                    analyticsPageName,
                    listOf(
                        ErrorObject.CustomerFacingError(
                            errorCategory ?: AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription,
                            endpoint,
                            responseCode
                        )
                    )
                )
            }
        )
    }

    /**
     * Analytics Event fired when item availability is updated
     */
    data class UpdateItemAvailabilityEvent(
        val pageName: AppPageName,
        val quoteItemAnalyticsWrapper: QuoteItemHelper.QuoteItemsAnalyticsWrapper,
        val basketId: String,
        val checkoutType: CheckoutType
    ) : SchedulingAnalyticEvents() {

        /**
         * The removed-item count is originalCartItemsTotal minus finalCartItemsTotal; for example,
         * 10 original and 7 final give 3. Nothing here clamps that difference, so a final total
         * above the original goes out negative. The fallout reason is fixed to ZeroQuantity
         * whatever the input. Both item lists are built from the same wrapper for the given
         * checkoutType.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The newer payload widens all three counts with toLong. Its component name comes
                // from an extension on the page name.
                UpdateItemAvailability(
                    basketId,
                    pageName.getUpdateItemAvailabilityComponentNameFromPageName(),
                    (
                        quoteItemAnalyticsWrapper.originalCartItemsTotal -
                            quoteItemAnalyticsWrapper.finalCartItemsTotal
                        ).toLong(),
                    quoteItemAnalyticsWrapper.finalCartItemsTotal.toLong(),
                    quoteItemAnalyticsWrapper.originalCartItemsTotal.toLong(),
                    falloutReason = UpdateItemAvailability.FalloutReason.ZeroQuantity,
                    pageName = pageName,
                    lineItems = quoteItemAnalyticsWrapper.buildUpdateItemAvailabilityProductList(checkoutType)
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The scenario takes the page's analyticsPageName and a V0 component name, both
                // derived from the same AppPageName. It keeps the counts in the wrapper's own
                // numeric type.
                UpdateItemAvailabilityScenario(
                    pageName.analyticsPageName,
                    pageName.getUpdateItemAvailabilityComponentNameV0FromPageName(),
                    quoteItemAnalyticsWrapper.buildUpdateItemAvailabilityItemList(checkoutType),
                    basketId,
                    quoteItemAnalyticsWrapper.originalCartItemsTotal -
                        quoteItemAnalyticsWrapper.finalCartItemsTotal,
                    quoteItemAnalyticsWrapper.originalCartItemsTotal,
                    quoteItemAnalyticsWrapper.finalCartItemsTotal
                )
            }
        )
    }

    /**
     * Analytics Event fired when user submits the DOB in Scheduling screen.
     */
    data class SubmitDOBEvent(
        val checkoutType: CheckoutType,
    ) : SchedulingAnalyticEvents() {

        /**
         * Only the checkout type varies. Both facets use component CheckoutStep1 and a page chosen
         * by the companion helpers below.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                SubmitDOBScenario(
                    checkoutType.getLegacyAnalyticsPageName(),
                    SubmitDOBScenario.SubmitDOBComponentName.CheckoutStep1
                )
            },
            BehavioralAnalyticsFacet {
                SubmitDob(
                    SubmitDob.ComponentName.CheckoutStep1,
                    checkoutType.getPageName(),
                    SubmitDob.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )

        /**
         * These helpers are private to this class. StartNavigateEvent declares its own copies with
         * the same mappings, so changing one set does not change the other.
         */
        companion object {

            // Exhaustive mapping to the newer schema's fulfillment page. It matches the pageName
            // getters in the error events.
            private fun CheckoutType.getPageName(): AppPageName {
                return when (this) {
                    CheckoutType.PICKUP -> AppPageName.CheckoutPickupFulfillment
                    CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
                    CheckoutType.SHIP -> AppPageName.CheckoutShipFulfillment
                }
            }

            // Returns the broader AnalyticsPageName type, which is the type SubmitDOBScenario
            // takes for its page.
            private fun CheckoutType.getLegacyAnalyticsPageName(): AnalyticsPageName {
                return when (this) {
                    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
                    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
                    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
                }
            }
        }
    }

    /**
     * Analytics Event fired when the user searches for a store by zip code or location
     */
    data class StoreSearchEvent(
        private val zipCode: String?,
        private val useMyLocation: Boolean
    ) : SchedulingAnalyticEvents() {

        /**
         * In the newer payload, a null zipCode falls back to the literal "geolocation". The
         * scenario uses search text only when a zip is present and useMyLocation is false;
         * otherwise it reports Geolocation. For example, zipCode "30301" with useMyLocation true
         * sends "30301" in the payload but Geolocation in the scenario. Both facets fix the page
         * to pickup fulfillment.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StoreSearch(
                    StoreSearch.ComponentName.CheckoutStep1,
                    zipCode ?: "geolocation",
                    useMyLocation,
                    pageName = AppPageName.CheckoutPickupFulfillment,
                    dataClassification =
                    StoreSearch.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                StoreSearchScenario(
                    AnalyticsPageName.Checkout.PickupFulfillment,
                    StoreSearchComponentName.CheckoutStep1,
                    if (zipCode != null && !useMyLocation)
                        AnalyticsObject.StoreSearchTerm.SearchText(zipCode)
                    else AnalyticsObject.StoreSearchTerm.Geolocation,
                    useMyLocation
                )
            }
        )
    }

    /**
     * Analytics Event fired when the user selects a store
     */
    data class SelectStoreEvent(
        private val itemIndex: Int,
        private val searchTerm: String,
        private val storeNumber: String
    ) : SchedulingAnalyticEvents() {

        /**
         * itemIndex is widened to Long for the newer payload and stays an Int for the scenario,
         * which wraps searchTerm as SearchText. The method Pickup and change type
         * ShoppingContextPickup are fixed. The Dynatrace event is created at construction with the
         * store number under the key "StoreId".
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                SelectStore(
                    ComponentName.CheckoutStep1.value,
                    storeNumber,
                    itemIndex.toLong(),
                    SelectStore.FulfillmentMethod.Pickup,
                    searchTerm,
                    SelectStore.StoreChangeType.ShoppingContextPickup,
                    AppPageName.CheckoutPickupFulfillment,
                    SelectStore.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                SelectStoreScenario(
                    AnalyticsPageName.Checkout.PickupFulfillment,
                    SelectStoreComponent.CheckoutStep1,
                    itemIndex,
                    AnalyticsObject.SearchTerm.SearchText(searchTerm),
                    storeNumber
                )
            },
            DynatraceEvent.CustomEvent(
                "Checkout Store Selected",
                mapOf("StoreId" to storeNumber)
            )
        )
    }

    /**
     * Analytics Event fired when the user has selected or chosen delivery in checkout
     */
    data class DeliveryFulfillmentSelectedEvent(
        val basketId: String,
        val selectedTime: EnrichedQuoteOption,
        val selectedDate: DateWrapper,
        val isFallBackDelivery: Boolean = false,
    ) : SchedulingAnalyticEvents() {

        /**
         * Computed once at construction from the selected option's vendor id: "IC001" selects the
         * scenario's dedicated constant, and every other id selects HomeDelivery. It is declared
         * above facets, so it is already initialized even if a builder runs during construction.
         */
        private val legacyDeliveryService: FulfillmentSelectedScenario.DeliveryService =
            if (selectedTime.vendor.id == "IC001") {
                FulfillmentSelectedScenario.DeliveryService.Instacart
            } else {
                FulfillmentSelectedScenario.DeliveryService.HomeDelivery
            }

        /**
         * Same vendor test, producing the newer schema's enum. It must use the same condition as
         * legacyDeliveryService, or the two facets will disagree on the service.
         */
        private val deliveryService: FulfillmentSelected.DeliveryService = if (selectedTime.vendor.id == "IC001") {
            FulfillmentSelected.DeliveryService.Instacartdelivery
        } else {
            FulfillmentSelected.DeliveryService.Homedelivery
        }

        /**
         * Both facets describe one delivery slot. They send the window's analyticsText, the number
         * of slots offered on the selected date (selectedDate.times.size, so 6 slots give 6), the
         * option's capacity, the date's same-day flag and the option's finalCostValue.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                FulfillmentSelectedScenario(
                    FulfillmentSelectedComponent.CheckoutStep1,
                    AnalyticsPageName.Checkout.DeliveryFulfillment,
                    basketId,
                    FulfillmentMethodSelected.IsDelivery(
                        legacyDeliveryService,
                        selectedTime.window.quoteOptionWindow.analyticsText(),
                        selectedDate.times.size,
                        selectedTime.capacity,
                        selectedDate.isSameDay(),
                        selectedTime.finalCostValue
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // Arguments are positional. The eighth, which the pickup event fills with
                // loyalLevel, is null here. The last one carries the vendor-derived
                // deliveryService, which the pickup event leaves null.
                FulfillmentSelected(
                    basketId,
                    FulfillmentSelected.ComponentName.CheckoutStep1,
                    FulfillmentSelected.FulfillmentMethod.Delivery,
                    selectedDate.isSameDay(),
                    selectedTime.finalCostValue,
                    selectedTime.window.quoteOptionWindow.analyticsText(),
                    -1L,
                    null,
                    selectedDate.times.size.toLong(),
                    selectedTime.capacity.toLong(),
                    null,
                    AppPageName.CheckoutDeliveryFulfillment,
                    FulfillmentSelected.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    deliveryService
                )
            }
        )
    }

    /**
     * Analytics Event fired when the user has selected or chosen pickup in checkout
     */
    data class PickupFulfillmentSelectedEvent(
        val basketId: String,
        val fulfillmentTimeSlot: String,
        val numberOfAvailableTimeSlots: Int,
        val remainingSpots: Int,
        val sameDayFlag: Boolean,
        val loyalLevel: Int
    ) : SchedulingAnalyticEvents() {

        /**
         * Pickup counterpart of the delivery event. Cost is fixed at 0.0 in both facets where
         * delivery sends finalCostValue, and loyalLevel reaches both facets. The counts are
         * widened to Long only for the newer payload.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                FulfillmentSelectedScenario(
                    FulfillmentSelectedComponent.CheckoutStep1,
                    AnalyticsPageName.Checkout.PickupFulfillment,
                    basketId,
                    FulfillmentMethodSelected.IsPickup(
                        fulfillmentTimeSlot,
                        numberOfAvailableTimeSlots,
                        remainingSpots,
                        sameDayFlag,
                        loyalLevel,
                        0.0
                    )
                )
            },
            BehavioralAnalyticsFacet {
                FulfillmentSelected(
                    basketId,
                    FulfillmentSelected.ComponentName.CheckoutStep1,
                    FulfillmentSelected.FulfillmentMethod.Pickup,
                    sameDayFlag,
                    0.0,
                    fulfillmentTimeSlot,
                    -1L,
                    loyalLevel.toLong(),
                    numberOfAvailableTimeSlots.toLong(),
                    remainingSpots.toLong(),
                    null,
                    AppPageName.CheckoutPickupFulfillment,
                    FulfillmentSelected.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    null
                )
            }
        )
    }

    /**
     * Analytics Event fired when the user toggles a group of time slots
     */
    data class ToggleItEvent(
        val checkoutType: CheckoutType,
        val timeGroup: TimeGroup,
        val position: Int
    ) : SchedulingAnalyticEvents() {

        /**
         * Read from timeGroup.expanded once, when the event is constructed: true reports Open and
         * false reports Closed. A later change to the group does not alter this event.
         */
        private val legacyToggledState: AnalyticsObject.ToggledState = if (timeGroup.expanded) {
            AnalyticsObject.ToggledState.Open
        } else {
            AnalyticsObject.ToggledState.Closed
        }

        /**
         * Same expanded-to-state rule, expressed as the newer schema's enum. Keep it aligned with
         * legacyToggledState.
         */
        private val toggledState: ToggleIt.ToggledState = if (timeGroup.expanded) {
            ToggleIt.ToggledState.Open
        } else {
            ToggleIt.ToggledState.Closed
        }

        /**
         * position is passed as supplied, as an Int to the scenario and as a Long to the newer
         * payload. The header text comes from the group's type for both. The newer payload's
         * fourth argument is null, and pages come from checkout-util extensions on CheckoutType.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    ToggleItScenario(
                        checkoutType.legacyCheckoutAnalyticsPageName(),
                        ComponentName.CheckoutStep1,
                        legacyToggledState,
                        position,
                        timeGroup.type.analyticsHeader
                    )
                },
                BehavioralAnalyticsFacet {
                    ToggleIt(
                        ComponentName.CheckoutStep1.value,
                        toggledState,
                        position.toLong(),
                        null,
                        timeGroup.type.analyticsHeader,
                        checkoutType.toAnalyticsContinueCheckoutPageName(),
                        ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * Analytics Event fired when the Start Checkout is called
     */
    data class StartCheckoutEvent(
        val basketId: String,
        val cartItems: List<CartItem>,
        val falloutCount: Int,
        val fromPage: FromPage,
        val checkoutType: CheckoutType
    ) : SchedulingAnalyticEvents() {

        /**
         * Both facets map every cart item with the modality derived from checkoutType.
         * falloutCount goes out as an Int, as a Long and as decimal text for the three outputs.
         * Only the scenario passes basketId through toFulfillmentBasketIDType; the newer payload
         * takes the raw id. The Dynatrace event is built at construction, and its "FromPage" entry
         * is the component name's value, not a page name.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    StartCheckoutScenario(
                        checkoutType.legacyStartCheckoutComponentNameFromPageName(fromPage),
                        checkoutType.legacyCartAndListAnalyticsPageNameFromPage(fromPage),
                        cartItems.map { it.toLegacyStartCheckoutProduct(checkoutType.toModalityType()) },
                        checkoutType.toModalityType().toFulfillmentBasketIDType(basketId),
                        falloutCount
                    )
                },
                BehavioralAnalyticsFacet {
                    StartCheckout(
                        checkoutType.startCheckoutComponentNameFromPageName(fromPage),
                        falloutCount.toLong(),
                        cartItems.map { it.toStartCheckoutProduct(checkoutType.toModalityType()) },
                        null,
                        basketId,
                        checkoutType.appPageNameFromPageName(fromPage),
                        StartCheckout.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                DynatraceEvent.CustomEvent(
                    "Checkout Started",
                    mapOf(
                        "FromPage" to checkoutType.startCheckoutComponentNameFromPageName(fromPage).value,
                        "FalloutCount" to falloutCount.toString()
                    )
                )
            )
    }

    /**
     * Analytics Event fired when the Alert is called
     */
    data class DisplayAlertEvent(
        val isReservation: Boolean,
        val alertMessage: String,
        val checkoutType: CheckoutType
    ) : SchedulingAnalyticEvents() {

        /**
         * isReservation true reports AlertType.Reservation and false reports Address. The newer
         * payload sends that type's value string; the scenario sends the object and wraps the
         * message text in DisplayAlertMessage.Message.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    DisplayAlertScenario(
                        ComponentName.CheckoutStep1,
                        checkoutType.legacyCheckoutAnalyticsPageName(),
                        alertMessage = DisplayAlertMessage.Message(alertMessage),
                        alertType = if (isReservation) AnalyticsObject.AlertType.Reservation
                        else AnalyticsObject.AlertType.Address
                    )
                },
                BehavioralAnalyticsFacet {
                    DisplayAlert(
                        alertMessage,
                        (
                            if (isReservation) AnalyticsObject.AlertType.Reservation
                            else AnalyticsObject.AlertType.Address
                            ).value,
                        ComponentName.CheckoutStep1.value,
                        pageName = checkoutType.toAnalyticsContinueCheckoutPageName(),
                        dataClassification =
                            DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * Analytics Event fired when the user navigates away from the checkout step
     */
    data class StartNavigateEvent(
        val usageContext: String,
        val checkoutType: CheckoutType,
    ) : SchedulingAnalyticEvents() {
        /**
         * usageContext goes as raw text to the newer payload and wrapped in UsageContext.Custom to
         * the scenario. The scenario also fixes IsNotLeavingApp.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet.Scenario {
                    StartNavigateScenario(
                        checkoutType.getLegacyAnalyticsPageName(),
                        ComponentName.CheckoutStep1,
                        UsageContext.Custom(usageContext),
                        StartNavigateExitApp.IsNotLeavingApp
                    )
                },
                BehavioralAnalyticsFacet {
                    StartNavigate(
                        ComponentName.CheckoutStep1.value,
                        usageContext,
                        pageName = checkoutType.getPageName(),
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )

        /**
         * Private copies of the SubmitDOBEvent helpers, with identical mappings. Each class can
         * see only its own companion's versions.
         */
        companion object {
            private fun CheckoutType.getPageName(): AppPageName {
                return when (this) {
                    CheckoutType.PICKUP -> AppPageName.CheckoutPickupFulfillment
                    CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
                    CheckoutType.SHIP -> AppPageName.CheckoutShipFulfillment
                }
            }

            private fun CheckoutType.getLegacyAnalyticsPageName(): AnalyticsPageName {
                return when (this) {
                    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
                    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
                    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
                }
            }
        }
    }

    /**
     * Analytics Event fired when the user selects a time slot.
     */
    data class SelectDateEvent(
        private val checkoutType: CheckoutType,
        private val index: Int,
        private val numberOfAvailableTimeslots: Int,
        private val visibleTimeslots: Int,
        private val fulfillmentTimeSlot: String,
        private val vendorId: String,
        private val isSameDay: Boolean
    ) : SchedulingAnalyticEvents() {

        /**
         * Only delivery checkouts carry a service; pickup and ship give null, which is passed as
         * the last SelectDate argument. For delivery, the vendor id selects one of three known
         * services, and any other id falls back to Homedelivery.
         */
        private val deliveryService: SelectDate.DeliveryService? = when (checkoutType) {
            CheckoutType.DELIVERY -> {
                when (vendorId) {
                    "IC001" -> SelectDate.DeliveryService.Instacartdelivery
                    "NU001" -> SelectDate.DeliveryService.HomedeliveryShip_nuro
                    "OC001" -> SelectDate.DeliveryService.Ocado
                    else -> SelectDate.DeliveryService.Homedelivery
                }
            }
            else -> null
        }

        /**
         * Builds the scenario's fulfillment method. The vendor lookup runs on every call but is
         * used only for DELIVERY, and PICKUP carries no service. SHIP reaches the else branch and
         * throws IllegalStateException, so the scenario builder supports only delivery and pickup.
         * The newer payload's deliveryService, by contrast, maps SHIP to null.
         */
        @Suppress("ThrowsCount")
        private fun legacyFulfillmentMethod(): SelectDateScenario.FulfillmentMethod {
            val deliveryService = when (vendorId) {
                "IC001" -> SelectDateScenario.DeliveryService.Instacart
                "NU001" -> SelectDateScenario.DeliveryService.HomeDeliveryShipNuro
                "OC001" -> SelectDateScenario.DeliveryService.Ocado
                else -> SelectDateScenario.DeliveryService.HomeDelivery
            }
            return when (checkoutType) {
                CheckoutType.DELIVERY -> SelectDateScenario.FulfillmentMethod.Delivery(deliveryService)
                CheckoutType.PICKUP -> SelectDateScenario.FulfillmentMethod.Pickup
                else -> throw IllegalStateException("Not Supported Modality Type $checkoutType")
            }
        }

        /**
         * The newer payload receives the counts and index as Long; the scenario receives them as
         * Int. The Dynatrace event is created at construction: its count values are decimal
         * strings and the checkout type is sent as displayName.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                SelectDate(
                    SelectDate.ComponentName.CheckoutStep1,
                    fulfillmentTimeSlot,
                    numberOfAvailableTimeslots.toLong(),
                    isSameDay,
                    checkoutType.toSelectDateFulfillmentMethod(),
                    index.toLong(),
                    visibleTimeslots.toLong(),
                    checkoutType.toAnalyticsContinueCheckoutPageName(),
                    SelectDate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    deliveryService
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                SelectDateScenario(
                    SelectDateComponent.CheckoutStep1,
                    checkoutType.legacyCheckoutAnalyticsPageName(),
                    index,
                    legacyFulfillmentMethod(),
                    numberOfAvailableTimeslots,
                    isSameDay,
                    visibleTimeslots,
                    fulfillmentTimeSlot
                )
            },
            DynatraceEvent.CustomEvent(
                "Checkout Timeslot Selected",
                mapOf(
                    "FulfillmentTimeSlot" to fulfillmentTimeSlot,
                    "CheckoutType" to checkoutType.displayName,
                    "VisibleTimeslots" to visibleTimeslots.toString(),
                    "NumberOfAvailableTimeslots" to numberOfAvailableTimeslots.toString()
                )
            )
        )
    }

    /**
     * Analytics Event fired when the user accepts and continues on the Instacart account screen.
     */
    data class AcceptAndContinueEvent(
        private val linkedAccount: Boolean
    ) : SchedulingAnalyticEvents() {

        /**
         * linkedAccount is the only input. It is a plain Boolean in the newer payload and is
         * wrapped in the account component for the scenario. Both schemas use fixed account page
         * constants.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                AcceptAndContinue(
                    AcceptAndContinue.ComponentName.InstacartAccount,
                    linkedAccount,
                    AppPageName.CheckoutDeliveryInstacart,
                    dataClassification =
                    AcceptAndContinue.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                AcceptAndContinueScenario(
                    AcceptAndContinueComponent.InstacartAccount(linkedAccount),
                    AnalyticsPageName.Checkout.InstacartAccount
                )
            }
        )
    }

    /**
     * Analytics Event fired when the user has clicked Continue from Pickup, Delivery or Ship check out screen.
     */
    data class ContinueCheckoutEvent(
        private val cartItems: List<CartItem>,
        private val basketId: String,
        private val checkout: Checkout
    ) : SchedulingAnalyticEvents() {
        /**
         * These values are read from checkout at construction and declared before facets. Kotlin
         * runs property initializers in declaration order, and the eagerly built Dynatrace event
         * below reads checkoutType and numberAvailableItems. Moving these lines after facets would
         * make that event read them before they are assigned.
         */
        private val checkoutType: CheckoutType = checkout.checkoutType
        private val smsOptIn: Boolean? = checkout.contactInfo?.smsOptIn
        /**
         * Null when there is no selected quote option or its items or included list is null.
         * Otherwise it is the number of included items.
         */
        private val numberAvailableItems: Int? =
            checkout.selectedQuoteOption?.items?.included?.size
        private val numberNotAvailableItems: Int? =
            checkout.selectedQuoteOption?.items?.excluded?.size
        /**
         * Null whenever the included count is null, even if excluded items exist; a missing
         * excluded count counts as 0. For example, 3 included and 2 excluded give 5, and 3
         * included with no excluded list give 3.
         */
        private val totalNumberOfItems: Int? =
            numberAvailableItems?.let { it + (numberNotAvailableItems ?: 0) }
        private val deliveryType: DeliveryType? = checkout.deliveryType
        private val orderLevelSpecialInstructions: String? = checkout.orderSpecialInstructions
        private val shippingOptions: List<ShipQuoteOptionWrapper> = checkout.shippingOptions

        /**
         * In the newer payload, the excluded count fills both the unavailable and excluded fields.
         * disclaimer is true only for non-delivery checkouts with non-empty instructions. smsOptIn
         * is dropped for ship. contactlessIndicator is null when deliveryType is null and
         * otherwise tells whether it equals CONTACTLESS. The Dynatrace map sends "0.0" when the
         * available count is null.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ContinueCheckout(
                    componentName = ContinueCheckout.ComponentName.CheckoutStep1,
                    fulfillmentMethod = checkoutType.toAnalyticsContinueCheckoutFulfillmentMethod(),
                    pageName = checkoutType.toAnalyticsContinueCheckoutPageName(),
                    basketId = basketId,
                    numberOfAvailableItems = numberAvailableItems?.toDouble(),
                    numberOfUnavailableItems = numberNotAvailableItems?.toDouble(),
                    numberOfExcludedItems = numberNotAvailableItems?.toDouble(),
                    disclaimer = checkoutType != CheckoutType.DELIVERY &&
                        !orderLevelSpecialInstructions.isNullOrEmpty(),
                    smsOptIn = if (checkoutType == CheckoutType.SHIP) null else smsOptIn,
                    contactlessIndicator = deliveryType?.let { it == DeliveryType.CONTACTLESS },
                    deliveryInstructions = if (checkoutType == CheckoutType.DELIVERY) {
                        // Only delivery reports instructions. Null instructions give null, an
                        // empty string gives false, and any text gives true.
                        orderLevelSpecialInstructions?.isNotEmpty()
                    } else {
                        null
                    },
                    products = cartItems.map {
                        // Each product's ship details are looked up against the checkout's
                        // shipping options.
                        it.toAnalyticsContinueCheckoutProduct(shippingOptions)
                    },
                    dataClassification = ContinueCheckout.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The last argument repeats the disclaimer test used by the newer payload, so both
                // schemas agree on it.
                ContinueCheckoutScenario(
                    legacyContinueCheckoutComponent(checkoutType),
                    checkoutType.legacyCheckoutAnalyticsPageName(),
                    buildLegacyContinueCheckoutProductList(),
                    (
                        checkoutType != CheckoutType.DELIVERY &&
                            !orderLevelSpecialInstructions.isNullOrEmpty()
                        )
                )
            },
            DynatraceEvent.CustomEvent(
                "Checkout Continue Button Clicked",
                mapOf(
                    "CheckoutType" to checkoutType.displayName,
                    "NumberOfItemsAvailable" to (numberAvailableItems?.toString() ?: "0.0")
                )
            )
        )

        /**
         * The legacy components take non-null values, so nulls are defaulted here: a missing
         * smsOptIn becomes false and missing counts become 0. Delivery reports contactless only
         * when deliveryType equals CONTACTLESS, so null gives false. Ship reports only the basket
         * id.
         */
        private fun legacyContinueCheckoutComponent(
            checkoutType: CheckoutType
        ): ContinueCheckoutComponent {
            return when (checkoutType) {
                CheckoutType.PICKUP -> ContinueCheckoutComponent.Step1Pickup(
                    smsOptIn ?: false,
                    basketId,
                    numberAvailableItems ?: 0,
                    numberNotAvailableItems ?: 0,
                    totalNumberOfItems ?: 0
                )
                CheckoutType.DELIVERY -> ContinueCheckoutComponent.Step1Delivery(
                    smsOptIn ?: false,
                    basketId,
                    deliveryType == DeliveryType.CONTACTLESS,
                    !orderLevelSpecialInstructions.isNullOrEmpty()
                )
                CheckoutType.SHIP -> ContinueCheckoutComponent.Step1Ship(
                    basketId
                )
            }
        }

        private fun buildLegacyContinueCheckoutProductList(): List<ProductValueBuilder.ContinueCheckoutProduct> {
            // Builds one product per cart item, in cart order. The sale price uses the modality
            // derived from checkoutType, and the ship method is resolved from the checkout's
            // shipping options.
            return cartItems.map { item ->
                ProductValueBuilder.ContinueCheckoutProduct(
                    item.getAnalyticsCategoryCode(),
                    item.getAnalyticsCategoryDescription(),
                    item.getAnalyticsDeliveryEligible(),
                    item.getAnalyticsName(),
                    item.cartQuantity,
                    item.getAnalyticsPickupEligible(),
                    checkoutType.toAnalyticsModality(),
                    item.analyticsSalePrice(checkoutType.toModalityType()),
                    item.getAnalyticsShipEligible(),
                    item.getAnalyticsUpc(),
                    getAnalyticsMarketPlaceItem(item),
                    item.analyticsShipMethod(shippingOptions),
                )
            }
        }
    }
}
