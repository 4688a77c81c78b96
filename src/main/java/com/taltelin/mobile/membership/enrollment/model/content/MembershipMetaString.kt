package com.taltelin.mobile.membership.enrollment.model.content

/**
 * Wrapper for string keys containing meta data
 */
enum class MembershipMetaString(val key: String) {
    /**
     * Meta string key containing the period
     */
    PERIOD("@PERIOD@"),
    /**
     * Meta string key containing the period in adverb form
     */
    PERIOD_ADVERB("@PERIOD_ADV@"),
    /**
     * Meta string key containing the period in adverb form and is capitalized
     */
    PERIOD_ADVERB_CAPITALIZED("@PERIOD_ADV_CAP@"),
    /**
     * Meta string key containing one period
     */
    ONE_PERIOD("@ONE_PERIOD@"),
    /**
     * Meta string key containing one period with a space
     */
    ONE_PERIOD_WITH_SPACE("@ONE_PERIOD_SP@"),
    /**
     * Meta string key containing price
     */
    PRICE("@PRICE@"),
    /**
     * Meta string key containing renewal date
     */
    RENEWAL_DATE("@RD@"),
    /**
     * Meta string key containing calculated renewal date
     */
    CALCULATED_RENEWAL_DATE("@CRD@"),
    /**
     * Meta string key containing free trial charge date
     */
    FREE_TRIAL_CHARGE_DATE("@FTCD@"),
    /**
     * Meta string key containing subscription description
     */
    SUBSCRIPTION_DESCRIPTION_META("@SUB_DESC@"),
    /**
     * Meta string key containing subscription benefit
     */
    SUBSCRIPTION_BENEFIT("@SUB_BENE@")
}
