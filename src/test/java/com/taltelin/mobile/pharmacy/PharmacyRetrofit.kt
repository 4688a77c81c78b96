package com.taltelin.mobile.pharmacy

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.taltelin.backend.Backend
import com.taltelin.cuckoo.CuckooInterceptor
import com.taltelin.cuckoo.ui.fakes.FakeDataSource
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.http.interceptors.AkamaiHeaderInterceptor
import com.taltelin.mobile.http.interceptors.TokenHeaderInterceptor
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyMoshiAdaptersSetImpl
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.telemetry.Telemeter
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.LoginResult
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.ValidateAnswerResult
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLoginApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.taltelin.mobile.pharmacy.impl.refills.model.RxRefillResponse
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService.RxTrackerStatusServiceResult
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxTrackerApiModule
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import com.taltelin.oktaauth.awaitMain
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import retrofit2.Retrofit

/**
 * The pharmacy Retrofit as PharmacyNetworkModule builds it, at the backend the environment setting
 * points to, for a shopper signed in with [token] (or none), keeping its session in [pharmacyUtil].
 */
fun pharmacyRetrofit(backend: Backend, context: Context, token: String?, pharmacyUtil: PharmacyUtil): Retrofit {
    useBackend(context, backend)
    val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    val build = ApplicationBuild(context, banner)
    val users = DefaultUserManagerComponent(SharedPreferencesManager(context))
    token?.let { users.user.putCredentials(OAuthCredentials(it)) }
    val dataSource = FakeDataSource().apply { cuckooIsEnabled = false }
    val module = PharmacyNetworkModule()
    val client = module.provideOkHttpClient(
        TokenHeaderInterceptor(),
        NewPharmacyHeaderInterceptor(build, banner, users, OAuthServiceManager(users), pharmacyUtil),
        module.provideLoggingInterceptor(build),
        AkamaiHeaderInterceptor(),
        ChuckerInterceptor.Builder(context).build(),
        CuckooInterceptor(context, dataSource, Telemeter(emptySet(), emptySet())),
        dataSource,
    )
    return module.provideRetrofit(client, module.provideBaseUrl(EnvironmentResolver(context)),
        module.provideMoshi(PharmacyMoshiAdaptersSetImpl()), ErrorHandlingCallAdapter.Factory())
}

/** Signs the shopper in to the pharmacy through the app's sign-in, answering the first question right; keeps the profiles in [pharmacyUtil]. */
fun signInToPharmacy(backend: Backend, context: Context, retrofit: Retrofit, pharmacyUtil: PharmacyUtil) = runBlocking {
    val helper = PharmacyLoginHelper(PharmacyLoginManager(
        PharmacyLoginService(PharmacyLoginApiModule().providePharmacyLoginApi(retrofit),
            UpdatePatientProfileApiModule().provideUpdateAddressApi(retrofit)),
        pharmacyUtil, SharedPreferencesManager(context)), Dispatchers.IO)
    val questions = helper.getSessionId(signIn(backend)) as LoginResult.SecurityQuestions
    val question = questions.questions.first()
    val answer = backend.area(PharmacyEndpoints::class.java).accounts.values.single().questions.first { it.id == question.id }.answer
    val signedIn = helper.validateAnswer(question.id, question.groupNumber, answer, questions.userId, false)
    pharmacyUtil.setPatientProfiles((signedIn as ValidateAnswerResult.SuccessLogin).profiles)
}

/** The signed-in account's prescriptions as the Rx tracker service gives them (off the main thread, as the app calls it). */
fun trackedPrescriptions(retrofit: Retrofit): List<RxRefillResponse> = runBlocking(Dispatchers.IO) {
    (RxTrackerService(RxTrackerApiModule().provideRxTrackerApi(retrofit)).getRxTrackerStatus() as RxTrackerStatusServiceResult.Success)
        .rxList.flatMap { it.prescriptions.orEmpty() }
}

/** Signs the running app's pharmacy session in (the app's own PharmacyUtil, as a pharmacy screen holds it). */
fun signInTheAppsPharmacy(backend: Backend, context: Context): PharmacyUtil {
    val pharmacyUtil = Robolectric.buildActivity(RefillsActivity::class.java, RefillsActivity.build(context)).setup().get().pharmacyUtil
    signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
    return pharmacyUtil
}

/**
 * Taps the continue button of the pharmacy screen [tag] in [fragments] once it is shown and on: a step
 * shows it once its choices have loaded (the delivery options' button is on before that, and a tap then
 * does nothing).
 */
fun continueOn(fragments: FragmentManager, tag: String) {
    val button = { fragments.findFragmentByTag(tag)?.view?.findViewById<View>(com.taltelin.mobile.pharmacy.impl.R.id.continue_button) }
    awaitMain { button()?.let { it.isShown && it.isEnabled } == true }
    assertEquals("Continue", (button() as TextView).text.toString())
    button()!!.performClick()
}
