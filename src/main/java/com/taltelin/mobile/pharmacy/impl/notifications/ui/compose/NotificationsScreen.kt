/*
 * Draws the pharmacy notifications screen in Jetpack Compose purely from the view state and
 * callback it is given, holding no state of its own. NotificationScreen picks one of three views:
 * a centred spinner while loading, the list on success, and an empty-state message otherwise. The
 * list is one flat sequence in which patient-name headers and notification cards are interleaved.
 * The showHeaderCorner and showFooterCorner flags on each card decide whether its top and bottom
 * corners are rounded. A card shows a success or warning icon and its message, and only when a
 * tracking URL exists, a clickable link that hands the URL and analytics position back to the
 * caller.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.NotificationsViewState
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.NotificationsViewState.Loading
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.NotificationsViewState.Success
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.UserNotificationWrapper
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.UserNotificationWrapper.NotificationItemWrapper
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.UserNotificationWrapper.NotificationPatientInfo

/**
 * Screen entry for displaying the notifications content
 */
@Composable
internal fun NotificationScreen(
    state: NotificationsViewState,
    onTrackingUrlClick: (String, Int) -> Unit,
) {
    // Loading is matched by equality and Success by type, so every other state falls through to
    // the empty message.
    when (state) {
        Loading -> LoadNotifications()
        is Success -> ShowNotifications(state.notificationList, onTrackingUrlClick)
        else -> ShowEmptyNotificationsState()
    }
}

/**
 * The Box has no size modifier, so it wraps the text and the centring acts only within that
 * wrapped size.
 */
@Composable
private fun ShowEmptyNotificationsState() =
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.notification_dashboard_no_notifications_new),
            style = KdsTheme.typography.headerSmall
        )
    }

/**
 * The Box fills the screen, and the spinner overrides the TopStart default with its own
 * align(Center).
 */
@Composable
private fun LoadNotifications() = Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart
) {
    CircularProgressIndicator(
        modifier = Modifier
            .align(Alignment.Center)
            .size(40.dp),
        color = KdsTheme.colors.brandMoreProminent
    )
}

@Composable
private fun ShowNotifications(
    notifications: List<UserNotificationWrapper>,
    onTrackingUrlClick: (String, Int) -> Unit
) {
    // The subtle neutral background sits behind the whole list, so the cards stand out against it.
    return Box(
        modifier = Modifier.background(color = KdsTheme.colors.neutralMostSubtle),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
        ) {
            // Items are produced by index over the list. A Success with an empty list therefore
            // shows an empty column, not the empty-state message.
            items(notifications.size) { index ->
                val notification = notifications[index]

                // Any wrapper that is neither a patient header nor a notification item renders
                // nothing in its slot.
                if (notification is NotificationPatientInfo) {
                    NotificationHeader(notification)
                } else if (notification is NotificationItemWrapper) {
                    NotificationCard(notification, onTrackingUrlClick)
                }
            }
        }
    }
}

/**
 * The 8dp spacer after the name separates the header from the cards that follow it.
 */
@Composable
internal fun NotificationHeader(patientItem: NotificationPatientInfo) {
    Text(
        text = patientItem.patientName,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        fontWeight = FontWeight.SemiBold,
        style = KdsTheme.typography.headerSmall,
    )
    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
internal fun NotificationCard(
    notification: NotificationItemWrapper,
    onTrackingUrlClick: (String, Int) -> Unit
) {
    // The notification type alone chooses between the success and warning icon and tint below.
    val showSuccess = notification.item.notificationType.showSuccess
    // The arguments are topStart, topEnd, bottomEnd and bottomStart. With showHeaderCorner true
    // and showFooterCorner false they give 8, 8, 0, 0, rounding only the top edge. With both flags
    // true the card is fully rounded.
    val corner = RoundedCornerShape(
        if (notification.showHeaderCorner) 8.dp else 0.dp,
        if (notification.showHeaderCorner) 8.dp else 0.dp,
        if (notification.showFooterCorner) 8.dp else 0.dp,
        if (notification.showFooterCorner) 8.dp else 0.dp
    )

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = corner,
        elevation = 8.dp,
    ) {
        ConstraintLayout {
            // All five references are created on every composition, even when no tracking link is
            // drawn.
            val (itemLogo, itemMessage, trackerLink, externalIcon, divider) = createRefs()

            val icon = painterResource(
                id = if (showSuccess) {
                    R.drawable.kds_icons_success
                } else {
                    R.drawable.kds_icons_warning
                }
            )

            val iconColor = if (showSuccess) {
                KdsTheme.colors.positiveLessProminent
            } else {
                KdsTheme.colors.calloutLessProminent
            }

            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(itemLogo) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 8.dp)
                    }
                    .size(32.dp),
                tint = iconColor
            )

            Text(
                text = notification.item.message,
                modifier = Modifier.constrainAs(itemMessage) {
                    // Both ends are linked, and width uses fillToConstraints, so long messages
                    // wrap between the icon and the card's right margin.
                    start.linkTo(itemLogo.end, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // Linking both top and bottom to the icon centres the message vertically on
                    // the icon.
                    top.linkTo(itemLogo.top)
                    bottom.linkTo(itemLogo.bottom)

                    width = Dimension.fillToConstraints
                },
                style = KdsTheme.typography.bodySmall
            )

            // Copying the URL into a local value lets the compiler treat it as non-null inside the
            // click lambda below.
            val trackingUrl = notification.item.trackingUrl
            if (trackingUrl != null) {
                val trackText =
                    stringResource(R.string.pharmacy_prescription_history_track_package_text)
                Text(
                    text = trackText,
                    modifier = Modifier
                        .constrainAs(trackerLink) {
                            // The link starts at the message's left edge, so it lines up with the
                            // message text rather than the icon.
                            start.linkTo(itemMessage.start)
                            top.linkTo(itemMessage.bottom, margin = 8.dp)
                        }
                        .clickable {
                            // The screen does not open the URL itself; it passes the URL and the
                            // item's analytics position to the caller.
                            onTrackingUrlClick(
                                trackingUrl,
                                notification.analyticsPosition,
                            )
                        },
                    color = KdsTheme.colors.accentLessProminent,
                    style = KdsTheme.typography.bodySmall,
                )

                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_external),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(externalIcon) {
                            // The external-link icon sits 4dp after the link text and shares its
                            // top edge.
                            start.linkTo(trackerLink.end, margin = 4.dp)
                            top.linkTo(trackerLink.top)
                        }
                        .size(20.dp),
                    tint = KdsTheme.colors.accentLessProminent
                )
            }

            // The divider sits below whichever of the icon, message or tracking link ends lowest
            val barrier = createBottomBarrier(itemLogo, itemMessage, trackerLink, margin = 8.dp)
            // The divider spans the full card width, is pinned to the card bottom and starts 4dp
            // below the barrier. This keeps it clear of the tallest content.
            TabRowDefaults.Divider(
                Modifier.constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(barrier, margin = 4.dp)
                },
                thickness = 1.dp
            )
        }
    }
}
