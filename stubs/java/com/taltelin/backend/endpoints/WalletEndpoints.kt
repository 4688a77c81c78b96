// Stand-in for the retail backend's wallet: the website's sign-in and add/edit card pages that the
// app's card web view opens, and the A-layer wallet service that lists and removes the cards. A card
// number is checked (length, Luhn, expiry) and tokenised here as a payment processor's vault would:
// only its brand and last four digits are kept, with a random paymentgram standing for it. No card
// is ever charged. An EBT card keeps its PIN and its SNAP and cash balances, which the balance
// inquiry reads once the PIN, sent as an eProtect token, matches. The eProtect tokenisation route
// (POST /api/tokens, where the app's eProtect URL points: the environment's host) keeps each PIN it
// is sent for a signed request of a known merchant and hands back a token standing for it. State is
// in memory, one wallet per account.
package com.taltelin.backend.endpoints

import com.alronex.fis.server.FisTokeniser
import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import com.taltelin.backend.Request
import java.time.YearMonth
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class WalletEndpoints : BackendArea {
    class Card(
        val id: String,
        val paymentType: String,
        val brand: String,
        val description: String,
        val lastFourPan: String,
        val expirationMonth: String?,
        val expirationYear: String?,
        val paymentGram: String,
        val billingAddress: JSONObject?,
        var default: Boolean,
        val pin: String? = null,
        var snapBalance: String = "0.00",
        var cashBalance: String = "0.00",
        var wrongPins: Int = 0,
        var membershipDefault: Boolean = false,
    )

    /** Account id to the cards of its wallet, the default one first. */
    val wallets = ConcurrentHashMap<String, CopyOnWriteArrayList<Card>>()
    private val webSessions = ConcurrentHashMap<String, String>()
    private lateinit var backend: Backend

    /** Merchant id to shared key: the merchants whose signed eProtect requests are tokenised. */
    val eProtectMerchants = ConcurrentHashMap<String, String>()
    val eProtect = FisTokeniser(eProtectMerchants)

    /**
     * The eProtect token vault that the processor reads a PIN from: token to PIN; this backend's
     * eProtect route, unless the FIS tokenisation stand-in started beside it hands in its tokens.
     */
    var tokenVault: (String) -> String? = { eProtect.tokenised[it] }

    /** Today's month, for expiry checks; a test may move it. */
    var today: YearMonth = YearMonth.now()

    fun walletOf(userId: String): CopyOnWriteArrayList<Card> = wallets.getOrPut(userId) { CopyOnWriteArrayList() }

    override fun register(backend: Backend) {
        this.backend = backend
        backend.handle("GET", SIGN_IN) { request -> page("Sign in", signInForm(request.query["redirectUrl"] ?: "/", null)) }
        backend.handle("POST", SIGN_IN) { request -> signIn(request) }
        backend.handle("GET", "/") { request -> page("Home", if (webUser(request) != null) "<p>Signed in</p>" else "<p>Welcome</p>") }
        listOf(ADD_CARD to BANK_CARD, ADD_EBT_CARD to EBT_CARD, ADD_EITHER_CARD to null).forEach { (path, type) ->
            backend.handle("GET", path) { request -> withWebUser(request) { cardForm(type, null) } }
            backend.handle("POST", path) { request -> withWebUser(request) { userId -> addCard(request, userId, type) } }
        }
        backend.handle("GET", COMPLETE) { request -> withWebUser(request) { userId -> complete(request, userId) } }
        backend.handle("GET", "$WALLETS/{guid}") { request ->
            withWallet(request) { cards ->
                val payment = JSONObject().put("id", request.params["guid"])
                    .put("cards", JSONArray(cards.map { cardJson(it) })).put("versionKey", cards.size.toString())
                Reply.json(200, JSONObject().put("data", JSONObject().put("payment", payment)))
            }
        }
        backend.handle("POST", "$WALLETS/cards/ebt/balance") { request -> balance(request) }
        backend.handle("POST", EPROTECT_TOKENS) { request ->
            eProtect.answer(request.method, request.path, request.body) { request.headers[it.lowercase()].orEmpty() }
                .let { (status, json) -> Reply(status, json) }
        }
        backend.handle("DELETE", "$WALLETS/{guid}/cards/{cardId}") { request ->
            withWallet(request) { cards ->
                val card = cards.firstOrNull { it.id == request.params["cardId"] }
                    ?: return@withWallet alayerError(404, "CARD_NOT_FOUND", "No such card in the wallet")
                cards.remove(card)
                if (card.default) cards.firstOrNull { it.paymentType == BANK_CARD }?.default = true
                Reply(204)
            }
        }
    }

    /** The balances of an EBT card; three wrong PINs in a row lock the inquiry. */
    private fun balance(request: Request): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return alayerError(401, "UNAUTHORIZED", "Sign in first")
        val method = request.json().getJSONObject("paymentMethod")
        val card = walletOf(user.id).firstOrNull { it.paymentType == EBT_CARD && it.paymentGram == method.optString("paymentgram") }
            ?: return alayerError(404, "CARD_NOT_FOUND", "No such EBT card in the wallet")
        if (card.wrongPins >= PIN_ATTEMPTS) return alayerError(429, "PIN_TRIES_EXCEEDED", "Too many wrong PINs")
        if (tokenVault(method.optString("encryptedPin")) != card.pin) {
            card.wrongPins++
            return if (card.wrongPins >= PIN_ATTEMPTS) alayerError(429, "PIN_TRIES_EXCEEDED", "Too many wrong PINs")
            else alayerError(422, "INVALID_PIN", "The PIN is not right")
        }
        card.wrongPins = 0
        val inquiry = JSONObject().put("remainingBalance", JSONObject().put("snap", card.snapBalance).put("afdc", card.cashBalance))
        val payment = JSONObject().put("data", JSONObject().put("transactionBalanceInquiry", inquiry))
        return Reply.json(200, JSONObject().put("data", JSONObject().put("payment", payment)))
    }

    private fun signIn(request: Request): Reply {
        val form = request.form
        val user = backend.area(IdentityEndpoints::class.java).users[form["username"].orEmpty().trim().lowercase()]
        if (user == null || user.password != form["password"]) {
            return page("Sign in", signInForm(form["redirectUrl"] ?: "/", "The e-mail or password is not right."), 401)
        }
        val session = UUID.randomUUID().toString()
        webSessions[session] = user.id
        return Reply(302, headers = mapOf("Location" to (form["redirectUrl"] ?: "/"), "Set-Cookie" to "$SESSION_COOKIE=$session; Path=/"))
    }

    private fun addCard(request: Request, userId: String, type: String?): Reply {
        val form = request.form
        val number = form["cardNumber"].orEmpty().filter { it.isDigit() }
        val paymentType = type ?: if (form["cardKind"] == "ebt") EBT_CARD else BANK_CARD
        val brand = if (paymentType == EBT_CARD) "EBT" else brandOf(number)
        val error = when {
            number.length !in 13..19 || !luhn(number) -> "Enter a valid card number."
            paymentType == BANK_CARD && brand == "UNKNOWN" -> "This card is not accepted."
            paymentType == EBT_CARD && form["pin"].orEmpty().let { it.length != 4 || !it.all(Char::isDigit) } -> "Enter the card's 4-digit PIN."
            paymentType == BANK_CARD && expiry(form) == null -> "Enter a valid expiration date."
            paymentType == BANK_CARD && expiry(form)!! < today -> "This card has expired."
            paymentType == BANK_CARD && listOf("addressLine1", "city", "state", "zipCode").any { form[it].isNullOrBlank() } ->
                "Enter the billing address."
            else -> null
        }
        if (error != null) return cardForm(type, error, 400)
        val cards = walletOf(userId)
        val expiry = if (paymentType == BANK_CARD) expiry(form) else null
        val card = Card(
            id = UUID.randomUUID().toString(),
            paymentType = paymentType,
            brand = brand,
            description = if (paymentType == EBT_CARD) "SNAP EBT" else brand.lowercase().replaceFirstChar { it.uppercase() },
            lastFourPan = number.takeLast(4),
            expirationMonth = expiry?.monthValue?.toString()?.padStart(2, '0'),
            expirationYear = expiry?.year?.toString(),
            paymentGram = UUID.randomUUID().toString(),
            billingAddress = if (paymentType == BANK_CARD) {
                JSONObject().put("addressLine1", form["addressLine1"]).put("addressLine2", form["addressLine2"])
                    .put("city", form["city"]).put("state", form["state"]).put("zipCode", form["zipCode"]).put("countryCode", "US")
            } else null,
            default = paymentType == BANK_CARD && cards.none { it.default },
            pin = if (paymentType == EBT_CARD) form["pin"] else null,
        )
        cards += card
        return Reply(302, headers = mapOf("Location" to "$COMPLETE?cardId=${card.id}"))
    }

    /** The completion page leaves the saved card, as Base64 JSON, in the session storage. */
    private fun complete(request: Request, userId: String): Reply {
        val card = walletOf(userId).firstOrNull { it.id == request.query["cardId"] } ?: return page("Card", "<p>No such card</p>", 404)
        val cardV2 = Base64.getEncoder().encodeToString(cardJson(card).toString().toByteArray())
        return page("Card saved", "<script>sessionStorage.setItem('cardV2', '$cardV2');</script><p>Card saved</p>")
    }

    private fun cardJson(card: Card) = JSONObject()
        .put("id", card.id)
        .put("paymentType", card.paymentType)
        .put("brand", card.brand)
        .put("description", card.description)
        .put("lastFourPan", card.lastFourPan)
        .put("expirationMonth", card.expirationMonth ?: JSONObject.NULL)
        .put("expirationYear", card.expirationYear ?: JSONObject.NULL)
        .put("expired", card.expirationYear != null && YearMonth.of(card.expirationYear.toInt(), card.expirationMonth!!.toInt()) < today)
        .put("default", card.default)
        .put("membershipDefault", card.membershipDefault)
        .put("paymentGram", card.paymentGram)
        .put("billingAddress", card.billingAddress ?: JSONObject.NULL)

    private fun withWallet(request: Request, handler: (CopyOnWriteArrayList<Card>) -> Reply): Reply {
        val user = backend.area(IdentityEndpoints::class.java).userOf(request)
            ?: return alayerError(401, "UNAUTHORIZED", "Sign in first")
        if (user.id != request.params["guid"]) return alayerError(403, "FORBIDDEN", "Not this customer's wallet")
        return handler(walletOf(user.id))
    }

    private fun webUser(request: Request): String? = request.headers["cookie"].orEmpty().split(';')
        .map { it.trim() }.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.let { webSessions[it.substringAfter('=')] }

    private fun withWebUser(request: Request, handler: (String) -> Reply): Reply =
        webUser(request)?.let(handler) ?: Reply.redirect("$SIGN_IN?redirectUrl=${request.path}")

    private fun expiry(form: Map<String, String>): YearMonth? {
        val month = form["expirationMonth"]?.toIntOrNull() ?: return null
        val year = form["expirationYear"]?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return null
        return if (month in 1..12) YearMonth.of(year, month) else null
    }

    private fun brandOf(number: String): String = when {
        number.startsWith("4") -> "VISA"
        (number.take(2).toIntOrNull() ?: 0) in 51..55 || (number.take(4).toIntOrNull() ?: 0) in 2221..2720 -> "MASTERCARD"
        number.startsWith("34") || number.startsWith("37") -> "AMEX"
        number.startsWith("6011") || number.startsWith("65") -> "DISCOVER"
        else -> "UNKNOWN"
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0

    private fun signInForm(redirectUrl: String, error: String?) =
        (error?.let { "<p class=\"error\">$it</p>" } ?: "") +
            "<form method=\"post\" action=\"$SIGN_IN\"><input type=\"hidden\" name=\"redirectUrl\" value=\"$redirectUrl\">" +
            "<input name=\"username\" type=\"email\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Sign in</button></form>"

    private fun cardForm(type: String?, error: String?, status: Int = 200): Reply = page(
        "Add card",
        (error?.let { "<p class=\"error\">$it</p>" } ?: "") +
            "<form method=\"post\">" + (if (type == null) "<select name=\"cardKind\"><option>credit</option><option>ebt</option></select>" else "") +
            "<input name=\"cardNumber\" inputmode=\"numeric\">" +
            (if (type != BANK_CARD) "<input name=\"pin\" type=\"password\" inputmode=\"numeric\">" else "") +
            (if (type != EBT_CARD) "<input name=\"expirationMonth\"><input name=\"expirationYear\">" +
                "<input name=\"addressLine1\"><input name=\"addressLine2\"><input name=\"city\"><input name=\"state\"><input name=\"zipCode\">" else "") +
            "<button type=\"submit\">Save card</button></form>",
        status,
    )

    private fun page(title: String, body: String, status: Int = 200) =
        Reply(status, "<html><head><title>$title</title></head><body>$body</body></html>", "text/html")

    private fun alayerError(status: Int, code: String, reason: String) =
        Reply.json(status, JSONObject().put("errors", JSONObject().put("code", code).put("reason", reason).put("statusCode", status)))

    companion object {
        const val SIGN_IN = "/signin"
        const val ADD_CARD = "/mypayments/add"
        const val ADD_EBT_CARD = "/mypayments/add-ebt"
        const val ADD_EITHER_CARD = "/mypayments/add-either"
        const val COMPLETE = "/mypayments/complete"
        const val WALLETS = "payment/v1/wallets"
        const val EPROTECT_TOKENS = "/api/tokens"
        const val BANK_CARD = "BANK_CARD"
        const val EBT_CARD = "EBT_CARD"
        private const val SESSION_COOKIE = "wallet_session"
        private const val PIN_ATTEMPTS = 3
    }
}
