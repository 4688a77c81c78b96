/*
 * Shows the auto rotator's items as a horizontal pager that moves to the next page every five
 * seconds, wrapping to the first page after the last, with a pause/play icon and a page indicator
 * below it. Two LaunchedEffect blocks are keyed on the pager's current page and share remembered
 * state. The rotation effect clears fromSwipe just before it animates, so the tracking effect can
 * tell its own page changes from user swipes and records a navigation event only for swipes. A
 * pause/play click records its own event and then flips shouldRotate, which removes or restores
 * the rotation effect. A private preview builds three identical hero assets with fake registries
 * to display the view.
 */
package com.taltelin.amp.autorotator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.taltelin.amp.analytics.AmpAnalyticEvent
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.assets.text.TextViewBuilder
import com.taltelin.amp.autorotator.AutoRotatorKeys.currentPage
import com.taltelin.amp.autorotator.AutoRotatorKeys.isRotating
import com.taltelin.amp.extensions.buildView
import com.taltelin.amp.hero.Hero
import com.taltelin.amp.hero.HeroViewBuilder
import com.taltelin.amp.image.imageset.Image
import com.taltelin.amp.image.imageset.ImageSet
import com.taltelin.amp.image.imageset.ImageSetViewBuilder
import com.taltelin.amp.image.imageset.Target
import com.taltelin.amp.providers.UrlNavigator
import com.taltelin.amp.registry.AmpConfigurationImplTest
import com.taltelin.amp.registry.AssetRegistry
import com.taltelin.amp.registry.EmptyRegistrar
import com.taltelin.amp.registry.imageBaseUrlProvider
import com.taltelin.amp.registry.navigatorProvider
import com.taltelin.amp.registry.viewBuilderProvider
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.ViewBuildingContext
import com.taltelin.amp.registry.common.ViewBuildingContextFake
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait time on each page. Every page change restarts the wait, so a manual swipe also gives the
 * new page the full five seconds.
 */
const val AutoRotationDelayInMilliSeconds: Long = 5000

@Composable
fun AutoRotatorView(
    autoRotator: AutoRotator,
    modifier: Modifier,
    viewBuildingContext: ViewBuildingContext
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // While this is false the rotation effect leaves composition, which cancels any pending
        // delay.
        var shouldRotate by remember { mutableStateOf(true) }
        // Starts false, so the tracking effect's first run at the initial page records nothing and
        // only sets it true.
        var fromSwipe by remember { mutableStateOf(false) }
        // The last page the tracking effect saw. swipeEvent compares it with the new page to
        // choose "next" or "previous".
        var previousIndex by remember { mutableStateOf(0) }
        val pagerState = rememberPagerState()

        if (shouldRotate) {
            // Keyed on currentPage, so each page change cancels this block and starts a new delay
            // for the new page.
            LaunchedEffect(pagerState.currentPage) {
                delay(AutoRotationDelayInMilliSeconds)
                launch {
                    // With three items the pages go 0 to 1, 1 to 2, then 2 back to 0, because 2 is
                    // not below pageCount - 1.
                    val nextPage = if (pagerState.currentPage < (pagerState.pageCount - 1)) pagerState.currentPage + 1 else 0
                    //since user is not swiping manually here, firing auto roatation, notify it
                    fromSwipe = false
                    // The resulting page change restarts both effects. The tracking effect sees
                    // fromSwipe false and does not treat the move as a swipe.
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }

        LaunchedEffect(pagerState.currentPage) {
            // A page change not preceded by the rotation effect counts as a user swipe. Otherwise
            // the flag is re-armed, so the next change counts as a swipe unless rotation clears
            // the flag again.
            if(fromSwipe){
                swipeEvent(autoRotator, previousIndex, pagerState.currentPage, viewBuildingContext)
            } else {
                fromSwipe = true
            }
            // Updated on every page change, automatic or swiped, so the next comparison starts
            // from the page just shown.
            previousIndex = pagerState.currentPage
        }

        val autoRotatorSize = autoRotator.rotatorItems.size

        // The page count comes from rotatorItems. Each page builds its item through the current
        // viewBuilderProvider and passes its position under "child index".
        HorizontalPager(
            count = autoRotatorSize,
            modifier = Modifier
                .testTag("AUTO_ROTATOR_PAGER")
                .semantics {
                    // Exposes the current page through the AutoRotatorKeys semantics key, so a
                    // test can read it by tag.
                    currentPage = pagerState.currentPage
                },
            state = pagerState
        ) { index ->
            autoRotator.rotatorItems[index].buildView(
                viewBuilderProvider.current,
                modifier,
                mapOf("child index" to index)
            )
        }

        Row(
            modifier = Modifier
                .background(KdsTheme.colors.appBackground)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            val rotateModifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
                .clickable {
                    // The event is recorded before the toggle, so its action names the state being
                    // left: "pause" while rotating, "play" while paused.
                    pausePlayClickEvent(
                        autoRotator,
                        if (shouldRotate) "pause" else "play",
                        pagerState.currentPage,
                        viewBuildingContext
                    )
                    shouldRotate = !shouldRotate
                }
                .semantics {
                    // Publishes the rotating state in semantics next to the test tag.
                    isRotating = shouldRotate
                }
                .testTag("AUTO_ROTATOR_PAUSE_PLAY_ICON")
            // The icon shows the action a tap performs: pause while rotating, play while stopped.
            if (shouldRotate) {
                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_pause),
                    contentDescription = stringResource(id = R.string.pause_content_description),
                    modifier = rotateModifier,
                    tint = KdsTheme.colors.brandMoreProminent
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_play),
                    contentDescription = stringResource(id = R.string.play_content_description),
                    modifier = rotateModifier,
                    tint = KdsTheme.colors.brandMoreProminent
                )
            }
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .align(Alignment.CenterVertically),
                activeColor = KdsTheme.colors.brandMoreProminent,
                inactiveColor = KdsTheme.colors.neutralMoreSubtle,
                indicatorWidth = 10.dp,
                spacing = 8.dp
            )
        }
    }
}

/**
 * The analytics index is 1-based. A swipe from page 0 to page 1 records action "next" with index
 * 1. A move from a higher page to a lower one, including 2 to 0, records "previous".
 */
private fun swipeEvent(autoRotator: AutoRotator, previousIndex: Int, currentIndex: Int, viewBuildingContext: ViewBuildingContext){
    viewBuildingContext.telemeter.record(
        AmpAnalyticEvent(
            listOf(AmpNavigationFacet(
                analyticsTitle = autoRotator.analyticsTitle,
                myAction = if (previousIndex < currentIndex) "next" else "previous",
                navigationSource = autoRotator.analyticsNavigationSource,
                analyticsContext = viewBuildingContext.analyticsContext.copy(index = previousIndex + 1),
                destination = null
            ))
        )
    )
}

/**
 * Records the same kind of navigation facet as swipeEvent, but the action is the given name and
 * the index is the current page plus one.
 */
private fun pausePlayClickEvent(autoRotator: AutoRotator, name: String, currentIndex: Int, viewBuildingContext: ViewBuildingContext){
    viewBuildingContext.telemeter.record(
        AmpAnalyticEvent(
            listOf(AmpNavigationFacet(
                analyticsTitle = autoRotator.analyticsTitle,
                myAction = name,
                navigationSource = autoRotator.analyticsNavigationSource,
                analyticsContext = viewBuildingContext.analyticsContext.copy(index = currentIndex + 1),
                destination = null
            ))
        )
    )
}

/**
 * Composes the view with three pages of sample content and fake wiring for display only.
 */
@Composable
private fun PreviewRotator() {
    val imageSet = DynamicAsset(
        ImageSet.schema,
        ImageSet(
            listOf(
                Image(
                    526,
                    304,
                    "imageset_6_e-spots_snackmix-desktop-1550258906127.png",
                    Target.MOBILE,
                    ".png",
                    "/content/v2/binary/image/brand/sample-seasonal-promotion/imageset_6_e-spots_snackmix-desktop-1550258906127.png"
                )
            )
        )
    )
    val hero = DynamicAsset(
        Hero.schema,
        Hero(
            header = Hero.Header("Header"),
            imageSet = imageSet,
            altText = "Alt Text",
            cta = null,
            analyticsTitle = "analytics",
            fullWidthHeader = true,
            fullWidthSubtext = false
        )
    )
    // The same hero asset appears three times, so the pager has three pages and the indicator
    // shows three dots.
    val autoRotator =
        AutoRotator(listOf(hero, hero, hero))
    // The registry can build hero, image set and text assets. A hero page uses the image set and
    // text builders for its parts.
    val registrar = EmptyRegistrar {
        register(HeroViewBuilder())
        register(ImageSetViewBuilder())
        register(TextViewBuilder())
    }
    val configuration = AmpConfigurationImplTest()
    val viewBuildingContext = ViewBuildingContextFake()
    // Supplies the composition locals the view and its pages read. Each page is built through
    // viewBuilderProvider.
    CompositionLocalProvider(
        viewBuilderProvider provides AssetRegistry(registrar, configuration, viewBuildingContext),
        navigatorProvider provides UrlNavigator.buildDefaultUrlNavigation("", ""),
        imageBaseUrlProvider provides "https:///www.grocer.example"
    ) {
        KdsTheme {
            // Passes the registry's own context, so pause/play and swipe events are recorded by
            // that fake context's telemeter.
            AutoRotatorView(autoRotator, Modifier, viewBuilderProvider.current.viewBuildingContext)
        }
    }
}
