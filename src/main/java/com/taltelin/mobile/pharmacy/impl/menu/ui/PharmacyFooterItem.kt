/*
 * Describes the pharmacy menu footer links and picks which ones to show for the current sign-in
 * state and banner flag. Each entry holds an optional header, the display text, an optional
 * external link, an icon flag, two visibility flags and a sort position. getFooterItems keeps the
 * entries whose flags fit the arguments and sorts them by order. The result is the ordered list of
 * footer items to render.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * This enum provides the metadata related to pharmacy menu footer items.
 */

enum class PharmacyFooterItem(
    val header: StringResult?,
    val displayText: StringResult,
    val externalLink: StringResult? = null,
    val showExternalIcon: Boolean = false,
    val showOnlyInUnAuthorizedState: Boolean = false,
    val hide: Boolean = false,
    val order: Int
) {
    /**
     * Passes the filter only through its first clause, so only signed-out users see it.
     */
    HowToSignUp(
        null,
        Resource(R.string.pharmacy_home_how_to_sign_up),
        Resource(R.string.faq_pharmacy_url_mobile_account_setup),
        showExternalIcon = true,
        showOnlyInUnAuthorizedState = true,
        hide = false,
        order = 0
    ),
    HowToPayOnline(
        null,
        Resource(R.string.pharmacy_home_how_to_pay),
        Resource(R.string.faq_pharmacy_url_how_to_pay_online),
        showExternalIcon = true,
        showOnlyInUnAuthorizedState = false,
        hide = false,
        order = 1
    ),
    FAQ(
        Resource(R.string.pharmacy_footer_questions_text),
        Resource(R.string.faq_footer_link),
        null,
        showExternalIcon = false,
        showOnlyInUnAuthorizedState = false,
        hide = false,
        order = 2
    ),
    CustomerService(
        Resource(R.string.customer_service_text),
        Resource(R.string.customer_service_link),
        null,
        showExternalIcon = false,
        showOnlyInUnAuthorizedState = false,
        hide = false,
        order = 3
    ),
    /**
     * hide is true, so only the third filter clause can keep this entry, and only when isHTBanner
     * is false.
     */
    Feedback(
        Resource(R.string.app_feedback_text),
        Resource(R.string.app_feedback_text2),
        null,
        showExternalIcon = false,
        showOnlyInUnAuthorizedState = false,
        hide = true,
        order = 4
    ),
    HIPAANoticeOfPrivacyPractice(
        null,
        Resource(R.string.hipaa_notice_of_privacy_practice_text),
        Resource(R.string.hipaa_notice_of_privacy_practice_url),
        showExternalIcon = true,
        showOnlyInUnAuthorizedState = false,
        hide = false,
        order = 5
    );

    companion object {
        /**
         * An entry stays if it is signed-out only and the user is signed out, or if it is neither
         * signed-out only nor hidden, or if it is hidden and isHTBanner is false. The third clause
         * ignores showOnlyInUnAuthorizedState. With authorizedUser=true and isHTBanner=true the
         * list is HowToPayOnline, FAQ, CustomerService, HIPAANoticeOfPrivacyPractice. With both
         * false, all six entries come back. The list is sorted by order, not by declaration order.
         */
        fun getFooterItems(authorizedUser: Boolean, isHTBanner: Boolean): List<PharmacyFooterItem> {
            return values()
                .filter { (it.showOnlyInUnAuthorizedState && !authorizedUser) || (!it.showOnlyInUnAuthorizedState && !it.hide) || (it.hide && !isHTBanner) }
                .sortedBy { it.order }
                .toList()
        }
    }
}
