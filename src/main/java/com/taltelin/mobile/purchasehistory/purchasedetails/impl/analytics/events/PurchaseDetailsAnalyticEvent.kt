/*
 * Builds the analytics events reported from the order details screen of purchase history, each as
 * an Event with a list of telemetry facets and, for most, a description. Most events describe one
 * user action twice: once through a legacy Scenario facet and once through a newer
 * BehavioralAnalyticsFacet, both fed from the same constructor values so the two records agree.
 * The product view and fetch error events instead reuse the facets of shared event classes and add
 * their own significance. Events hold only immutable inputs, and facets are built when the event
 * is constructed, except in the add to list and refunds events, which rebuild the list on every
 * read.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddToCart
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.TakeSurvey
import com.taltelin.analytics.scenarios.ViewProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName as getAppPageNameAnalyticsPageName
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.events.ViewProductAnalyticsEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analytics.transform.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.toAddToCartFulfillmentMethod
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsMostRelevantCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

/**
 * Groups the events as nested types so callers reach them through one internal namespace; the
 * object itself holds no state.
 */
internal object PurchaseDetailsAnalyticEvent {

    /**
     * Records adding a product to the cart from a past order. modalityType is passed as both the
     * active and the selected modality in the two product conversions, and isMonetized is fixed at
     * false for both records.
     */
    data class AddToCartEvent(
        val status: OrderStatus,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val modalityType: ModalityType,
        val position: Int,
        val orderID: String?,
        val quantity: Int,
        val basketID: String
    ) : Event {
        /**
         * Built once at construction from the UPC and quantity; for example, quantity 3 gives a
         * text ending in "a quantity of 3".
         */
        override val description =
            "User added product with upc ${product.upc} to the cart with " +
                "a quantity of $quantity"

        /**
         * Initialized with =, so both facets are created once per event instance and every read
         * returns the same list. The legacy scenario takes no position, while the newer facet
         * receives it as itemIndex.
         */
        override val facets: List<Facet> = listOf(
            Significance.INFORMATIONAL,
            BehavioralAnalyticsFacet.Scenario {
                // A null or blank orderID counts as not coming from a post-order flow; only a non-blank id produces
                // IsFromPostOrder.
                AddToCartScenario(
                    componentName = ComponentName.OrderDetails,
                    pageName = status.getAnalyticsLegacyPageName(),
                    products = listOf(
                        product.toLegacyAnalyticsAddToCartProduct(
                            initialAdd = initialAdd,
                            quantity = quantity,
                            activeModality = modalityType,
                            selectedModality = modalityType,
                            isMonetized = false
                        )
                    ),
                    fulfillmentBasketIDType = modalityType.toFulfillmentBasketIDType(basketID),
                    searchCriteria = AddToCartSearch.IsNotFromSearch,
                    postOrder = orderID?.takeIf { it.isNotBlank() }
                        ?.let { AddToCartPostOrder.IsFromPostOrder(it) }
                        ?: AddToCartPostOrder.IsNotFromPostOrder,
                    coupons = product.getAnalyticsLegacyAddToCartCoupon()
                )
            },
            BehavioralAnalyticsFacet {
                // Receives orderID as given, so a null id stays null and a blank id is passed
                // through as is, unlike the legacy postOrder value above. position is widened to
                // Long, so 4 becomes 4L. The fulfillment method and the legacy basket id type both
                // come from modalityType, so one modality drives both records.
                AddToCart(
                    component = "order details",
                    products = listOf(
                        product.toAnalyticsAddToCartProduct(
                            initialAdd = initialAdd,
                            quantity = quantity,
                            activeModality = modalityType,
                            selectedModality = modalityType,
                            isMonetized = false
                        )
                    ),
                    basketId = basketID,
                    coupons = product.getAnalyticsMostRelevantCoupon(),
                    fulfillmentMethod = modalityType.toAddToCartFulfillmentMethod(),
                    itemIndex = position.toLong(),
                    orderId = orderID,
                    pageName = status.getAnalyticsPageName(),
                    dataClassification = AddToCart.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Records adding a product to lists from a past order. numberOfLists reaches both facets: as
     * an Int in the legacy scenario and widened to Long as listCount in the newer one.
     */
    data class AddToListEvent(
        val status: OrderStatus,
        val product: EnrichedProduct,
        val initialAdd: Boolean,
        val modalityType: ModalityType,
        val position: Int,
        val orderID: String?,
        val quantity: Int,
        val numberOfLists: Int

    ) : Event {
        /**
         * Uses the same wording as the cart description, so log text for the two actions differs
         * only in "cart" versus "list".
         */
        override val description =
            "User added product with upc ${product.upc} to the list " +
                "with a quantity of $quantity"
        /**
         * Declared with a getter, so every read of facets builds a fresh list with new facet
         * wrappers instead of returning one stored instance.
         */
        override val facets: List<Facet>
            get() = listOf(
                Significance.INFORMATIONAL,
                BehavioralAnalyticsFacet.Scenario {
                    // Every argument before numberOfLists is positional and must follow
                    // AddToListScenario's declared order. The post-order value follows the same
                    // rule as add to cart: only a non-blank orderID marks the add as post-order.
                    AddToListScenario(
                        com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent.AddToList,
                        AddToListComponentName.OrderDetails,
                        status.getAnalyticsLegacyPageName(),
                        listOf(
                            product.toLegacyAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                activeModality = modalityType,
                                quantity = quantity
                            )
                        ),
                        AddToListSearch.IsNotFromSearch,
                        AddToListFilter.IsNotFromFilter,
                        orderID?.takeIf { it.isNotBlank() }
                            ?.let { AddToListPostOrder.IsFromProstOrder(it) }
                            ?: AddToListPostOrder.IsNotFromPostOrder,
                        AddToListWeeklyAd.IsNotFromWeeklyAd,
                        product.getAnalyticsLegacyAddToListCoupons(),
                        numberOfLists = numberOfLists,
                        itemIndex = position
                    )
                },
                BehavioralAnalyticsFacet {
                    // Only activeModality is given here, while the cart conversion also takes
                    // selectedModality. The coupon is the single most relevant one; the legacy
                    // scenario uses its own coupon transform.
                    AddToList(
                        componentName = "order details",
                        coupon = product.getAnalyticsMostRelevantCoupon(),
                        itemIndex = position.toLong(),
                        orderId = orderID,
                        listCount = numberOfLists.toLong(),
                        pageName = status.getAnalyticsPageName(),
                        products = listOf(
                            product.toAnalyticsAddToListProduct(
                                initialAdd = initialAdd,
                                quantity = quantity,
                                activeModality = modalityType
                            )
                        ),
                        dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * Records opening a product's details from the order. Its fields are private, so callers can
     * build the event but cannot read its inputs back, and orderID is non-null here, unlike in the
     * add events.
     */
    data class NavigateToProductDetails(
        private val status: OrderStatus,
        private val product: EnrichedProduct,
        private val position: Int,
        private val orderID: String,
        private val modalityType: ModalityType
    ) : Event {
        /**
         * Prepends INFORMATIONAL to the facets of a ViewProductEvent built from the same inputs,
         * so the product view format is defined in one place. The component receives position + 1,
         * while the plain position goes in the fourth argument: for position 2, the component gets
         * 3 and the argument gets 2.
         */
        override val facets: List<Facet> =
            listOf(Significance.INFORMATIONAL) + ViewProductAnalyticsEvent.ViewProductEvent(
                product, modalityType,
                "order details",
                position,
                status.getAnalyticsPageName(),
                ViewProductComponent.OrderDetails(position + 1, orderID),
                orderID,
                ViewProduct.DataClassification.HighlyPrivateLinkedPersonalInformation
            ).facets
    }

    /**
     * Records leaving the app for an in-store survey. Unlike the add events, it adds no
     * Significance facet, only the two behavioral records.
     */
    data class NavigateToInStoreSurvey(
        val surveyLink: String
    ) : Event {
        /**
         * Includes the full survey link, which is the same value sent as the destination below.
         */
        override val description = "User navigated to the in-store survey for link $surveyLink"
        /**
         * Both facets carry surveyLink: the legacy one inside IsLeavingApp and the newer one as
         * destination, so the exit target is the same in both records.
         */
        override val facets: List<Facet> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                // Calls the aliased getAppPageNameAnalyticsPageName because the imported
                // getAnalyticsPageName, which this file calls on OrderStatus, has the same name.
                // The alias keeps the AppPageName conversion separate.
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.TakeSurvey,
                    StartNavigateExitApp.IsLeavingApp(surveyLink)
                )
            },
            BehavioralAnalyticsFacet {
                // Passes the AppPageName value directly, whereas the legacy scenario needs it
                // converted first. The usage context "take survey" is a literal here and
                // UsageContext.TakeSurvey above.
                StartNavigate(
                    componentName = "order details",
                    usageContext = "take survey",
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    destination = surveyLink,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Records a delivery star rating. The rating is mapped twice, once for each facet, because
     * each facet type has its own feedback enum.
     */
    data class NavigateToDeliveryRating(
        val rating: Int
    ) : Event {
        /**
         * Maps 1 through 5 to the matching star value; anything else, such as 0, 6 or -1, falls to
         * _1Star rather than failing. So a rating of 7 is reported as a one-star survey.
         */
        private fun surveyFeedbackFromInt(rating: Int) = when (rating) {
            1 -> TakeSurvey.SurveyFeedback._1Star
            2 -> TakeSurvey.SurveyFeedback._2Stars
            3 -> TakeSurvey.SurveyFeedback._3Stars
            4 -> TakeSurvey.SurveyFeedback._4Stars
            5 -> TakeSurvey.SurveyFeedback._5Stars
            else -> TakeSurvey.SurveyFeedback._1Star
        }

        /**
         * Applies the same mapping to the legacy AnalyticsObject enum with the same one-star
         * fallback, so for any rating both facets report the same star count.
         */
        private fun legacySurveyFeedbackFromInt(rating: Int) = when (rating) {
            1 -> AnalyticsObject.SurveyFeedback.OneStar
            2 -> AnalyticsObject.SurveyFeedback.TwoStars
            3 -> AnalyticsObject.SurveyFeedback.ThreeStars
            4 -> AnalyticsObject.SurveyFeedback.FourStars
            5 -> AnalyticsObject.SurveyFeedback.FiveStars
            else -> AnalyticsObject.SurveyFeedback.OneStar
        }

        /**
         * No description is overridden here, and the survey name is the same fixed value for every
         * rating.
         */
        override val facets: List<Facet> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                TakeSurveyScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    TakeSurveyScenarioComponent.OrderDetails(
                        legacySurveyFeedbackFromInt(rating),
                        AnalyticsObject.SurveyName.ReviewYourExperienceEarnAReward
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // surveyName takes the string value of the legacy survey name enum, so both facets
                // name the survey from one constant.
                TakeSurvey(
                    componentName = TakeSurvey.ComponentName.OrderDetails,
                    surveyName = AnalyticsObject.SurveyName.ReviewYourExperienceEarnAReward.value,
                    surveyFeedback = surveyFeedbackFromInt(rating),
                    appPageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = TakeSurvey.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * A singleton because the event has no inputs. Its facets are built once, when the object is
     * first used, and every report shares them.
     */
    object AddToCalendarEvent : Event {
        override val description = "User added order to calendar"
        /**
         * Marks the action as staying in the app with IsNotLeavingApp, unlike the survey link
         * event.
         */
        override val facets: List<Facet> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom("add to calendar"),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                // The component name comes from ComponentName.OrderDetails.value, the same
                // constant the legacy scenario uses, rather than from a literal. The usage context
                // literal must stay equal to the Custom value above so that both records carry one
                // label.
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = "add to calendar",
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Has the same shape as the calendar event, but for the refunds flow.
     */
    object NavigateToRefundsEvent : Event {
        override val description: String = "User navigated to Refund flow"
        /**
         * Uses a getter, so unlike the other singletons here, the facet list is rebuilt on each
         * read rather than once for the object's lifetime.
         */
        override val facets: List<Facet>
            get() = listOf(

                BehavioralAnalyticsFacet.Scenario {
                    StartNavigateScenario(
                        AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                        ComponentName.OrderDetails,
                        UsageContext.Custom("refunds"),
                        StartNavigateExitApp.IsNotLeavingApp
                    )
                },
                BehavioralAnalyticsFacet {
                    // The "refunds" literal repeats the Custom usage context above; changing one
                    // without the other would make the two records disagree.
                    StartNavigate(
                        componentName = ComponentName.OrderDetails.value,
                        usageContext = "refunds",
                        pageName = AppPageName.MypurchasesPastOrderdetails,
                        dataClassification = StartNavigate.DataClassification
                            .HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * Takes the page name as input instead of fixing it, so the event can be reported from
     * whichever page opened customer support, while the component stays OrderDetails.
     */
    data class NavigateToCustomerSupport(
        val pageName: AppPageName
    ) : Event {
        override val description = "User navigated to Customer Support"
        override val facets: List<Facet> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                // The given AppPageName is converted for the legacy scenario and used unchanged by
                // the newer facet below, so both describe the same page.
                StartNavigateScenario(
                    pageName.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom("customer support"),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = "customer support",
                    pageName = pageName,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Reports a failed purchase details fetch. code and throwable are optional, while message and
     * url are always required.
     */
    data class ErrorOnFetch(
        val status: OrderStatus,
        val message: String,
        val url: String,
        val code: String?,
        val throwable: Throwable?
    ) : Event {
        /**
         * Kept before the init block because Kotlin runs property initializers and init blocks in
         * source order, and the Failure built below reads description, which would still be null
         * if it were declared later. With a null throwable, the text is only the prefix and the
         * url.
         */
        override val description: String =
            "Error during purchase details fetch for $url" +
                (throwable?.let { "with error: ${it.message}" } ?: "")
        /**
         * Has no initializer and is assigned exactly once in the init block, so it can be built
         * from the other properties.
         */
        override val facets: List<Facet>

        init {
            // Starts from the facets of a shared service error event and appends ERROR, plus a
            // Failure carrying the description and the throwable, but only when a throwable
            // exists. listOfNotNull drops the missing Failure, so an event without a throwable
            // yields the service facets plus ERROR. code is parsed leniently: "404" becomes 404,
            // while "abc" or null gives a null responseCode.
            facets = CustomerFacingServiceErrorEvent.ServiceError(
                componentName = ComponentName.OrderDetails,
                pageName = status.getAnalyticsPageName(),
                errorMessage = message,
                errorCategory = ErrorCategory.OrderHistory,
                endpoint = url,
                responseCode = code?.toIntOrNull(),
                dataClassification = CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
            ).facets + listOfNotNull(
                Significance.ERROR,
                throwable?.let { Failure(description, it) }
            )
        }
    }

    /**
     * A singleton navigation event for check in. Its facets list is typed as
     * BehavioralAnalyticsFacet, which fits because it holds only those two facets and no
     * Significance.
     */
    object NavigateToCheckIn : Event {
        /**
         * A compile-time constant read by both facets, so the legacy and newer records always
         * carry the same usage context. It is public, so other code can refer to it.
         */
        const val usageContext: String = "check in"
        /**
         * Built once, when the object is first used, because it is initialized with = rather than
         * through a getter.
         */
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Has the same structure as NavigateToCheckIn, with its own usage context.
     */
    object NavigateToOnMyWay : Event {
        /**
         * The exclamation mark and spacing are part of the value and reach both records exactly as
         * written.
         */
        const val usageContext: String = "be there in 15!"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Follows the same pattern for the modify order action.
     */
    object NavigateToModify : Event {
        /**
         * Shared by both facets, so a single edit renames the action in both records.
         */
        const val usageContext: String = "modify order"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Follows the same pattern for opening the receipt image.
     */
    object NavigateToReceiptImage : Event {
        /**
         * Read by the legacy Custom context and the newer usageContext alike, so both records
         * label the action identically.
         */
        const val usageContext: String = "view receipt"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Follows the same pattern for opening the marketplace message inbox.
     */
    object NavigateToVendorInbox : Event {
        /**
         * Used unchanged as the label in both facets below.
         */
        const val usageContext: String = "view marketplace messages"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Follows the same pattern for reviewing substitutions.
     */
    object NavigateToSubsReview : Event {
        /**
         * Sent to both facets exactly as written; the event takes no inputs that change it.
         */
        const val usageContext: String = "Review your substitutions by x"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(

            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.MypurchasesPastOrderdetails.getAppPageNameAnalyticsPageName(),
                    ComponentName.OrderDetails,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            },
            BehavioralAnalyticsFacet {
                // Like the other navigation singletons, this sets IsNotLeavingApp in the legacy
                // scenario and fixes the page to past order details in both records.
                StartNavigate(
                    componentName = ComponentName.OrderDetails.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetails,
                    dataClassification = StartNavigate.DataClassification
                        .HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
