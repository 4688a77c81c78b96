package com.taltelin.mobile.membership.enrollment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.enrollment.configuration.MembershipAutoRenewal
import com.taltelin.mobile.membership.enrollment.configuration.MembershipCancelation
import com.taltelin.mobile.membership.enrollment.configuration.MembershipFeedbackComponent
import com.taltelin.mobile.membership.enrollment.configuration.MembershipMonthlyFreeTrialUi
import com.taltelin.mobile.membership.enrollment.model.MembershipUI
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipItemOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.DeliveryUnavailableStatus
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackInteractionState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipInfoState
import com.taltelin.mobile.membership.enrollment.util.asMembershipManagementDate
import com.taltelin.mobile.membership.network.MembershipAPI
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The membership screens' shared state: the plans offered (or the shopper's active membership),
 * the address the membership would deliver to, the plan picked for enrollment and which screen
 * to show next.
 */
class MembershipEnrollmentViewModel @Inject constructor(
    private val membershipApi: MembershipAPI,
    private val membershipStatusRepository: MembershipStatusRepository,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val configurationManager: ConfigurationManager,
    private val telemeter: Telemeter
) : ViewModel() {

    private val _launchSomeMembershipUI = MutableLiveData<MembershipUI>()
    val launchSomeMembershipUI: LiveData<MembershipUI> get() = _launchSomeMembershipUI

    private val _launchSomeDeepLink = MutableLiveData<String?>()
    val launchSomeDeepLink: LiveData<String?> get() = _launchSomeDeepLink

    private val _launchDeliveryUnavailableDialog = MutableLiveData<DeliveryUnavailableStatus?>()
    val launchDeliveryUnavailableDialog: LiveData<DeliveryUnavailableStatus?> get() = _launchDeliveryUnavailableDialog

    private val _membershipOptionsListState = MutableLiveData<MembershipOptionListState>(MembershipOptionListState.Undefined)
    val membershipOptionsListState: LiveData<MembershipOptionListState> get() = _membershipOptionsListState

    private val _membershipInfoState = MutableLiveData<MembershipInfoState>(MembershipInfoState.Undefined)
    val membershipInfoState: LiveData<MembershipInfoState> get() = _membershipInfoState

    private val _membershipFeedbackStatus = MutableLiveData<MembershipFeedbackCardState>(neutralFeedback())
    val membershipFeedbackStatus: LiveData<MembershipFeedbackCardState> get() = _membershipFeedbackStatus

    private val _boostAddress = MutableLiveData<BoostAddressItem?>()
    val boostAddress: LiveData<BoostAddressItem?> get() = _boostAddress

    /** Non-null while a plan's enrollment is being prepared. */
    val creatingCheckoutLoading: LiveData<BoostMembershipSubscriptionOption?> = MutableLiveData()
    val creatingCheckoutError: LiveData<StringResult?> = MutableLiveData()
    val creatingCheckoutForRenewalError: LiveData<Int?> = MutableLiveData()

    private val _boostSubscriptionForCheckout = MutableLiveData<BoostMembershipSubscriptionOption?>()
    val boostSubscriptionForCheckout: LiveData<BoostMembershipSubscriptionOption?> get() = _boostSubscriptionForCheckout

    private val _boostItemForCheckout = MutableLiveData<BoostMembershipItemOption?>()
    val boostItemForCheckout: LiveData<BoostMembershipItemOption?> get() = _boostItemForCheckout

    val membershipDefaultCard: LiveData<UiPaymentCard?> = MutableLiveData()
    val cardsListLoadingFailed: LiveData<Boolean> = MutableLiveData(false)
    val cardListDataLoading: LiveData<Boolean> = MutableLiveData(false)
    val savingDefaultCard: LiveData<Boolean> = MutableLiveData(false)
    val updateDefaultCardError: LiveData<Boolean> = MutableLiveData(false)

    val customerProfile: ExpandedCustomerProfileEntity? get() = customerProfileRepository.getActiveProfile()

    /** The address the membership is for: the one picked in this flow, else the profile's. */
    var enrollmentAddressCurrentValue: Address? = null
        private set

    /** The screen on show, as the activity's navigation reports it. */
    var currentScreen: NavDestination? = null
        private set

    val isMembershipMonthlyFreeTrialUiEnabled: Boolean get() = enabled(MembershipMonthlyFreeTrialUi)
    val isMembershipRenewalEnabled: Boolean get() = enabled(MembershipAutoRenewal)
    val isMembershipCancelationEnabled: Boolean get() = enabled(MembershipCancelation)
    val isMembershipFeedbackEnabled: Boolean get() = enabled(MembershipFeedbackComponent)

    /** A shopper whose membership ends soon and does not renew by itself may renew it by hand. */
    val isEligibleForManualRenewal: Boolean
        get() = (membershipInfoState.value as? MembershipInfoState.Active)
            ?.let { it.isExpiringSoon && !it.autoRenewal } ?: false

    val confirmEnrollmentHeaderTitle: String? get() = boostSubscriptionForCheckout.value?.confirmHeaderTitle
    val successHeaderTitle: String? get() = boostSubscriptionForCheckout.value?.successHeaderTitle

    init {
        updateAddress(customerProfile?.let { profile -> (profile.homeAddress ?: profile.addresses.firstOrNull())?.toLegacyAddress() })
        refreshMemberships()
    }

    private fun enabled(configuration: com.taltelin.configuration.resolver.BooleanConfiguration) =
        configurationManager.getConfiguration(configuration).isEnabled

    /** Loads the plans with the shopper's enrollments: an active membership shows its details, else the plans to pick from. */
    fun refreshMemberships() {
        _membershipOptionsListState.value = MembershipOptionListState.Loading
        viewModelScope.launch {
            val memberships = try {
                membershipApi.getMemberships(includeEnrollments = userManagerComponent.isAuthenticated())
                    ?.data?.membership.orEmpty()
            } catch (e: Exception) {
                _membershipOptionsListState.value = MembershipOptionListState.Error(e.message ?: e.toString())
                return@launch
            }
            val active = memberships.firstOrNull { !it.enrollments.isNullOrEmpty() }
            membershipStatusRepository.updateMembershipEnrollmentStatus(active)
            if (active != null) {
                _membershipInfoState.value = activeState(active)
                _membershipOptionsListState.value = MembershipOptionListState.Enrolled
            } else {
                _membershipInfoState.value = MembershipInfoState.Undefined
                val deliveryUnavailable = boostAddress.value?.isAddressAvailable == false
                val options = memberships.filter { !it.items.isNullOrEmpty() }
                    .map { BoostMembershipSubscriptionOption(it, emptyList(), deliveryUnavailable) }
                _membershipOptionsListState.value =
                    if (options.isEmpty()) MembershipOptionListState.Empty() else MembershipOptionListState.Populated(options)
            }
        }
    }

    private fun activeState(membership: Membership): MembershipInfoState.Active {
        val enrollment = membership.activeEnrollment
        val renewal = enrollment?.renewalDueDate
        return MembershipInfoState.Active(
            membership = membership,
            startDate = "",
            endDate = renewal.asMembershipManagementDate(),
            benefits = emptyList(),
            benefitAction = { perk -> _launchSomeDeepLink.value = perk.nativeUrl },
            boostMembershipDetailsAction = {},
            boostCancelationAction = { _launchSomeMembershipUI.value = MembershipUI.MembershipCancelationFlow(it) },
            autoRenewal = enrollment?.cancelationDate == null,
            isExpiringSoon = renewal != null && renewal.time - System.currentTimeMillis() < EXPIRING_SOON_MILLIS,
            renewNowClickListener = { _launchSomeMembershipUI.value = MembershipUI.ConfirmEnrollmentFragment },
            viewContentsProvider = null
        )
    }

    /** The shopper picked the plan item [gtin13] and asks to enroll in it. */
    fun enrollNow(gtin13: String) {
        val option = (membershipOptionsListState.value as? MembershipOptionListState.Populated)
            ?.boostOptions?.firstOrNull { it.containsGtin(gtin13) } ?: return
        _boostItemForCheckout.value = option.itemOptionForGtin(gtin13)
        enrollNow(option, deliveryUnavailableAcknowledged = false)
    }

    /**
     * Enrolls in [option]: a guest signs in first, an address is asked for when none is known, and
     * a plan without delivery at the address is confirmed through the delivery-unavailable dialog.
     */
    fun enrollNow(option: BoostMembershipSubscriptionOption, deliveryUnavailableAcknowledged: Boolean) {
        _boostSubscriptionForCheckout.value = option
        if (boostItemForCheckout.value?.let { option.containsGtin(it.gtin13) } != true) {
            _boostItemForCheckout.value = option.gtin13?.let { option.itemOptionForGtin(it) }
        }
        _launchSomeMembershipUI.value = when {
            !userManagerComponent.isAuthenticated() -> MembershipUI.AuthenticationActivity
            enrollmentAddressCurrentValue == null -> MembershipUI.AddressFragment
            option.deliveryUnavailable && !deliveryUnavailableAcknowledged -> {
                _launchDeliveryUnavailableDialog.value = DeliveryUnavailableStatus(enrolling = true, enrollmentOption = option)
                return
            }
            else -> MembershipUI.ConfirmEnrollmentFragment
        }
    }

    /** Sets the address the membership is for; [updateDeliveryOptions] loads the plans again for it. */
    fun updateAddress(
        address: Address?,
        updateDeliveryOptions: Boolean = false,
        displayDeliveryUnavailableMessage: Boolean = false
    ) {
        enrollmentAddressCurrentValue = address ?: enrollmentAddressCurrentValue
        _boostAddress.value = enrollmentAddressCurrentValue?.let {
            val formatted = listOfNotNull(it.streetAddress, it.city, listOfNotNull(it.state, it.postalCode).joinToString(" "))
                .filter { part -> part.isNotBlank() }.joinToString(", ")
            BoostAddressItem(formatted, formatted, isAddressAvailable = !displayDeliveryUnavailableMessage)
        }
        if (displayDeliveryUnavailableMessage) {
            _launchDeliveryUnavailableDialog.value = DeliveryUnavailableStatus(enrolling = false, enrollmentOption = null)
        }
        if (updateDeliveryOptions) refreshMemberships()
    }

    /** The shopper asks to change the address the membership is for. */
    fun changeConfirmedAddress() {
        _launchSomeMembershipUI.value = MembershipUI.AddressActivity
    }

    fun membershipScreenChanged(destination: NavDestination?) {
        currentScreen = destination
    }

    /** Ends the cancelation flow, back on the landing screen; [membershipChanged] loads the membership again. */
    fun dismissCancelFlow(membershipChanged: Boolean = false) {
        _launchSomeMembershipUI.value = MembershipUI.MembershipLandingFragment(fromCancelationFlow = true)
        if (membershipChanged) refreshMemberships()
    }

    fun sendMembershipEvent(event: MembershipEvent) {
        telemeter.record(event)
    }

    private fun neutralFeedback(): MembershipFeedbackCardState = MembershipFeedbackCardState.Neutral(
        feedbackSubmitted = false,
        onThumbsUpClick = { feedbackGiven(MembershipFeedbackInteractionState.POSITIVE) },
        onThumbsDownClick = { feedbackGiven(MembershipFeedbackInteractionState.NEGATIVE) }
    )

    private fun feedbackGiven(interaction: MembershipFeedbackInteractionState) {
        _membershipFeedbackStatus.value = MembershipFeedbackCardState.InitialFeedbackReceived(
            onLeaveFeedback = { _membershipFeedbackStatus.value = MembershipFeedbackCardState.Submitted(interaction.name) },
            feedbackInteractionState = interaction
        )
    }

    private companion object {
        const val EXPIRING_SOON_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
