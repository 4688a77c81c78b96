/*
 * Renders the pharmacy menu as one rounded card that lists each item as a row with an icon, a
 * title and an optional external-link icon, with dividers between rows. A tap flows from the
 * private row composable, which passes up the item and its resolved title, to a lambda in the
 * public composable that picks what to do for that item. Most items report analytics with the
 * title and list position, then start an activity built from the composition's context. The
 * add-patient item instead hands a URL from resources to bannerizeUrl and starts nothing.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuItem
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsActivity
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity

/**
 * Rows are drawn in the order of items, and that order gives the index reported to both callbacks.
 * isGuestFlow matters only for the add-or-transfer prescription destination.
 */
@Suppress("LongMethod", "ComplexMethod")
@Composable
fun PharmacyMenuItemComponent(
    items: List<PharmacyMenuItem>,
    isGuestFlow: Boolean,
    handleNavigationAnalytics: (link: String, index: Int) -> Unit,
    bannerizeUrl: (String, Int, String) -> Unit
) {
    // The same context builds every intent, starts it, and reads the banner URL string, so all
    // three happen in the host of this composition.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card has padding only at the start, top and bottom. Each row adds its own end
        // padding of 16dp, so row content stops 16dp short of the card edge, while dividers run to
        // the edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = KdsTheme.colors.cardBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index is the item's position in items, not a fixed id, so reordering the list
            // changes the positions reported to analytics and bannerizeUrl.
            items.forEachIndexed { index, item ->
                PharmacyMenuItem(
                    item = item,
                    pharmacyMenuItemClicked = { menuItem, usageContext ->
                        var intent: Intent? = null
                        when (menuItem) {
                            // In every activity branch the analytics callback runs before the
                            // intent is built and started, so the event is recorded even if
                            // starting the activity fails.
                            PharmacyMenuItem.PrescriptionStatus -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = RxTrackerActivity.buildForStatus(context)
                            }
                            PharmacyMenuItem.NewRefills -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = RefillsActivity.build(context)
                            }
                            PharmacyMenuItem.NewPrescriptionHistory -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent =
                                    PrescriptionHistoryActivity.build(context)
                            }
                            PharmacyMenuItem.NewFindPharmacy -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent =
                                    PharmacyLocatorActivity.buildForListing(context)
                            }
                            PharmacyMenuItem.NewPatientProfile -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = PatientProfileActivity.build(context)
                            }
                            PharmacyMenuItem.NewNotifications -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = NotificationsActivity.build(context)
                            }
                            PharmacyMenuItem.NewGuestRefills -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = GuestRefillActivity.build(context)
                            }
                            PharmacyMenuItem.NewAutoRefill -> {
                                handleNavigationAnalytics(usageContext, index)
                                intent = AutoRefillActivity.build(context)
                            }
                            PharmacyMenuItem.NewAddOrTransferPrescription -> {
                                handleNavigationAnalytics(usageContext, index)
                                // This is the only destination that receives isGuestFlow.
                                intent = AddPrescriptionActivity.build(context, isGuestFlow)
                            }
                            // This branch leaves intent null, so no activity is started, and
                            // handleNavigationAnalytics is not called. bannerizeUrl gets the
                            // title, the index and the URL instead.
                            PharmacyMenuItem.AddPatient -> {
                                bannerizeUrl(
                                    usageContext,
                                    index,
                                    context.getString(R.string.pharmacy_banner_add_a_patient_url)
                                )
                            }
                        }

                        intent?.let { context.startActivity(intent) }
                    }
                )

                // A divider is drawn only between rows. With three items, dividers follow indexes
                // 0 and 1 and none follows index 2. Its 48dp start inset equals the 32dp icon plus
                // the title's 16dp leading padding, so the line starts under the title text.
                if (index != items.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .padding(start = 48.dp, top = 8.dp, bottom = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * The whole row is clickable, not just the icon or the title, and the click reports the item
 * together with its resolved title.
 */
@Composable
private fun PharmacyMenuItem(
    item: PharmacyMenuItem,
    pharmacyMenuItemClicked: (PharmacyMenuItem, String) -> Unit
) {
    // The resolved title serves as the icon's content description and is also the usageContext
    // string passed up. As a result, analytics and bannerizeUrl receive the displayed, localized
    // title text.
    val logoContentDescription = stringResult(result = item.title)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .clickable {
                pharmacyMenuItemClicked.invoke(item, logoContentDescription)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = item.logoRes),
            contentDescription = logoContentDescription,
            modifier = Modifier.size(32.dp),
            tint = KdsTheme.colors.accentMoreProminent
        )

        // weight(1f) gives the title all the width the icons leave free, which pushes the optional
        // external icon to the row's end.
        Text(
            text = stringResult(result = item.title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            style = KdsTheme.typography.bodyLarge
        )

        // The external-link icon is added only when the item asks for it, and it carries its own
        // content description for accessibility.
        if (item.showExternalLogo) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_external),
                contentDescription = stringResource(R.string.external_link_icon),
                modifier = Modifier.size(24.dp),
                tint = KdsTheme.colors.accentMoreProminent
            )
        }
    }
}
