/*
 * Renders a horizontally scrolling row of product and ad cards whose content comes from a
 * ProductCarouselViewModel. ProductCarouselList obtains the view model and collects its view
 * state. It also asks the view model to build the carousel and wires navigation and analytics
 * callbacks. HandleProductCarouselState draws nothing for Hide and passes the Success list to
 * ShowProductCarouselList. That list is the SnapshotStateList held by the Success state. Card
 * callbacks write the updated item back into it before forwarding the event, so the row recomposes
 * at once. Ads that fail remove themselves from the same list.
 */
package com.taltelin.mobile.productcarousel.builder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcarousel.ui.compose.ProductCarouselCard
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIType

/**
 * Entry point for one carousel: the view model is chosen by `key`, and stepper events go either to
 * the caller's listener or to the view model.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun ProductCarouselList(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    productsList: List<String>,
    configuration: ProductCarouselConfiguration,
    analyticsWrapper: ProductCarouselAnalyticsWrapper,
    navigationHelper: ProductCarouselNavigationHelper,
    key: String,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp),
    carouselCardStepperActionListener: CarouselCardStepperActionListener? = null
) {
    // The instance is scoped to viewModelStoreOwner plus key, so two carousels under one owner
    // need different keys to keep separate state; equal keys share one view model.
    val productCarouselViewModel = viewModel<ProductCarouselViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = viewModelFactory
    )
    // Each new value emitted by viewState triggers recomposition of the state handler below.
    val viewState by productCarouselViewModel.viewState.collectAsState()
    // Captured here because the click lambdas run outside composition and cannot read LocalContext
    // themselves.
    val context = LocalContext.current
    HandleProductCarouselState(
        state = viewState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        viewModelFactory = viewModelFactory,
        viewModelStoreOwner = viewModelStoreOwner,
        badgeClicked = productCarouselViewModel::addToListFromBadge,
        onStepperQuantityChange = carouselCardStepperActionListener?.let {
            // A supplied listener replaces the view model's updateQuantity entirely, so only one
            // of the two ever receives stepper changes.
            carouselCardStepperActionListener::onCarouselItemAction
        } ?: productCarouselViewModel::updateQuantity,
        viewProduct = { upc, position ->
            productCarouselViewModel.fireViewProductAnalytics(upc, position)
            context.startActivity(
                navigationHelper.getProductDetailsIntent(
                    context,
                    upc,
                    configuration.modalityType,
                    configuration.isFromModify,
                    analyticsWrapper.searchInfo,
                    analyticsWrapper.orderId
                )
            )
        },
        navigateToSignIn = {
            productCarouselViewModel.fireStartSignInAnalytics()
            context.startActivity(navigationHelper.getSignInIntent(context))
        }
    )

    // Read during composition so the effect below can tie building to this screen's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts only when productsList or the modality type changes. A change to other
    // configuration fields or to analyticsWrapper alone does not rebuild the carousel.
    LaunchedEffect(productsList, configuration.modalityType) {
        // The block runs each time the lifecycle reaches STARTED and is cancelled when it drops
        // below. Returning from the details or sign-in activity started above therefore runs the
        // build again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Arguments come from the composition in which the effect was launched.
            productCarouselViewModel.buildProductCarousels(
                productsUpc = productsList,
                configuration = configuration,
                analyticsWrapper = analyticsWrapper
            )
        }
    }
}

/**
 * Maps the view state to UI and adds no state of its own; every callback is passed through
 * unchanged.
 */
@Suppress("LongParameterList")
@Composable
fun HandleProductCarouselState(
    state: ProductCarouselViewModel.ViewState,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    badgeClicked: (quantity: Int, upc: String, position: Int) -> Unit,
    onStepperQuantityChange: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        kdsStepperAction: KdsStepperAction,
        position: Int
    ) -> Unit,
    viewProduct: (upc: String, lazyRowPosition: Int) -> Unit,
    navigateToSignIn: () -> Unit
) {
    // Hide emits no composable, so the carousel takes no space in its parent.
    when (state) {
        ProductCarouselViewModel.ViewState.Hide -> { /* do nothing */ }

        is ProductCarouselViewModel.ViewState.Success -> {
            // The list is handed on by reference, so edits made by the cards change the list
            // inside this Success state.
            ShowProductCarouselList(
                productCarouselList = state.productCarouselList,
                contentPadding = contentPadding,
                horizontalArrangement = horizontalArrangement,
                viewModelFactory = viewModelFactory,
                viewModelStoreOwner = viewModelStoreOwner,
                badgeClicked = badgeClicked,
                onStepperQuantityChange = onStepperQuantityChange,
                viewProduct = viewProduct,
                navigateToSignIn = navigateToSignIn
            )
        }
    }
}

/**
 * Draws each item by its type; product card callbacks update the shared list first, then notify
 * the caller with the item's position.
 */
@Composable
fun ShowProductCarouselList(
    productCarouselList: SnapshotStateList<ProductCarouselUIType>,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    badgeClicked: (quantity: Int, upc: String, position: Int) -> Unit,
    onStepperQuantityChange: (
        quantity: Int,
        action: ProductCarouselAction,
        upc: String,
        kdsStepperAction: KdsStepperAction,
        position: Int
    ) -> Unit,
    viewProduct: (upc: String, lazyRowPosition: Int) -> Unit,
    navigateToSignIn: () -> Unit
) {
    // The remembered state keeps the scroll position across recompositions, for example after a
    // quantity change replaces an item.
    LazyRow(
        state = rememberLazyListState(),
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        // Keying by lazyRowKey keeps each item's composition attached to that item when an ad is
        // removed and later items shift left. LazyRow requires these keys to be unique within the
        // list.
        itemsIndexed(
            items = productCarouselList,
            key = { _, item ->
                item.lazyRowKey
            }
        ) { index, item ->
            when (item) {
                is ProductCarouselUIType.Ad -> {
                    // When the ad fails, its item is removed from the list. Every later item's
                    // index drops by one, and the row recomposes without the ad.
                    ToaCardInScrollable(
                        viewModelStoreOwner = viewModelStoreOwner,
                        viewModelFactory = viewModelFactory,
                        toa = item.toa,
                        toaAnalyticsScope = item.toaAnalyticsScope,
                        onToaFailed = {
                            productCarouselList.remove(item)
                        },
                        scrollableSize = item::scrollableSize,
                        modifier = Modifier.height(item.cardHeight.dp)
                    )
                }
                is ProductCarouselUIType.Product -> {
                    // Both quantity callbacks read the element currently at `index` rather than
                    // the captured item, then store a new Product built from its updated wrapper.
                    // For example, a stepper move to 2 on the item at index 3 first replaces
                    // element 3 with a copy holding quantity 2. Only then is the caller told (2,
                    // action, upc, stepper action, 3). The action and upc passed on come from
                    // `item` as it was at composition.
                    ProductCarouselCard(
                        productCarouselUIWrapper = item.productUIWrapper,
                        badgeClicked = { updatedQuantity ->
                            val carouselItem = productCarouselList[index] as ProductCarouselUIType.Product
                            productCarouselList[index] = ProductCarouselUIType.Product(
                                carouselItem.productUIWrapper.updateBadgeQuantity(updatedQuantity)
                            )

                            badgeClicked.invoke(
                                updatedQuantity,
                                item.productUIWrapper.productCarouselWrapper.upc,
                                index
                            )
                        },
                        onStepperQuantityChange = { updatedQuantity, kdsStepperAction ->
                            val carouselItem = productCarouselList[index] as ProductCarouselUIType.Product
                            productCarouselList[index] = ProductCarouselUIType.Product(
                                carouselItem.productUIWrapper.updateStepperQuantity(
                                    updatedQuantity
                                )
                            )

                            onStepperQuantityChange.invoke(
                                updatedQuantity,
                                item.productUIWrapper.actionButton,
                                item.productUIWrapper.productCarouselWrapper.upc,
                                kdsStepperAction,
                                index
                            )
                        },
                        productSelected = { upc ->
                            viewProduct.invoke(upc, index)
                        },
                        navigateToSignIn = navigateToSignIn
                    )
                }
                else -> {}
            }
        }
    }
}
