/*
 * Defines the shopping list telemetry events, one subtype of a sealed class per user action:
 * resetting, completing, sorting, printing, sharing, checking items, adding to a list or cart, and
 * viewing a list. Each subtype returns exactly two facets: a Scenario facet carrying the
 * scenario-style payload and a BehavioralAnalyticsFacet carrying the generated definition object.
 * The two describe the same action with parallel but separate types, so a change to one payload
 * usually needs the matching change in the other. Data-carrying events build both payloads inside
 * lambdas from their constructor fields, while the singleton events hand over prebuilt facet
 * objects. ViewListEvent uses private helpers and companion constants to map the navigation source
 * to page, component, usage context and item index.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics.event

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.BehavioralAnalyticsFacet.Scenario
import com.taltelin.analytics.definitions.AddToListProduct
import com.taltelin.analytics.definitions.Coupon
import com.taltelin.analytics.definitions.ViewListProduct
import com.taltelin.analytics.definitions.WeeklyAd
import com.taltelin.analytics.scenarios.AddAllToCart1
import com.taltelin.analytics.scenarios.AddAllToCart2
import com.taltelin.analytics.scenarios.AddNewList
import com.taltelin.analytics.scenarios.AddToList
import com.taltelin.analytics.scenarios.CheckItem
import com.taltelin.analytics.scenarios.SortItems
import com.taltelin.analytics.scenarios.ViewList
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToCartProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToCartCoupon
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.getAnalyticsMostRelevantCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart1Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart2Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddNewListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckItemComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SortItemComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SortItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewListScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithAddToList
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.impl.analytics.addToCartAnalyticShoppingList
import com.taltelin.mobile.shoppinglist.impl.analytics.checkItemAnalytics
import com.taltelin.mobile.shoppinglist.impl.analytics.legacyViewListAnalyticProduct
import com.taltelin.mobile.shoppinglist.impl.analytics.toAddToListShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.analytics.toCheckItemProduct
import com.taltelin.mobile.shoppinglist.impl.analytics.viewListAnalyticProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Every subtype overrides facets and returns a two-element list holding one Scenario and one
 * BehavioralAnalyticsFacet, though the order of the two differs between subtypes.
 */
sealed class ShoppingListEvent : Event {

    /**
     * Parameterless singleton; both facets wrap fixed facet objects, so the emitted data is
     * identical on every reset.
     */
    internal object ReuseListEvent : ShoppingListEvent() {
        /**
         * A getter, so a new two-element list is built on each read of facets, unlike
         * ShareItemsEvent.
         */
        override val facets: List<Facet>
            get() {
                val newShoppingList = Scenario(scenario = ShoppingListReuseListScenarioFacet)

                val startNewShoppingList = BehavioralAnalyticsFacet(scenarioData = ShoppingListReuseListDataFacet)

                return listOf(newShoppingList, startNewShoppingList)
            }
    }

    /**
     * Singleton with no inputs; its payloads are the fixed complete-list facet objects.
     */
    internal object CompleteListEvent : ShoppingListEvent() {

        /**
         * Rebuilt on each read; the list always holds the scenario facet first and the behavioral
         * facet second.
         */
        override val facets: List<Facet>
            get() {
                val completeListScenario = Scenario(scenario = ShoppingListCompleteListScenarioFacet)

                val shoppingCompleteList = BehavioralAnalyticsFacet(scenarioData = ShoppingListCompleteListDataFacet)

                return listOf(completeListScenario, shoppingCompleteList)
            }
    }

    /**
     * Singleton emitted with fixed payloads; it carries no item data or position.
     */
    internal object CheckFinalItemEvent : ShoppingListEvent() {
        /**
         * Same two-facet shape as CompleteListEvent, with the check-final-item facet objects.
         */
        override val facets: List<Facet>
            get() {
                val checkFinalItemScenario = Scenario(scenario = ShoppingListCheckFinalItemScenarioFacet)

                val finalItemChecked = BehavioralAnalyticsFacet(scenarioData = ShoppingListCheckFinalItemDataFacet)

                return listOf(checkFinalItemScenario, finalItemChecked)
            }
    }

    /**
     * Singleton share event; it is the only singleton whose list is built once when the object is
     * initialised.
     */
    internal object ShareItemsEvent : ShoppingListEvent() {
        /**
         * Assigned with "=" rather than a getter, so this list is created once for the singleton
         * and reused on every emission.
         */
        override val facets: List<Facet> = listOf(
            Scenario(scenario = ShoppingListShareItemsScenarioFacet),
            BehavioralAnalyticsFacet(scenarioData = ShoppingListShareItemsDataFacet)
        )
    }

    /**
     * Carries the chosen sort and the navigation source; both payloads read
     * sortOption.analyticsSortMethod, so the two facets always report the same sort method.
     */
    internal data class SortListEvent(
        val sortOption: ShoppingListSort,
        val navigatingFrom: NavigatingFrom
    ) : ShoppingListEvent() {
        /**
         * Both lambdas use the same test: only FromInStoreMap selects the Wayfinder component, and
         * every other NavigatingFrom value falls to ListDetails.
         */
        override val facets: List<Facet>
            get() = listOf(
                Scenario(
                    scenario = {
                        SortItemsScenario(
                            pageName = AnalyticsPageName.CartAndList.ListSort,
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    // Scenario-side enum; the behavioral side uses
                                    // SortItems.ComponentName for the same choice.
                                    SortItemComponentName.WayfinderListDetails
                                } else {
                                    SortItemComponentName.ListDetails
                                },
                            sortedBy = sortOption.analyticsSortMethod
                        )
                    }
                ),
                BehavioralAnalyticsFacet(
                    scenarioData = {
                        SortItems(
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    SortItems.ComponentName.WayfinderListDetails
                                } else {
                                    SortItems.ComponentName.ListDetails
                                },
                            sortMethod = sortOption.analyticsSortMethod,
                            pageName = AppPageName.ShoppingListSort
                        )
                    })
            )
    }

    /**
     * Singleton with fixed payloads; here the behavioral facet is placed before the scenario facet
     * in the list.
     */
    internal object PrintListEvent : ShoppingListEvent() {
        override val facets: List<Facet>
            get() {
                // Built first and listed first, the reverse of the other singletons.
                val listPrinted = BehavioralAnalyticsFacet(scenarioData = ShoppingListPrintListDataFacet)

                val printListScenario = Scenario(scenario = ShoppingListPrintListScenarioFacet)

                return listOf(listPrinted, printListScenario)
            }
    }

    /**
     * Two independent switches drive both payloads: navigatingFrom picks the component and
     * fromCart picks the quick-list object, giving four possible combinations.
     */
    internal data class AddNewListEvent(
        val navigatingFrom: NavigatingFrom,
        val fromCart: Boolean
    ) : ShoppingListEvent() {
        /**
         * For example, navigatingFrom = FromInStoreMap with fromCart = true yields
         * WayfinderPickYourList with CreateListFromCart in both facets.
         */
        override val facets: List<Facet>
            get() = listOf(
                Scenario(
                    scenario = {
                        AddNewListScenario(
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    // Chosen only for FromInStoreMap; all other sources report
                                    // ListDetails.
                                    AddNewListComponentName.WayfinderPickYourList
                                } else {
                                    AddNewListComponentName.ListDetails
                                },
                            pageName = AnalyticsPageName.CartAndList.List,
                            quickListObject =
                                if (fromCart) {
                                    // fromCart = true marks a list created from the cart contents
                                    // instead of an empty new list.
                                    AnalyticsObject.QuickList.CreateListFromCart
                                } else {
                                    AnalyticsObject.QuickList.CreateNewList
                                }
                        )
                    }
                ),
                BehavioralAnalyticsFacet(
                    scenarioData = {
                        AddNewList(
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    AddNewList.ComponentName.WayfinderPickYourList
                                } else {
                                    AddNewList.ComponentName.ListDetails
                                },
                            pageName = AppPageName.ShoppingList,
                            quickList =
                                if (fromCart) {
                                    AddNewList.QuickList.CreateListFromCart
                                } else {
                                    AddNewList.QuickList.CreateNewList
                                }
                        )
                    })
            )
    }

    /**
     * Records one checked item with its position and the active modality, which both product
     * builders receive.
     */
    internal data class CheckItemsEvent(
        val itemPosition: Int,
        val shoppingListItem: ShoppingListItem,
        val navigatingFrom: NavigatingFrom,
        val modalityType: ModalityType
    ) : ShoppingListEvent() {
        /**
         * The scenario facet always sends a one-element product list, whatever the item type; the
         * behavioral facet sends products only for PRODUCT items.
         */
        override val facets: List<Facet>
            get() = listOf(
                Scenario(
                    scenario = {
                        CheckItemsScenario(
                            pageName = AnalyticsPageName.CartAndList.List,
                            itemPosition = itemPosition,
                            products = listOf(shoppingListItem.checkItemAnalytics(modalityType)),
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    CheckItemComponentName.WayfinderListDetails
                                } else {
                                    CheckItemComponentName.ListDetails
                                }
                        )
                    }
                ),
                BehavioralAnalyticsFacet(
                    scenarioData = {
                        CheckItem(
                            componentName =
                                if (navigatingFrom is NavigatingFrom.FromInStoreMap) {
                                    CheckItem.ComponentName.WayfinderListDetails
                                } else {
                                    CheckItem.ComponentName.ListDetails
                                },
                            itemPosition = itemPosition.toLong(),
                            pageName = AppPageName.ShoppingList,
                            products =
                                if (shoppingListItem.itemType == ShoppingListItemType.PRODUCT) {
                                    listOf(shoppingListItem.toCheckItemProduct(modalityType))
                                } else {
                                    null
                                },
                            dataClassification = CheckItem.DataClassification.HighlyPrivateLinkedPersonalInformation
                        )
                    }
                )
            )
    }

    /**
     * Describes a single item added or re-quantified on the list; itemIndex may be null and
     * newQuantity decides whether the scenario reports an initial add.
     */
    internal data class AddToListEvent(
        val activeModalityType: ModalityType,
        val item: ShoppingListItem,
        val numberOfLists: Int,
        val itemIndex: Int? = null,
        val couponAnalyticAction: CouponAnalyticAction,
        val newQuantity: Int
    ) : ShoppingListEvent() {
        /**
         * Behavioral facet first, scenario second. Both shift itemIndex by one and keep null as
         * null: itemIndex = 0 becomes 1, and itemIndex = null stays null.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet(scenarioData = {
                    AddToList(
                        componentName = AddToListComponentName.ListDetails.value.value,
                        coupon = (item as? ProductShoppingListItem)?.product?.getAnalyticsMostRelevantCoupon(),
                        itemIndex = itemIndex?.plus(1)?.toLong(), // 0 indexed
                        products = listOf(item.toAddToListShoppingListItem(activeModalityType)),
                        listCount = numberOfLists.toLong(),
                        value0 = if (item !is WeeklyAdShoppingListItem) {
                            null
                        } else {
                            item.weeklyAdItem?.let {
                                // circularId is converted to a String for the generated WeeklyAd
                                // definition.
                                WeeklyAd(circularId = it.circularId.toString())
                            }
                        },
                        pageName = AppPageName.ShoppingList,
                        dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }),
                Scenario(scenario = {
                    var quickAddProducts = emptyList<ProductValueBuilder.AddToListProduct>()
                    var coupon: MostRelevantCoupon? = null
                    val weeklyAd =
                        if (item is ProductShoppingListItem) {
                            // The coupon is taken only when isMostRelevantCouponAvailable is true;
                            // otherwise buildCouponAnalyticInfo receives null even if
                            // couponDetails holds a coupon.
                            coupon =
                                if (item.product.isMostRelevantCouponAvailable) {
                                    item.product.couponDetails?.mostRelevantCoupon
                                } else {
                                    null
                                }
                            // initialAdd is derived from the quantity: newQuantity = 1 reports an
                            // initial add, while newQuantity = 3 reports an increase of an
                            // existing entry.
                            quickAddProducts = listOf(
                                item.product.toLegacyAnalyticsAddToListProduct(
                                    initialAdd = newQuantity == 1,
                                    activeModality = activeModalityType,
                                    quantity = newQuantity
                                )
                            )
                            AddToListWeeklyAd.IsNotFromWeeklyAd
                        } else if (item is WeeklyAdShoppingListItem && item.weeklyAdItem != null) {
                            // Built from cached fields of the weekly-ad item; categoryId is
                            // narrowed with toInt() and wrapped with its cached name as
                            // one-element lists.
                            quickAddProducts = listOf(
                                ProductValueBuilder.AddToListProduct(
                                    productName = item.weeklyAdItem.cachedName,
                                    addToListInput = AddToListInput.WeeklyAd(
                                        categoryIds = listOf(item.weeklyAdItem.categoryId.toInt()),
                                        categoryNames = listOf(item.weeklyAdItem.cachedCategoryName)
                                    ),
                                    productRecipe = ProductRecipe.IsNotRecipe
                                )
                            )

                            // Both ids are stringified, and the view is always reported as the
                            // list view for adds made from this screen.
                            AddToListWeeklyAd.IsFromWeeklyAd(
                                circularId = item.weeklyAdItem.circularId.toString(),
                                circularItemId = item.weeklyAdItem.circularItemId.toString(),
                                weeklyAdView = AnalyticsObject.WeeklyAdView.ListView
                            )
                        } else if (item is FreeformShoppingListItem) {
                            // Freeform items report only their typed name, with the Freeform input
                            // type and no recipe.
                            quickAddProducts = listOf(
                                ProductValueBuilder.AddToListProduct(
                                    productName = item.name,
                                    addToListInput = AddToListInput.Freeform,
                                    productRecipe = ProductRecipe.IsNotRecipe
                                )
                            )
                            AddToListWeeklyAd.IsNotFromWeeklyAd
                        } else {
                            // Fallback for any other ShoppingListItem subtype, or a weekly-ad item
                            // without its weeklyAdItem.
                            AddToListWeeklyAd.IsNotFromWeeklyAd
                        }

                    AddToListScenario(
                        com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent.AddToList,
                        componentName = AddToListComponentName.ListDetails,
                        pageName = AnalyticsPageName.CartAndList.List,
                        products = quickAddProducts,
                        scenarioSearch = AddToListSearch.IsNotFromSearch,
                        filter = AddToListFilter.IsNotFromFilter,
                        postOrder = AddToListPostOrder.IsNotFromPostOrder,
                        weeklyAd = weeklyAd,
                        coupon = this.couponAnalyticAction.buildCouponAnalyticInfo(coupon),
                        itemIndex = itemIndex?.let { it + 1 },
                        legacyNumberOfLists = numberOfLists
                    )
                })
            )
    }

    /**
     * Variant for a product added from list search; the item is always a ProductShoppingListItem
     * and itemIndex is required, not nullable.
     */
    internal data class AddToListFromSearchEvent(
        val activeModalityType: ModalityType,
        val item: ProductShoppingListItem,
        val numberOfLists: Int,
        val itemIndex: Int,
        val searchTerm: String,
        val couponAnalyticAction: CouponAnalyticAction
    ) : ShoppingListEvent() {
        /**
         * Both facets carry the search term: the behavioral side in value0 and the scenario side
         * in scenarioSearch.
         */
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet(scenarioData = {
                    AddToList(
                        componentName = AddToListComponentName.ListSearch.value.value,
                        coupon = item.product.getAnalyticsMostRelevantCoupon(),
                        itemIndex = 1L + itemIndex, // 0 indexed
                        products = listOf(item.toAddToListShoppingListItem(activeModalityType)),
                        value0 = com.taltelin.analytics.definitions.AddToListSearch(
                            term = searchTerm,
                            type = "predictive"
                        ),
                        listCount = numberOfLists.toLong(),
                        pageName = AppPageName.ShoppingList,
                        dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }),
                Scenario(scenario = {
                    AddToListScenario(
                        com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent.AddToList,
                        componentName = AddToListComponentName.ListSearch,
                        pageName = AnalyticsPageName.CartAndList.List,
                        products = listOf(
                            item.product.toLegacyAnalyticsAddToListProduct(
                                initialAdd = true,
                                activeModality = activeModalityType,
                                quantity = item.quantity
                            )
                        ),
                        scenarioSearch = AddToListSearch.IsFromSearch(
                            searchType = AddToListSearchType.List(
                                searchString = searchTerm,
                                selectedFilters = null
                            )
                        ),
                        filter = AddToListFilter.IsNotFromFilter,
                        postOrder = AddToListPostOrder.IsNotFromPostOrder,
                        weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                        coupon = this.couponAnalyticAction.buildCouponAnalyticInfo(
                            if (item.product.isMostRelevantCouponAvailable) {
                                item.product.couponDetails?.mostRelevantCoupon
                            } else {
                                null
                            }
                        ),
                        itemIndex = itemIndex + 1,
                        legacyNumberOfLists = numberOfLists
                    )
                })
            )
    }

    /**
     * Bulk add of list products to the cart. addedQuantity is keyed by upc, and
     * ineligibleItemCount is reported as given, not derived from products.
     */
    internal data class AddAllToCart1Event(
        val basketID: String,
        val products: List<EnrichedProduct>,
        val ineligibleItemCount: Int,
        val initialAdd: Boolean,
        val modalityType: ModalityType,
        val addedQuantity: Map<String, Int>
    ) : ShoppingListEvent() {
        /**
         * Initialised with "=", so this list is built once when the data class is constructed. The
         * lambdas read the constructor properties, which are vals, so later reads of facets return
         * the same list.
         */
        override val facets: List<Facet> = listOf(
                Scenario(
                    scenario = {
                        AddAllToCart1Scenario(
                            componentName = AddAllToCartComponentName.ListDetails,
                            pageName = AnalyticsPageName.CartAndList.List,
                            basket = BasketIDType.Cart(basketID),
                            itemCount = products.size,
                            ineligibleItemCount = ineligibleItemCount,
                            products = products.map {
                                it.addToCartAnalyticShoppingList(
                                    initialAdd = initialAdd,
                                    modality = modalityType,
                                    quantity = addedQuantity[it.upc] ?: 1
                                )
                            },
                            coupons = products.flatMap { p -> p.getAnalyticsLegacyAddToCartCoupon() ?: listOf() }
                        )
                    }
                ),
                BehavioralAnalyticsFacet(
                    scenarioData = {
                        AddAllToCart1(
                            componentname = "list details",
                            itemCount = products.size.toLong(),
                            ineligibleItemCount = ineligibleItemCount.toLong(),
                            pageName = AppPageName.ShoppingList,
                            products = products.map {
                                it.toAnalyticsAddToCartProduct(
                                    initialAdd = initialAdd,
                                    quantity = addedQuantity[it.upc] ?: 1,
                                    activeModality = modalityType,
                                    selectedModality = modalityType,
                                    isMonetized = it.isMonetized
                                )
                            },
                            basketId = basketID,
                            coupons = products.flatMap { p -> p.getAnalyticsMostRelevantCoupon() ?: listOf() },
                            dataClassification = AddAllToCart1.DataClassification.HighlyPrivateLinkedPersonalInformation
                        )
                    }
                )
            )
    }

    /**
     * Same inputs as AddAllToCart1Event, but initialAdd is passed as false to every product
     * builder in both facets, whatever the field holds.
     */
    internal data class AddAllToCart2Event(
        val basketID: String,
        val products: List<EnrichedProduct>,
        val ineligibleItemCount: Int,
        val initialAdd: Boolean,
        val modalityType: ModalityType,
        val addedQuantity: Map<String, Int>
    ) : ShoppingListEvent() {
        /**
         * Built once at construction, like AddAllToCart1Event; each product's quantity still comes
         * from addedQuantity with 1 as the default.
         */
        override val facets: List<Facet> = listOf(
                Scenario(
                    scenario = {
                        AddAllToCart2Scenario(
                            componentName = AddAllToCartComponentName.ListDetails,
                            pageName = AnalyticsPageName.CartAndList.List,
                            basket = BasketIDType.Cart(basketID),
                            itemCount = products.size,
                            ineligibleItemCount = ineligibleItemCount,
                            products = products.map {
                                // A product missing from addedQuantity is reported with quantity
                                // 1.
                                it.addToCartAnalyticShoppingList(
                                    initialAdd = false,
                                    modality = modalityType,
                                    quantity = addedQuantity[it.upc] ?: 1,
                                )
                            },
                            coupons = products.flatMap { p -> p.getAnalyticsLegacyAddToCartCoupon() ?: listOf() }
                        )
                    }
                ),
                BehavioralAnalyticsFacet(
                    scenarioData = {
                        AddAllToCart2(
                            componentname = "list details",
                            basketId = basketID,
                            ineligibleItemCount = ineligibleItemCount.toLong(),
                            itemCount = products.size.toLong(),
                            pageName = AppPageName.ShoppingList,
                            products = products.map {
                                // initialAdd = false is hard-coded here as well, so the initialAdd
                                // property has no effect on either payload.
                                it.toAnalyticsAddToCartProduct(
                                    initialAdd = false,
                                    quantity = addedQuantity[it.upc] ?: 1,
                                    activeModality = modalityType,
                                    selectedModality = modalityType,
                                    isMonetized = it.isMonetized
                                )
                            },
                            coupons = products.flatMap { p -> p.getAnalyticsMostRelevantCoupon() ?: listOf() },
                            dataClassification = AddAllToCart2.DataClassification.HighlyPrivateLinkedPersonalInformation
                        )
                    }
                )
            )
    }

    /**
     * Carries payloads already built by the caller for both facets, plus the scope that supplies
     * the component and page names.
     */
    internal data class AddItemToListEvent(
        val scope: AnalyticsScopeWithAddToList,
        val addToListProducts: List<AddToListProduct>,
        val products: List<ProductValueBuilder.AddToListProduct>,
        val addToListCoupons: List<CouponValueBuilder.AddToListCoupon>,
        val coupons: List<Coupon>?,
        val legacySearch: AddToListSearch,
        val search: com.taltelin.analytics.definitions.AddToListSearch,
        val filter: AddToListFilter,
        val couponPosition: Position,
        val activeModalityType: ModalityType,
        val initialAdd: Boolean,
        val legacyNumberOfLists: Int,
        val numberOfLists: Long?,
        val itemIndex: Long?
    ) : ShoppingListEvent() {
        /**
         * The scenario facet takes its item index from couponPosition.oneBasedPosition, while the
         * behavioral facet uses the itemIndex field as given, with no +1 shift.
         */
        override val facets: List<Facet>
            get() = listOf(
                Scenario(scenario = {
                    AddToListScenario(
                        com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent.AddToList,
                        componentName = scope.addToListComponentName,
                        pageName = scope.pageName,
                        products = products,
                        scenarioSearch = legacySearch,
                        filter = filter,
                        postOrder = AddToListPostOrder.IsNotFromPostOrder,
                        weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                        coupon = addToListCoupons,
                        itemIndex = couponPosition.oneBasedPosition,
                        legacyNumberOfLists = legacyNumberOfLists
                    )
                }),
                BehavioralAnalyticsFacet(scenarioData = {
                    AddToList(
                        componentName = scope.componentName.value,
                        coupon = coupons,
                        itemIndex = itemIndex,
                        products = addToListProducts,
                        listCount = numberOfLists,
                        pageName = scope.appPageName,
                        dataClassification = AddToList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                })
            )
    }

    /**
     * Emitted when a list is shown. The navigation source drives the page, component, usage
     * context and index reported in both facets.
     */
    internal data class ViewListEvent(
        val items: List<ShoppingListItem>,
        val numberOfShoppingLists: Int,
        val modalityType: ModalityType,
        val isDefaultList: Boolean,
        val navigatingFrom: NavigatingFrom,
        val listIndex: Int? = null
    ) : ShoppingListEvent() {
        /**
         * Computed once at construction from modalityType; only IN_STORE counts as in-store, so it
         * matters only for the FromMenu branches.
         */
        val isInStore: Boolean = modalityType == ModalityType.IN_STORE

        /**
         * Each helper below switches on navigatingFrom with no else branch, so adding a
         * NavigatingFrom subtype will not compile until every helper handles it.
         */
        override val facets: List<Facet>
            get() = listOf(
            Scenario(
                scenario = {
                    ViewListScenario(
                        pageName = getPageNameForV0(isInStore),
                        componentName = getComponentNameForV0(isInStore),
                        usageContext = getUsageContextForV0(isInStore),
                        itemIndex = getItemIndex(isInStore, listIndex),
                        shoppingListCount = numberOfShoppingLists,
                        isDefaultList = isDefaultList,
                        products = getLegacyProducts()
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    ViewList(
                        componentname = getComponentNameForV1(isInStore),
                        listCount = numberOfShoppingLists.toLong(),
                        isDefaultList = isDefaultList,
                        pageName = getPageNameForV1(isInStore),
                        products = getProducts(),
                        itemIndex = getItemIndex(isInStore, listIndex)?.toLong(),
                        dataClassification = ViewList.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )

        // start methods for scenario-based call
        private fun getPageNameForV0(isInStore: Boolean): AnalyticsPageName =
            when (navigatingFrom) {
                is NavigatingFrom.FromMenu -> {
                    // Only menu navigation depends on modality: in store it reports the bottom
                    // navigation, otherwise the More menu.
                    if (isInStore) {
                        AnalyticsPageName.Menubar.BottomNavigation
                    } else {
                        AnalyticsPageName.Menubar.More
                    }
                }

                is NavigatingFrom.FromPdp -> {
                    AnalyticsPageName.Products.ItemDetails
                }

                is NavigatingFrom.FromTabChange -> {
                    AnalyticsPageName.CartAndList.List
                }

                is NavigatingFrom.FromInStoreMap -> {
                    AnalyticsPageName.CartAndList.List
                }

                is NavigatingFrom.FromListLibrary -> {
                    AnalyticsPageName.CartAndList.List
                }

                is NavigatingFrom.FromListDetails -> {
                    AnalyticsPageName.CartAndList.List
                }

                is NavigatingFrom.FromStoreDetails -> {
                    // Store details is the only source that takes its page from AppPageName,
                    // converted with the analyticsPageName extension.
                    AppPageName.StoresDetail.analyticsPageName
                }
            }

        /**
         * Mirrors getComponentNameForV1, which returns the .value of the same enum entries; change
         * both together.
         */
        private fun getComponentNameForV0(isInStore: Boolean): ComponentName =
            when (navigatingFrom) {
                is NavigatingFrom.FromMenu -> {
                    if (isInStore) {
                        ComponentName.BottomNavigation
                    } else {
                        ComponentName.Menubar
                    }
                }

                is NavigatingFrom.FromPdp -> {
                    ComponentName.ProductDetails
                }

                is NavigatingFrom.FromTabChange -> {
                    ComponentName.ListDetails
                }

                is NavigatingFrom.FromInStoreMap -> {
                    ComponentName.WayfinderPickYourList
                }

                is NavigatingFrom.FromListLibrary -> {
                    // List library and list details both report ManageLists.
                    ComponentName.ManageLists
                }

                is NavigatingFrom.FromListDetails -> {
                    ComponentName.ManageLists
                }

                is NavigatingFrom.FromStoreDetails -> {
                    ComponentName.StoreDetails
                }
            }

        /**
         * Every branch reports ViewList except menu navigation outside the store, which sends the
         * custom context string from the companion object.
         */
        private fun getUsageContextForV0(isInStore: Boolean): UsageContext =
            when (navigatingFrom) {
                is NavigatingFrom.FromMenu -> {
                    if (isInStore) {
                        UsageContext.ViewList
                    } else {
                        UsageContext.Custom(CUSTOM_USAGE_CONTEXT)
                    }
                }

                is NavigatingFrom.FromPdp -> {
                    UsageContext.ViewList
                }

                is NavigatingFrom.FromTabChange -> {
                    UsageContext.ViewList
                }

                is NavigatingFrom.FromInStoreMap -> {
                    UsageContext.ViewList
                }

                is NavigatingFrom.FromListLibrary -> {
                    UsageContext.ViewList
                }

                is NavigatingFrom.FromListDetails -> {
                    UsageContext.ViewList
                }

                is NavigatingFrom.FromStoreDetails -> {
                    UsageContext.ViewList
                }
            }

        /**
         * Maps each item one-to-one, so an empty list yields an empty product list rather than
         * null.
         */
        private fun getLegacyProducts(): List<ProductValueBuilder.ViewListProduct> =
            items.map {
                it.legacyViewListAnalyticProduct()
            }

        // start methods for V1 object-based call
        private fun getComponentNameForV1(isInStore: Boolean): String =
            when (navigatingFrom) {
                is NavigatingFrom.FromMenu -> {
                    if (isInStore) {
                        ComponentName.BottomNavigation.value
                    } else {
                        ComponentName.Menubar.value
                    }
                }

                is NavigatingFrom.FromPdp -> {
                    ComponentName.ProductDetails.value
                }

                is NavigatingFrom.FromTabChange -> {
                    ComponentName.ListDetails.value
                }

                is NavigatingFrom.FromInStoreMap -> {
                    ComponentName.WayfinderPickYourList.value
                }

                is NavigatingFrom.FromListLibrary -> {
                    ComponentName.ManageLists.value
                }

                is NavigatingFrom.FromListDetails -> {
                    ComponentName.ManageLists.value
                }

                is NavigatingFrom.FromStoreDetails -> {
                    ComponentName.StoreDetails.value
                }
            }

        /**
         * Parallel to getPageNameForV0 but returns AppPageName; for example, FromPdp maps to
         * ProductsDetail here and Products.ItemDetails there.
         */
        private fun getPageNameForV1(isInStore: Boolean): AppPageName =
            when (navigatingFrom) {
                is NavigatingFrom.FromMenu -> {
                    if (isInStore) {
                        AppPageName.Menubar
                    } else {
                        AppPageName.More
                    }
                }

                is NavigatingFrom.FromPdp -> {
                    AppPageName.ProductsDetail
                }

                is NavigatingFrom.FromTabChange -> {
                    AppPageName.ShoppingList
                }

                is NavigatingFrom.FromInStoreMap -> {
                    AppPageName.ShoppingList
                }

                is NavigatingFrom.FromListLibrary -> {
                    AppPageName.ShoppingList
                }

                is NavigatingFrom.FromListDetails -> {
                    AppPageName.ShoppingList
                }

                is NavigatingFrom.FromStoreDetails -> {
                    AppPageName.StoresDetail
                }
            }

        /**
         * Same one-to-one mapping as getLegacyProducts but builds the generated ViewListProduct
         * type.
         */
        private fun getProducts(): List<ViewListProduct> =
            items.map {
                it.viewListAnalyticProduct()
            }

        /**
         * Returns Int?. Menu navigation ignores listIndex and returns a companion constant chosen
         * by isInStore, while list details and store details always return null.
         */
        private fun getItemIndex(
            isInStore: Boolean,
            listIndex: Int?
        ) = when (navigatingFrom) {
            is NavigatingFrom.FromMenu -> {
                if (isInStore) {
                    ITEM_VIEW_BOTTOM_NAV
                } else {
                    ITEM_VIEW_MENU
                }
            }

            is NavigatingFrom.FromPdp -> {
                // These sources pass listIndex through unchanged, including null when the caller
                // omitted it.
                listIndex
            }

            is NavigatingFrom.FromTabChange -> {
                listIndex
            }

            is NavigatingFrom.FromInStoreMap -> {
                listIndex
            }

            is NavigatingFrom.FromListLibrary -> {
                listIndex
            }

            is NavigatingFrom.FromListDetails -> {
                null
            }

            is NavigatingFrom.FromStoreDetails -> {
                null
            }
        }
    }

    /**
     * Constants read only by ViewListEvent's getItemIndex and getUsageContextForV0.
     */
    companion object {
        /**
         * Used as the item index for menu navigation when not in store.
         */
        private const val ITEM_VIEW_MENU = 2
        /**
         * Used as the item index for menu navigation in store.
         */
        private const val ITEM_VIEW_BOTTOM_NAV = 5
        /**
         * Sent only through UsageContext.Custom, for menu navigation outside the store.
         */
        private const val CUSTOM_USAGE_CONTEXT = "more_shopping list"
    }

    /**
     * Delegates to the description supplied by the Event supertype, so every subtype shares it.
     */
    override val description: String
        get() = super.description
}
