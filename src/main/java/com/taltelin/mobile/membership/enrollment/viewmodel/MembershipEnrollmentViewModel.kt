/*
 * Holds the membership screens' state for the host activity and drives enrollment. On creation it
 * takes a starting address from the profile and loads the plans. An enrolled shopper gets
 * active-membership details and the membership's wallet card; anyone else gets the plan options.
 * enrollNow sends the shopper to sign in or pick an address, or raises the delivery-unavailable
 * dialog, before createMembershipCheckout makes the order and loads the wallet's cards.
 * confirmEnrollment then checks the card and acceptances, activates the order and publishes the
 * success data, while the host opens whatever screen launchSomeMembershipUI names.
 */
package com.taltelin.mobile.membership.enrollment.viewmodel

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.checkout.service.domain.Buyer
import com.taltelin.mobile.checkout.service.domain.CheckoutCart
import com.taltelin.mobile.checkout.service.domain.CheckoutContact
import com.taltelin.mobile.checkout.service.domain.CheckoutFulfillment
import com.taltelin.mobile.checkout.service.domain.CheckoutPaymentCard
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.checkout.service.domain.LineItem
import com.taltelin.mobile.checkout.service.domain.PaymentDetails
import com.taltelin.mobile.checkout.service.domain.PaymentMethods
import com.taltelin.mobile.checkout.service.domain.ProductPriceRequest
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.configuration.MembershipAutoRenewal
import com.taltelin.mobile.membership.enrollment.configuration.MembershipCancelation
import com.taltelin.mobile.membership.enrollment.configuration.MembershipFeedbackComponent
import com.taltelin.mobile.membership.enrollment.configuration.MembershipMonthlyFreeTrialUi
import com.taltelin.mobile.membership.enrollment.model.MembershipUI
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipItemOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.membership.enrollment.model.enrollment.CheckoutSuccess
import com.taltelin.mobile.membership.enrollment.model.enrollment.EmailPreferenceViewState
import com.taltelin.mobile.membership.enrollment.model.enrollment.DeliveryUnavailableStatus
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackInteractionState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipInfoState
import com.taltelin.mobile.membership.enrollment.util.asMembershipManagementDate
import com.taltelin.mobile.membership.enrollment.util.subscriptionDurationName
import com.taltelin.mobile.membership.network.MembershipAPI
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.Selectable
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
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
    private val telemeter: Telemeter,
    private val checkoutServiceManager: CheckoutServiceManager,
    private val walletServiceManager: WalletServiceManager
) : ViewModel() {

    /**
     * Each value is a navigation request for the host. Being LiveData, the last value is delivered
     * again to any new observer.
     */
    private val _launchSomeMembershipUI = MutableLiveData<MembershipUI>()
    val launchSomeMembershipUI: LiveData<MembershipUI> get() = _launchSomeMembershipUI

    /**
     * Set only by the active state's benefit action, to the tapped perk's nativeUrl.
     */
    private val _launchSomeDeepLink = MutableLiveData<String?>()
    val launchSomeDeepLink: LiveData<String?> get() = _launchSomeDeepLink

    /**
     * enrollNow sets this with enrolling true and the option to enroll in. updateAddress sets it
     * with enrolling false and no option.
     */
    private val _launchDeliveryUnavailableDialog = MutableLiveData<DeliveryUnavailableStatus?>()
    val launchDeliveryUnavailableDialog: LiveData<DeliveryUnavailableStatus?> get() = _launchDeliveryUnavailableDialog

    /**
     * Starts Undefined. refreshMemberships moves it to Loading, then to Error, Enrolled, Empty or
     * Populated.
     */
    private val _membershipOptionsListState = MutableLiveData<MembershipOptionListState>(MembershipOptionListState.Undefined)
    val membershipOptionsListState: LiveData<MembershipOptionListState> get() = _membershipOptionsListState

    /**
     * Active only while the last load found an enrollment; otherwise a successful load sets it
     * back to Undefined.
     */
    private val _membershipInfoState = MutableLiveData<MembershipInfoState>(MembershipInfoState.Undefined)
    val membershipInfoState: LiveData<MembershipInfoState> get() = _membershipInfoState

    /**
     * Starts Neutral. A thumb tap moves it to InitialFeedbackReceived, and leaving feedback then
     * moves it to Submitted with that interaction's name.
     */
    private val _membershipFeedbackStatus = MutableLiveData<MembershipFeedbackCardState>(neutralFeedback())
    val membershipFeedbackStatus: LiveData<MembershipFeedbackCardState> get() = _membershipFeedbackStatus

    /**
     * Null until an address is known. Its isAddressAvailable flag decides whether the next load
     * marks every plan as delivery-unavailable.
     */
    private val _boostAddress = MutableLiveData<BoostAddressItem?>()
    val boostAddress: LiveData<BoostAddressItem?> get() = _boostAddress

    /** Non-null while a plan's enrollment is being prepared. */
    private val _creatingCheckoutLoading = MutableLiveData<BoostMembershipSubscriptionOption?>()
    val creatingCheckoutLoading: LiveData<BoostMembershipSubscriptionOption?> get() = _creatingCheckoutLoading
    /**
     * Cleared at the start of each checkout creation and set when creation fails.
     */
    private val _creatingCheckoutError = MutableLiveData<StringResult?>()
    val creatingCheckoutError: LiveData<StringResult?> get() = _creatingCheckoutError
    val creatingCheckoutForRenewalError: LiveData<Int?> = MutableLiveData()

    /**
     * The plan being enrolled in, set by enrollNow. The terms link, header titles, renewal date
     * and success data all read it.
     */
    private val _boostSubscriptionForCheckout = MutableLiveData<BoostMembershipSubscriptionOption?>()
    val boostSubscriptionForCheckout: LiveData<BoostMembershipSubscriptionOption?> get() = _boostSubscriptionForCheckout

    /**
     * The item within the plan, matched by gtin13, that the order is made for.
     */
    private val _boostItemForCheckout = MutableLiveData<BoostMembershipItemOption?>()
    val boostItemForCheckout: LiveData<BoostMembershipItemOption?> get() = _boostItemForCheckout

    private val _membershipDefaultCard = MutableLiveData<UiPaymentCard?>()
    /** The wallet card that pays for the active membership, as the wallet marks it. */
    val membershipDefaultCard: LiveData<UiPaymentCard?> get() = _membershipDefaultCard
    /**
     * Written only by loadMembershipDefaultCard; the read in loadCards never sets it.
     */
    private val _cardsListLoadingFailed = MutableLiveData(false)
    val cardsListLoadingFailed: LiveData<Boolean> get() = _cardsListLoadingFailed
    /**
     * True while a wallet read started by loadCards or loadMembershipDefaultCard is running.
     */
    private val _cardListDataLoading = MutableLiveData(false)
    val cardListDataLoading: LiveData<Boolean> get() = _cardListDataLoading
    val savingDefaultCard: LiveData<Boolean> = MutableLiveData(false)
    val updateDefaultCardError: LiveData<Boolean> = MutableLiveData(false)

    /** The order that pays for the plan picked, made when the shopper enrolls in it. */
    private var membershipCheckout: CheckoutResponse.Checkouts? = null

    /**
     * loadCards keeps this card on a reload whenever the wallet still lists its id.
     */
    private val _selectedCard = MutableLiveData<UiPaymentCard?>()
    /** The wallet card the plan is paid with. */
    val selectedCard: LiveData<UiPaymentCard?> get() = _selectedCard

    /**
     * Written only by updateTermAcceptance and read by confirmEnrollment; nothing here resets it
     * between enrollments.
     */
    private var termsAccepted = false
    private var autoRenewalConditionsAccepted = false
    /**
     * confirmEnrollment sets these error flags. selectCard or an acceptance clears them.
     */
    private val _showNoPaymentMethodError = MutableLiveData(false)
    val showNoPaymentMethodError: LiveData<Boolean> get() = _showNoPaymentMethodError
    private val _showTermsNotAcceptedError = MutableLiveData(false)
    val showTermsNotAcceptedError: LiveData<Boolean> get() = _showTermsNotAcceptedError
    private val _showAutoRenewalConfirmationError = MutableLiveData(false)
    val showAutoRenewalConfirmationError: LiveData<Boolean> get() = _showAutoRenewalConfirmationError
    private val _showCardExpiredError = MutableLiveData(false)
    val showCardExpiredError: LiveData<Boolean> get() = _showCardExpiredError
    private val _showFinalizeEnrollmentError = MutableLiveData(false)
    val showFinalizeEnrollmentError: LiveData<Boolean> get() = _showFinalizeEnrollmentError
    private val _finalizeEnrollmentLoading = MutableLiveData(false)
    val finalizeEnrollmentLoading: LiveData<Boolean> get() = _finalizeEnrollmentLoading

    private val _checkoutSuccessInfo = MutableLiveData<CheckoutSuccess>()
    /** The enrollment that the paid order made, for the success page. */
    val checkoutSuccessInfo: LiveData<CheckoutSuccess> get() = _checkoutSuccessInfo

    /** No email-preference service is in the app: the deals option stays hidden. */
    val emailPreferenceViewState: LiveData<EmailPreferenceViewState> = MutableLiveData(EmailPreferenceViewState.ErrorState)

    /** The address card's link: change the address, or add one when none is known. */
    val boostAddressLinkTextResId: LiveData<Int> = boostAddress.map {
        // Recomputed whenever boostAddress changes. A null address offers adding one; any address
        // offers changing it.
        if (it == null) R.string.membership_confirm_add_address else R.string.membership_confirm_change_address
    }

    /**
     * Null until a plan is picked for enrollment.
     */
    val termsAndConditionsLink: String? get() = boostSubscriptionForCheckout.value?.termsAndConditionsLink

    /** The day the plan renews when enrolled in today, as "M/d/yyyy". */
    val calculatedAutoRenewalDateText: String
        get() {
            // Months come from the picked item's renewalDurationQuantity, and fall back to 1 when
            // the plan, the item or that data is missing. A quantity of 12 gives the same day one
            // year ahead; Calendar moves a day beyond the target month's end to that month's last
            // day.
            val months = boostSubscriptionForCheckout.value?.originalMembership?.items
                ?.firstOrNull { it.gtin13 == boostItemForCheckout.value?.gtin13 }
                ?.product?.computedMembershipItemData?.renewalDurationQuantity ?: 1
            val renewal = Calendar.getInstance().apply { add(Calendar.MONTH, months) }.time
            // Locale.US fixes the digits regardless of device language. The date is in the
            // device's default time zone.
            return SimpleDateFormat("M/d/yyyy", Locale.US).format(renewal)
        }

    /** The card picked in the payment sheet pays for the plan. */
    val selectPaymentResultListener: (String, Bundle) -> Unit = { _, bundle ->
        BundleCompat.getParcelable(bundle, SelectPaymentBottomSheetFragment.SELECT_PAYMENT_CARD_DATA, PaymentMethod.WalletCard::class.java)
            ?.let { selectCard(it) }
    }

    /** A card added or edited in the wallet: the wallet's cards are read again. */
    val addCardResultListener: (String, Bundle) -> Unit = { _, _ -> loadCards() }
    /**
     * Reloading follows loadCards' order, so a picked card that is still in the wallet stays
     * selected.
     */
    val editCardResultListener: (String, Bundle) -> Unit = { _, _ -> loadCards() }

    /**
     * Read from the repository on each access; null when there is no active profile.
     */
    val customerProfile: ExpandedCustomerProfileEntity? get() = customerProfileRepository.getActiveProfile()

    /** The address the membership is for: the one picked in this flow, else the profile's. */
    var enrollmentAddressCurrentValue: Address? = null
        /**
         * Only updateAddress writes this, and a null there keeps the previous value, so once set
         * it never returns to null.
         */
        private set

    /** The screen on show, as the activity's navigation reports it. */
    var currentScreen: NavDestination? = null
        private set

    /**
     * Each flag is read from the configuration manager on every access, not cached.
     */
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

    /**
     * updateAddress runs first so enrollNow can see the profile's address. Because its
     * displayDeliveryUnavailableMessage defaults to false, the first load never flags plans as
     * unavailable. The address used is the home address, else the profile's first one; it is null
     * with no profile or no addresses.
     */
    init {
        updateAddress(customerProfile?.let { profile -> (profile.homeAddress ?: profile.addresses.firstOrNull())?.toLegacyAddress() })
        refreshMemberships()
    }

    private fun enabled(configuration: com.taltelin.configuration.resolver.BooleanConfiguration) =
        configurationManager.getConfiguration(configuration).isEnabled

    /** Loads the plans with the shopper's enrollments: an active membership shows its details, else the plans to pick from. */
    fun refreshMemberships(forceRefresh: Boolean = false) {
        // A load already under way answers a repeated ask, unless the address or enrollment changed.
        if (!forceRefresh && membershipOptionsListState.value == MembershipOptionListState.Loading) return
        // Loading is set before the coroutine starts, so a second call during the load returns at
        // the guard above.
        _membershipOptionsListState.value = MembershipOptionListState.Loading
        // viewModelScope runs on the main thread, so the state can be set directly, and the load
        // is canceled when the view model is cleared.
        viewModelScope.launch {
            val memberships = try {
                // A guest asks without enrollments and so is never found enrolled. A null response
                // or missing data becomes an empty list.
                membershipApi.getMemberships(includeEnrollments = userManagerComponent.isAuthenticated())
                    ?.data?.membership.orEmpty()
            } catch (e: Exception) {
                // The error carries the exception's message, else its toString. The info state and
                // the status repository keep their previous values.
                _membershipOptionsListState.value = MembershipOptionListState.Error(e.message ?: e.toString())
                return@launch
            }
            // The first membership with any enrollment counts as active, and no plans are offered
            // while one exists.
            val active = memberships.firstOrNull { !it.enrollments.isNullOrEmpty() }
            // The repository is told null when no enrollment was found.
            membershipStatusRepository.updateMembershipEnrollmentStatus(active)
            if (active != null) {
                _membershipInfoState.value = activeState(active)
                _membershipOptionsListState.value = MembershipOptionListState.Enrolled
                loadMembershipDefaultCard()
            } else {
                _membershipInfoState.value = MembershipInfoState.Undefined
                // Compared with false so that an unknown address, a null boostAddress, counts as
                // deliverable.
                val deliveryUnavailable = boostAddress.value?.isAddressAvailable == false
                // A membership without items offers no plan and is left out.
                val options = memberships.filter { !it.items.isNullOrEmpty() }
                    .map { BoostMembershipSubscriptionOption(it, emptyList(), deliveryUnavailable) }
                // Empty when no membership has items; for example, two memberships with no items
                // give Empty rather than an empty Populated list.
                _membershipOptionsListState.value =
                    if (options.isEmpty()) MembershipOptionListState.Empty() else MembershipOptionListState.Populated(options)
            }
        }
    }

    private fun activeState(membership: Membership): MembershipInfoState.Active {
        // startDate is left empty and no benefits are listed. autoRenewal holds while the
        // enrollment has no cancelation date.
        val enrollment = membership.activeEnrollment
        // Expiring soon means the renewal is due within EXPIRING_SOON_MILLIS of now. A renewal 10
        // days out is 864,000,000 ms, below 2,592,000,000, so it is expiring soon; an overdue date
        // gives a negative difference and counts too.
        val renewal = enrollment?.renewalDueDate
        // Renew now builds a fresh option for this membership with delivery treated as available,
        // picks the enrollment's own item, and runs the normal enrollNow path.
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
            renewNowClickListener = {
                val option = BoostMembershipSubscriptionOption(membership, emptyList(), false)
                _boostItemForCheckout.value = enrollment?.gtin13?.let { option.itemOptionForGtin(it) }
                enrollNow(option, deliveryUnavailableAcknowledged = false)
            },
            viewContentsProvider = null
        )
    }

    /** The shopper picked the plan item [gtin13] and asks to enroll in it. */
    fun enrollNow(gtin13: String) {
        // Works only while the list is Populated and some option contains gtin13; while Loading or
        // Enrolled, or for an unknown item, nothing happens.
        val option = (membershipOptionsListState.value as? MembershipOptionListState.Populated)
            ?.boostOptions?.firstOrNull { it.containsGtin(gtin13) } ?: return
        // The item is chosen before the overload runs, and the overload keeps it because it
        // belongs to this option.
        _boostItemForCheckout.value = option.itemOptionForGtin(gtin13)
        enrollNow(option, deliveryUnavailableAcknowledged = false)
    }

    /**
     * Enrolls in [option]: a guest signs in first, an address is asked for when none is known, and
     * a plan without delivery at the address is confirmed through the delivery-unavailable dialog.
     */
    fun enrollNow(option: BoostMembershipSubscriptionOption, deliveryUnavailableAcknowledged: Boolean) {
        // The option is recorded before any branch, so the terms link and header titles reflect it
        // whichever screen opens next.
        _boostSubscriptionForCheckout.value = option
        // An item already chosen is kept only if it belongs to this option. Otherwise the option's
        // own gtin13 item is used, or null when the option has none.
        if (boostItemForCheckout.value?.let { option.containsGtin(it.gtin13) } != true) {
            _boostItemForCheckout.value = option.gtin13?.let { option.itemOptionForGtin(it) }
        }
        // The first matching case wins. For a signed-in shopper with an address, an unavailable
        // plan first raises the dialog; a second call with the acknowledgment makes the checkout.
        // Those last two cases return, leaving launchSomeMembershipUI unchanged.
        _launchSomeMembershipUI.value = when {
            !userManagerComponent.isAuthenticated() -> MembershipUI.AuthenticationActivity
            enrollmentAddressCurrentValue == null -> MembershipUI.AddressFragment
            option.deliveryUnavailable && !deliveryUnavailableAcknowledged -> {
                _launchDeliveryUnavailableDialog.value = DeliveryUnavailableStatus(enrolling = true, enrollmentOption = option)
                return
            }
            else -> {
                createMembershipCheckout(option)
                return
            }
        }
    }

    /** Makes the order that pays for the plan picked; once made, the shopper confirms it. */
    private fun createMembershipCheckout(option: BoostMembershipSubscriptionOption) {
        // The chosen item's gtin13, else the option's; it may be null when neither exists.
        val gtin13 = boostItemForCheckout.value?.gtin13 ?: option.gtin13
        val profile = customerProfile
        // The loading value holds the option, so a screen can tell which plan is being prepared.
        _creatingCheckoutError.value = null
        _creatingCheckoutLoading.value = option
        viewModelScope.launch {
            val address = enrollmentAddressCurrentValue
            // The order has no cart and one line item of quantity 1 for delivery, flagged as a
            // membership. Missing profile names and id are sent as empty strings.
            val request = CheckoutRequest.CreateRequest(
                cartId = null,
                buyer = Buyer(email = profile?.emailAddress, loyaltyId = profile?.loyaltyCardNumber, profileId = profile?.profileId.orEmpty()),
                fulfillment = CheckoutFulfillment(
                    contact = CheckoutContact(
                        firstName = profile?.firstName.orEmpty(),
                        lastName = profile?.lastName.orEmpty(),
                        address = address?.let {
                            // listOfNotNull drops a missing second address line instead of sending
                            // a null.
                            AddressContract(listOfNotNull(it.streetAddress, it.addressLine2), it.city, it.postalCode, it.state, it.countryCode)
                        }
                    )
                ),
                lineItems = listOf(LineItem(cart = CheckoutCart(gtin13 = gtin13, quantity = 1), requestedBy = ProductPriceRequest.CUSTOMER)),
                modalityType = ModalityType.DELIVERY,
                isMembership = true
            )
            val result = checkoutServiceManager.createCheckout(request)
            // Loading is cleared on both success and failure.
            _creatingCheckoutLoading.value = null
            // A result that is not Success, or a Success without checkout data, counts as failure.
            val made = (result as? CheckoutServiceManager.CheckoutServiceResult.Success)?.response?.data?.checkouts
            if (made == null) {
                _creatingCheckoutError.value = Resource(R.string.membership_create_checkout_error)
                return@launch
            }
            // Kept for confirmEnrollment, which reads its id, version key and total.
            membershipCheckout = made
            // This only starts the card read; the confirm screen may open before a card is
            // selected.
            loadCards()
            _launchSomeMembershipUI.value = MembershipUI.ConfirmEnrollmentFragment
        }
    }

    /** Reads the wallet's cards: the membership's default card (else the wallet's) pays, unless one was picked. */
    private fun loadCards() {
        _cardListDataLoading.value = true
        viewModelScope.launch {
            // A failed read is treated as an empty list, which leaves the selection unchanged and
            // sets no failure flag. EBT cards are dropped, matching the sheet's card types.
            val cards = (walletServiceManager.getCardsListV2WalletManagement() as? GetCardsResults.Success)?.cardsList.orEmpty()
                .filter { !it.isEbt }
            _cardListDataLoading.value = false
            // The picked card is kept when the wallet still lists its id; otherwise the membership
            // default is used, then the wallet default. With none of these, nothing is selected.
            val picked = selectedCard.value?.paymentMethod as? PaymentMethod.WalletCard
            val card = cards.firstOrNull { it.paymentData.id == picked?.paymentData?.id }
                ?: cards.firstOrNull { it.membershipDefault } ?: cards.firstOrNull { it.isDefault }
            card?.let { selectCard(it) }
        }
    }

    /** Reads the wallet for the card that pays for the active membership. */
    private fun loadMembershipDefaultCard() {
        // The membership card is null when the read fails or no card is marked membershipDefault;
        // EBT cards are not filtered here.
        _cardListDataLoading.value = true
        viewModelScope.launch {
            val result = walletServiceManager.getCardsListV2WalletManagement()
            _cardListDataLoading.value = false
            // True only for Failure; any other result type counts as not failed.
            _cardsListLoadingFailed.value = result is GetCardsResults.Failure
            _membershipDefaultCard.value = (result as? GetCardsResults.Success)?.cardsList
                ?.firstOrNull { it.membershipDefault }?.let { UiPaymentCard(it, Selectable.CanBeSelected) }
        }
    }

    /**
     * Any card chosen clears both card errors, even an expired one; confirmEnrollment checks
     * expiry again.
     */
    private fun selectCard(card: PaymentMethod.WalletCard) {
        _selectedCard.value = UiPaymentCard(card, Selectable.CanBeSelected)
        _showNoPaymentMethodError.value = false
        _showCardExpiredError.value = false
    }

    /**
     * Only an acceptance clears the error. Unchecking does not show it again until the next
     * confirm.
     */
    fun updateTermAcceptance(accepted: Boolean) {
        termsAccepted = accepted
        if (accepted) _showTermsNotAcceptedError.value = false
    }

    fun updateAutoRenewalConditionsAcceptance(accepted: Boolean) {
        autoRenewalConditionsAccepted = accepted
        if (accepted) _showAutoRenewalConfirmationError.value = false
    }

    /** No email-preference service is in the app (see [emailPreferenceViewState]). */
    fun updateEmailSubscriptions() = Unit

    /**
     * Places the plan's order with the card picked, once the terms (and, with renewal on, its
     * conditions) are accepted; the enrollment it makes is shown on the success page.
     */
    fun confirmEnrollment() {
        // Every error flag is set on each call, so all failing checks show at once. For example,
        // an unaccepted agreement with renewal on and its conditions unaccepted shows both errors.
        val card = selectedCard.value?.paymentMethod as? PaymentMethod.WalletCard
        val checkout = membershipCheckout
        _showNoPaymentMethodError.value = card == null
        _showCardExpiredError.value = card?.isExpired == true
        _showTermsNotAcceptedError.value = !termsAccepted
        _showAutoRenewalConfirmationError.value = isMembershipRenewalEnabled && !autoRenewalConditionsAccepted
        // The renewal check reads the flag just set, because setValue is synchronous. A missing
        // order returns here without showing any error.
        if (card == null || card.isExpired || !termsAccepted || showAutoRenewalConfirmationError.value == true || checkout == null) return
        _showFinalizeEnrollmentError.value = false
        _finalizeEnrollmentLoading.value = true
        viewModelScope.launch {
            // The order's total is paid with the one bank card picked, with EBT off, under the
            // order's version key.
            val request = CheckoutRequest.UpdateCheckoutRequest(
                versionKey = checkout.versionKey,
                paymentDetails = PaymentDetails(
                    ebt = false,
                    paymentMethods = PaymentMethods(bankCards = listOf(CheckoutPaymentCard(checkout.summary.cost.total, card.paymentV2Data)))
                )
            )
            val result = checkoutServiceManager.activateCheckout(request, UpdateCheckoutUseCase.ACTIVATE, checkout.id, false)
            val placed = (result as? CheckoutServiceManager.CheckoutServiceResult.Success)?.response?.data?.checkouts
            // The enrollment is looked up only after the order is placed. If that lookup fails,
            // the end date is empty and the duration falls back to the picked item.
            val enrollment = placed?.let { enrollmentMade() }
            // Loading is cleared before either branch.
            _finalizeEnrollmentLoading.value = false
            if (placed == null) {
                _showFinalizeEnrollmentError.value = true
                return@launch
            }
            val option = boostSubscriptionForCheckout.value
            // The plan's length is the picked item's (a membership's items are its plans).
            val duration = option?.originalMembership?.items?.firstOrNull { it.gtin13 == (enrollment?.gtin13 ?: boostItemForCheckout.value?.gtin13) }
                ?.product?.subscriptionDurationName(showQuantity = true) ?: option?.durationWithQuantity
            // The start date is today on the device clock and the end date is the enrollment's
            // renewal due date, both as M/d/yyyy; the price is the placed order's total.
            _checkoutSuccessInfo.value = CheckoutSuccess(
                startDate = SimpleDateFormat("M/d/yyyy", Locale.US).format(java.util.Date()),
                endDate = enrollment?.renewalDueDate?.let { SimpleDateFormat("M/d/yyyy", Locale.US).format(it) }.orEmpty(),
                orderId = placed.id,
                duration = duration.orEmpty(),
                durationNatural = duration.orEmpty().lowercase(Locale.US),
                name = option?.name.orEmpty(),
                benefits = option?.benefits.orEmpty(),
                price = placed.summary.cost.total
            )
            // The order is cleared so that a repeated confirm returns early rather than activating
            // it again.
            membershipCheckout = null
            _launchSomeMembershipUI.value = MembershipUI.SuccessFragment
        }
    }

    /** The shopper's enrollment in the plan just paid for, as the membership service now holds it. */
    private suspend fun enrollmentMade() = try {
        // The gtin13 is read when called. The result is the first enrollment with that gtin13
        // across all memberships.
        val gtin13 = boostItemForCheckout.value?.gtin13
        membershipApi.getMemberships(includeEnrollments = true)?.data?.membership.orEmpty()
            .flatMap { it.enrollments.orEmpty() }.firstOrNull { it.gtin13 == gtin13 }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cleared view model still stops this coroutine; any
        // other failure gives null.
        throw e
    } catch (e: Exception) {
        null
    }

    /** Sets the address the membership is for; [updateDeliveryOptions] loads the plans again for it. */
    fun updateAddress(
        address: Address?,
        updateDeliveryOptions: Boolean = false,
        displayDeliveryUnavailableMessage: Boolean = false
    ) {
        // A null address keeps the previous one, so callers can change the flags alone.
        enrollmentAddressCurrentValue = address ?: enrollmentAddressCurrentValue
        // With every part present the text reads street, city, then state and postal code
        // separated by a space. Missing or blank parts are dropped, so no empty comma-separated
        // slots appear.
        _boostAddress.value = enrollmentAddressCurrentValue?.let {
            val formatted = listOfNotNull(it.streetAddress, it.city, listOfNotNull(it.state, it.postalCode).joinToString(" "))
                .filter { part -> part.isNotBlank() }.joinToString(", ")
            // Availability is the opposite of displayDeliveryUnavailableMessage, so any later call
            // without that flag marks the address available again.
            BoostAddressItem(formatted, formatted, isAddressAvailable = !displayDeliveryUnavailableMessage)
        }
        if (displayDeliveryUnavailableMessage) {
            _launchDeliveryUnavailableDialog.value = DeliveryUnavailableStatus(enrolling = false, enrollmentOption = null)
        }
        // Forced so that a load already running cannot block the plans for the new address.
        if (updateDeliveryOptions) refreshMemberships(forceRefresh = true)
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
        // The landing request carries fromCancelationFlow so the host can tell how it got there.
        _launchSomeMembershipUI.value = MembershipUI.MembershipLandingFragment(fromCancelationFlow = true)
        if (membershipChanged) refreshMemberships(forceRefresh = true)
    }

    fun sendMembershipEvent(event: MembershipEvent) {
        telemeter.record(event)
    }

    /**
     * The thumb callbacks capture this view model, and a tap replaces this state through
     * feedbackGiven.
     */
    private fun neutralFeedback(): MembershipFeedbackCardState = MembershipFeedbackCardState.Neutral(
        feedbackSubmitted = false,
        onThumbsUpClick = { feedbackGiven(MembershipFeedbackInteractionState.POSITIVE) },
        onThumbsDownClick = { feedbackGiven(MembershipFeedbackInteractionState.NEGATIVE) }
    )

    /**
     * The interaction is kept in the state and passed, by name, to Submitted when feedback is
     * left.
     */
    private fun feedbackGiven(interaction: MembershipFeedbackInteractionState) {
        _membershipFeedbackStatus.value = MembershipFeedbackCardState.InitialFeedbackReceived(
            onLeaveFeedback = { _membershipFeedbackStatus.value = MembershipFeedbackCardState.Submitted(interaction.name) },
            feedbackInteractionState = interaction
        )
    }

    private companion object {
        /**
         * 30 days is 2,592,000,000 ms. The Long literal matters: in Int arithmetic this product
         * exceeds 2,147,483,647 and overflows.
         */
        const val EXPIRING_SOON_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
