package com.taltelin.mobile.membership.network.model.content

/** One membership benefit as the content service describes it: its texts, icon and call to action. */
data class MembershipBenefitObject(val data: Data? = null) {
    data class Data(
        val title: String? = null,
        val description: String? = null,
        val icon: Icon? = null,
        val cta: Cta? = null
    )

    /** The icon's drawable name per platform. */
    data class Icon(val android: String? = null)

    /** The call to action: its label, an in-app link and a web address. */
    data class Cta(val text: String? = null, val mobileUrl: String? = null, val webUrl: String? = null)
}
