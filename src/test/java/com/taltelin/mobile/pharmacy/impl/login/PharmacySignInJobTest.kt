/*
 * Drives PharmacyLoginHelper directly, with no UI, against a Backend that setUp starts fresh
 * before every test. setUp builds the login and profile-update APIs from one Retrofit client into
 * a service. The service goes into a manager that also holds PharmacyUtil and shared preferences,
 * and the manager into the helper. Each test first exchanges the token from signIn(backend)
 * through getSessionId, then acts on the LoginResult that comes back.
 */
package com.taltelin.mobile.pharmacy.impl.login

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.LoginResult
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.ValidateAnswerResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLoginApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing in to the pharmacy: the shopper's OAuth token opens a pharmacy session, a security
 * question is answered, and the patient profiles are kept in PharmacyUtil.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacySignInJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same PharmacyUtil goes to the client and to the manager, so stored profiles and session
     * state are seen by both.
     */
    private val pharmacyUtil = PharmacyUtil()
    private lateinit var helper: PharmacyLoginHelper

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        val service = PharmacyLoginService(
            PharmacyLoginApiModule().providePharmacyLoginApi(retrofit),
            UpdatePatientProfileApiModule().provideUpdateAddressApi(retrofit),
        )
        // The helper runs its calls on Dispatchers.IO, while the tests wait on them inside
        // runBlocking.
        helper = PharmacyLoginHelper(PharmacyLoginManager(service, pharmacyUtil, SharedPreferencesManager(context)), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun answeringTheSecurityQuestionSignsThePatientIn() = runBlocking {
        // The cast fails the test if the token leads to any result other than security questions.
        val questions = helper.getSessionId(signIn(backend)) as LoginResult.SecurityQuestions
        // The question is chosen by its id, because the answer given below belongs to the q1
        // question.
        val question = questions.questions.first { it.id == "q1" }

        // The arguments are the question's id and group number, the answer, and the user id from
        // the questions result.
        val result = helper.validateAnswer(question.id, question.groupNumber, "biscuit", questions.userId, false)

        val profiles = (result as ValidateAnswerResult.SuccessLogin).profiles
        assertEquals("Sam Shopper", profiles.single().fullName)
        // validateAnswer only returns the profiles. The test stores them itself before it checks
        // isUserSignedIn.
        pharmacyUtil.setPatientProfiles(profiles)
        assertTrue(pharmacyUtil.isUserSignedIn())
    }

    @Test
    fun wrongAnswersAreRefusedAndTheThirdLocksTheAccount() = runBlocking {
        val questions = helper.getSessionId(signIn(backend)) as LoginResult.SecurityQuestions
        val question = questions.questions.first()

        // The empty answer counts as the first wrong answer, so the lock comes on the third call:
        // InvalidAnswer, InvalidAnswer, then AccountLocked.
        assertEquals(ValidateAnswerResult.InvalidAnswer, helper.validateAnswer(question.id, question.groupNumber, "", questions.userId, false))
        assertEquals(ValidateAnswerResult.InvalidAnswer, helper.validateAnswer(question.id, question.groupNumber, "wrong", questions.userId, false))
        assertEquals(ValidateAnswerResult.AccountLocked, helper.validateAnswer(question.id, question.groupNumber, "wrong", questions.userId, false))
        // A fresh sign-in after that also gets AccountLocked, so the lock is kept by the backend
        // and not only in this session.
        assertTrue(helper.getSessionId(signIn(backend)) is LoginResult.AccountLocked)
        // No profiles were ever stored, so PharmacyUtil stays signed out.
        assertFalse(pharmacyUtil.isUserSignedIn())
    }

    @Test
    fun aShopperWithoutPharmacyAccountIsUnlinked() = runBlocking {
        // Removing every account makes the token map to no pharmacy account.
        backend.area(PharmacyEndpoints::class.java).accounts.clear()

        assertEquals(LoginResult.UnlinkedAccount, helper.getSessionId(signIn(backend)))
    }
}
