/*
 * Backs the favorites screens for the cart-start and list-start flows. It loads favorite products
 * and promotional espots on coroutines in the view-model scope, then posts them to LiveData that
 * the UI observes. A room-migration feature toggle decides two things: whether favorites come from
 * the fetcher or the use case, and whether a database-change LiveData exists at all. Banner espots
 * can later be pruned by id after a TOA failure, and card espots are fetched only while a
 * configuration switch is on. The analytics methods pick list or cart page names, component names
 * and scopes from one boolean flag, then record events through the telemeter.
 */
package com.taltelin.mobile.startmycart.impl.view.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analytics.events.MaxQuantityReachedEvent
import com.taltelin.mobile.analytics.events.ViewProductAnalyticsEvent
import com.taltelin.mobile.analytics.transform.getAnalyticsLegacyAddToListCoupons
import com.taltelin.mobile.analytics.transform.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.di.BuyItAgainCarouselEspot
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.EspotAtlasInteractor
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.monetization.shoppable.toggle.ShoppableToaToggle
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.productmanager.analytics.ProductAnalytic
import com.taltelin.mobile.startmycart.impl.analytics.SavingsAddToCartEvent
import com.taltelin.mobile.startmycart.impl.analytics.SavingsAddToListEvent
import com.taltelin.mobile.startmycart.impl.data.ShopAllItemsPage
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher
import com.taltelin.mobile.startmycart.impl.view.StartMyCartAnalyticsHelper
import com.taltelin.mobile.startmycart.impl.view.StartMyCartHelper
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** View model for the favorites shown in StartMyCart and StartMyList. */
class FavoritesViewModel
/**
 * All collaborators are injected; lafSelectors and telemeter override members declared by
 * AbstractFavoritesViewModel.
 */
@Inject
constructor(
  private val fetcher: FavoritesFetcher,
  private val espotAtlasInteractor: EspotAtlasInteractor,
  override val lafSelectors: LAFSelectors,
  private val useCaseFetchFavoriteItems: UseCaseFetchFavoriteItems,
  private val cartHelper: CartHelper,
  private val configurationComponent: ConfigurationComponent,
  private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
  private val espotUtil: EspotUtil,
  override val telemeter: Telemeter,
  private val configurationManager: ConfigurationManager,
  private val startMyCartAnalyticsHelper: StartMyCartAnalyticsHelper,
  private val inStoreComponentUtils: InStoreComponentUtils,
  private val startMyCartHelper: StartMyCartHelper
) : AbstractFavoritesViewModel() {

  /** [LiveData] for the LAF Selection update. Posts [LAFChangeActionData] upon updates. */
  val lafHeaderUpdatedLiveData: LiveData<LAFChangeActionData> =
    lafSelectors.lafHeaderUpdatedLiveData()

  // Written only by getFavorites through postValue and read through favoritesLiveData.
  private val mutableFavoritesLiveData = MutableLiveData<List<CartProduct>>()
  // Written by getEspots and rewritten by onToaFailure, which starts from this holder's current
  // value.
  private val mutableEspotsLiveData = MutableLiveData<List<Espot>>()
  // Backs cardESpotLiveData, whose getter returns this same instance typed as MutableLiveData, so
  // holders of that property can also set it.
  private val _cardESpotLiveData = MutableLiveData<List<Espot>>()

  /** [LiveData] for monitoring database changes in favoritesList */
  val favoritesChangesLivedata: LiveData<List<FavoritesEntity>>? by
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      // The toggle is read once, on first access under synchronized lazy init, so later toggle
      // changes do not swap the result; callers must handle null when migration was off at that
      // moment.
      if (isRoomMigrationEnabled()) useCaseFetchFavoriteItems.getFavoritesLiveData() else null
    }

  /** [LiveData] providing the updated set of [CartProduct] */
  val favoritesLiveData: LiveData<List<CartProduct>>
    get() = mutableFavoritesLiveData

  /** [LiveData] providing the updated set of [Espot] */
  val espotsLiveData: LiveData<List<Espot>>
    get() = mutableEspotsLiveData

  /** [MutableLiveData] providing the updated set of card [Espot]s */
  val cardESpotLiveData: MutableLiveData<List<Espot>>
    get() = _cardESpotLiveData

  /**
   * Removes an occurrence of an ESpot within our list that matches the provided [id] on a TOA
   * failure.
   */
  fun onToaFailure(id: String) {
    // Works on a copy so the list currently held by the LiveData is not changed in place; if
    // nothing was posted yet, the copy is null.
    val mutableList = mutableEspotsLiveData.value?.toMutableList()
    mutableList?.iterator()?.run {
      while (hasNext()) {
        // The loop keeps going after a match, so every espot with this id is dropped, not just the
        // first.
        if (next().espotId == id) {
          remove()
        }
      }
    }

    // A null value from a never-filled holder is posted back as null; postValue delivers later on
    // the main thread, so an immediate read of value may still show the old list.
    mutableEspotsLiveData.postValue(mutableList)
  }

  /** When enabled, carousel items should show variant information. */
  fun isCarouselVariantInformationEnable(): Boolean {
    return startMyCartHelper.isCarouselVariantInformationEnable()
  }

  /** Fetches the favorites. Executed async and updates livedata when done. */
  fun getFavorites() =
    viewModelScope.launch {
      // The list is computed on the IO dispatcher and then posted from the launching coroutine.
      mutableFavoritesLiveData.postValue(
        withContext(Dispatchers.IO) {
          // Without a store id the whole block yields null and an empty list is posted; the store
          // id is passed only to the fetcher, but both branches need it to be present.
          lafSelectors.storeId()?.run {
            // The toggle is read again here on every call, unlike the lazy database-change
            // LiveData.
            if (!isRoomMigrationEnabled()) {
              fetcher.getFavoritesItems(this)
            } else {
              useCaseFetchFavoriteItems.getFavorites()
            }
          }
            ?: emptyList()
        }
      )
    }

  /** Fetches the [Espot]s for StartMyCart. Executed async and updates livedata when done. */
  fun getEspots() =
    viewModelScope.launch {
      // The interactor's result is posted unfiltered, unlike the card list, which keeps only CARD
      // entries and re-numbers positions.
      mutableEspotsLiveData.postValue(
        espotAtlasInteractor.getEspots(
          espotUtil.buildRequest(ESpotTarget.StartMyCart, ESpotType.BANNER)
        )
      )
    }

  /** Fetches the [Espot]s card list for StartMyCart. Updates livedata when done. */
  fun fetchCardESpotList() {
    // The configuration is checked before launching, so when it is off no coroutine starts and
    // nothing is posted.
    if (configurationManager.getConfiguration(BuyItAgainCarouselEspot).isEnabled) {
      viewModelScope.launch {
        // While in-store mode is active, or with no store to ask for (home shows the carousel before
        // one is chosen), nothing is fetched or posted, so observers keep whatever card list they
        // already had.
        if (inStoreComponentUtils.isInStoreActive() || lafSelectors.storeId() == null) return@launch
        // The card request passes an extra false argument that the banner request in getEspots
        // does not.
        val espots =
          espotAtlasInteractor.getEspots(
            espotUtil.buildRequest(ESpotTarget.StartMyCart, ESpotType.CARD),
            false
          )

        // Shift each ESpot position back by one.
        val mutableList =
          espots
            .filter { it.type == ESpotType.CARD }
            .map { espot -> espot.copy(position = espot.position - 1) }

        // An empty list is still posted, which clears any cards observers were showing.
        _cardESpotLiveData.postValue(mutableList)
      }
    }
  }

  /** Builds a deep link for the given [Espot]. */
  fun getDeepLinkFromEspot(espot: Espot): String = espotUtil.getDeepLinkUrl(espot)

  /** Whether cart is currently enabled for display or not. */
  fun isCartEnabled(): Boolean {
    // Delegates to the LAF selectors; the analytics helpers below pass this as their cart-enabled
    // flag.
    return lafSelectors.isCartEnabled()
  }

  /** Returns the active modality type. */
  fun activeModalityType(): ModalityType = getActiveModalityType(lafSelectors)

  /** Returns true if store based functionality should be blocked. False otherwise. */
  fun hideStoreBasedFeatures(): Boolean {
    // True when the selectors report the user is not close to a store.
    return lafSelectors.closeToStore().not()
  }

  /** Check the setting in Config for enabling room migration. */
  private fun isRoomMigrationEnabled(): Boolean {
    // Shared by getFavorites and favoritesChangesLivedata to choose the data source.
    return configurationComponent.isFeatureToggleEnabled(
      FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION
    )
  }

  /** Updates the analytics product data for an item action. */
  fun handleItemAction(
    position: Int,
    product: CartProduct,
    itemAction: ItemAction,
    qty: Int,
    modalityType: ModalityType,
    numberOfUnits: Int = 1
  ) = viewModelScope.launch {
    // Runs inside a coroutine, so the basket id and cart flag are read when it runs, not when the
    // method is called.
    startMyCartAnalyticsHelper.apply {
      updateProductData(
        product = product,
        position = position,
        itemAction = itemAction,
        qty = qty,
        numberOfUnits = numberOfUnits,
        modalityType = modalityType,
        cartEnabled = isCartEnabled(),
        basketID = getBasketID()
      )
    }
  }

  /** Sends an analytics event for the navigation to the product's page. */
  fun handleViewProduct(
    position: Int,
    product: CartProduct,
    fromWaysToBuy: Boolean,
  ) {
    // Unlike handleItemAction, this runs synchronously on the caller's thread.
    startMyCartAnalyticsHelper.apply {
      sendViewProductAnalytics(
        product = product,
        position = position,
        fromWaysToBuy = fromWaysToBuy,
        cartEnabled = isCartEnabled(),
        basketID = getBasketID()
      )
    }
  }

  /** Sends an analytics event when the maximum quantity is reached. */
  fun handleMaxQuantityReached() {
    startMyCartAnalyticsHelper.apply {
      sendMaxQuantityReachedAnalytics(isCartEnabled = isCartEnabled(), basketID = getBasketID())
    }
  }

  /** Get the basketID for the current StartMyCart experience. */
  fun getBasketID() = cartHelper.getBasketId(BasketType.FULFILLABLE)

  // The type parameter must implement both the view-coupon and load-coupon scopes; a fresh
  // CouponAnalytics is passed on every call.
  fun <T> sendCouponAnalyticsScenario(
    analyticsScope: T,
    productCouponAnalyticAction: ProductCouponAnalyticAction,
    cartProduct: CartProduct,
    productAnalytic: ProductAnalytic,
    itemIndex: Int
  ) where
  T : AnalyticsScopeWithViewCoupon,
  T : AnalyticsScopeWithLoadCoupon {
    productCouponAnalyticActionManager.sendAnalyticEvent(
      analyticsScope,
      productCouponAnalyticAction,
      cartProduct,
      productAnalytic,
      CouponAnalytics(),
      itemIndex
    )
  }

  // Suspends, so it must be called from a coroutine.
  suspend fun shouldListBeCreated(itemAction: ItemAction) =
    startMyCartHelper.shouldListBeCreated(itemAction)

  // Annotated for worker threads; calling it from the main thread breaks that contract.
  @WorkerThread
  fun shouldDefaultListBeCreated(itemAction: ItemAction) =
    startMyCartHelper.shouldDefaultListBeCreated(itemAction)

  // The flag picks three matching values: the page enum, the lowercase page label and the
  // component that carries the adapter position.
  fun sendViewProductEvent(
    enrichedProduct: CartProduct,
    adapterPosition: Int,
    modalityType: ModalityType?,
    mFromShoppingList: Boolean
  ) {
    val pageName: AppPageName
    val pageNameString: String

    if (mFromShoppingList) {
      pageName = AppPageName.ProductsStartMyList
      pageNameString = "start my list"
    } else {
      pageName = AppPageName.ProductsStartMyCart
      pageNameString = "start my cart"
    }

    val component: ViewProductComponent =
      if (mFromShoppingList) {
        ViewProductComponent.StartMyList(adapterPosition)
      } else {
        ViewProductComponent.StartMyCart(adapterPosition)
      }

    // The position is passed both as its own argument and inside the component.
    telemeter.record(
      ViewProductAnalyticsEvent.ViewProductEvent(
        enrichedProduct,
        modalityType,
        pageNameString,
        adapterPosition,
        pageName,
        component
      )
    )
  }

  fun sendAddToCartEvent(
    isFromShoppingList: Boolean,
    cartProduct: CartProduct,
    basketId: String,
    filterChoices: List<String>?,
    filterOptions: List<String>?,
    itemIndex: Long,
    isInitialAdd: Boolean,
    numberOfUnits: Int,
    activeModality: ModalityType,
    productModality: ModalityType,
    fulfillmentBasketIDType: FulfillmentBasketIDType
  ) {
    // Component and page names come from the helper functions below via the same flag;
    // isFavoriteProduct is fixed to true for every add from this screen.
    val event =
      SavingsAddToCartEvent(
        componentName = getAddToCartComponentName(isFromShoppingList),
        appPageName = getAppPageName(isFromShoppingList),
        analyticsPageName = getScenarioPageName(isFromShoppingList),
        product = cartProduct,
        basketID = basketId,
        filterChoices = filterChoices,
        filterOptions = filterOptions,
        itemIndex = itemIndex,
        initialAdd = isInitialAdd,
        numberOfUnits = numberOfUnits,
        activeModality = activeModality,
        productModality = productModality,
        fulfillmentBasketIDType = fulfillmentBasketIDType,
        isFavoriteProduct = true
      )

    telemeter.record(event)
  }

  fun sendAddToListEvent(
    mFromShoppingList: Boolean,
    cartProduct: CartProduct,
    result: ProductAddResult,
    adapterPos: Int
  ) {
    // The component name string and the component enum are chosen separately from the same flag,
    // so they must stay in step.
    val event =
      SavingsAddToListEvent(
        componentName =
          if (mFromShoppingList) {
            AddToListComponentName.StartMyList.value
          } else {
            AddToListComponentName.StartMyCart.value
          },
        appPageName = getScenarioPageName(mFromShoppingList).getAppPageName(),
        pageName = getScenarioPageName(mFromShoppingList),
        addToListEvent = AddToListEvent.AddToList,
        addToListComponentName =
          if (mFromShoppingList) {
            AddToListComponentName.StartMyList
          } else {
            AddToListComponentName.StartMyCart
          },
        itemIndex = (adapterPos + 1).toLong(),
        weeklyAd = null,
        addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
        productsV0 =
          listOf(
            cartProduct.toLegacyAnalyticsAddToListProduct(
              result.initialAdd,
              result.modalityType,
              quantity = 1
            )
          ),
        productsV1 =
          listOf(
            cartProduct.toAnalyticsAddToListProduct(
              result.initialAdd,
              quantity = 1,
              activeModality = result.modalityType
            )
          ),
        numberOfLists = result.numberOfLists,
        addToListCoupons = cartProduct.getAnalyticsLegacyAddToListCoupons()
      )

    telemeter.record(event)
  }

  // Uses the scenario component and page names, not the ones chosen by getAddToCartComponentName.
  fun maxQuantityReachedAnalytic(fromShoppingList: Boolean) {
    val event =
      MaxQuantityReachedEvent(
        componentName = getScenarioComponentName(fromShoppingList),
        pageName = getScenarioPageName(fromShoppingList)
      )

    telemeter.record(event)
  }

  // Returns the same mapping as getScenarioComponentName.
  fun getAddToCartComponentName(isFromShoppingList: Boolean): ComponentName =
    if (isFromShoppingList) ComponentName.StartMyList else ComponentName.StartMyCart

  fun getScenarioComponentName(isFromShoppingList: Boolean): ComponentName =
    if (isFromShoppingList) ComponentName.StartMyList else ComponentName.StartMyCart

  // Both results are HomePages entries; sendAddToListEvent also derives its app page name from
  // this result.
  fun getScenarioPageName(isFromShoppingList: Boolean): AnalyticsPageName {
    return if (isFromShoppingList) {
      AnalyticsPageName.HomePages.StartMyList
    } else {
      AnalyticsPageName.HomePages.StartMyCart
    }
  }

  // Same mapping as the branch in sendViewProductEvent, but as a function.
  fun getAppPageName(isFromShoppingList: Boolean): AppPageName =
    if (isFromShoppingList) AppPageName.ProductsStartMyList else AppPageName.ProductsStartMyCart

  // Maps the flag to a ShopAllItemsPage scope that serves as the espot analytics scope.
  fun getScenarioScope(isFromShoppingList: Boolean): AnalyticsScopeWithEspots =
    if (isFromShoppingList) ShopAllItemsPage.StartMyList else ShopAllItemsPage.StartMyCart

  // Despite the name, returns an espot analytics scope rather than a page name.
  fun getPageName(isFromShoppingList: Boolean): ESpotAnalyticsScope =
    if (isFromShoppingList) ESpotAnalyticsScope.StartMyList else ESpotAnalyticsScope.StartMyCart

  // Reads the toggle on every call, so its value can change between calls.
  fun isShoppableToaEnabled() = configurationManager.getConfiguration(ShoppableToaToggle).isEnabled
}
