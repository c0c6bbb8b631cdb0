// Stand-in for the app's backend (the vendor's licence and billing server, not rebuilt here): a small
// HTTP server on loopback serving the six endpoints the app's APIs name, form fields in, JSON out.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.core.security.domain.SecurityInteractor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

/**
 * Every request must carry a hash made by the app's own signer over its other fields. Auth gives
 * each identifierForVendor a userId and a uhash; the other calls must name a known pair. Products
 * and texts come from products.json; each product's icon is an image file beside it, served from
 * /icons/. It answers unpaid (license expires at 0 with 0 profiles)
 * unless a test's own call sets a license.
 */
class BackendStandIn : Dispatcher() {

    class User(val identifierForVendor: String, val userId: Int, val uhash: String) {
        var licenseExpires = 0L
        var profiles = 0
        var pushToken: String? = null
        var packageName: String? = null
    }

    private val server = MockWebServer()
    private val gson = Gson()
    private val data = gson.fromJson(javaClass.getResource("/products.json")!!.readText(), JsonObject::class.java)
    private val lastUserId = AtomicInteger(1000)
    private val users = ConcurrentHashMap<String, User>()

    @Volatile
    private var nextAnswer: MockResponse? = null

    /**
     * The paths served, in order.
     */
    val served = mutableListOf<String>()

    /**
     * The base URL the app is pointed at, ending in "/".
     */
    val url: String
        get() = server.url("/").toString()

    fun start() = apply {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
    }

    fun stop() = server.shutdown()

    fun user(identifierForVendor: String): User? = users[identifierForVendor]

    /**
     * A test's own call: the user of this device gets a license until expires (epoch seconds).
     */
    fun setLicense(identifierForVendor: String, expires: Long, profiles: Int) {
        val user = users.getValue(identifierForVendor)
        user.licenseExpires = expires
        user.profiles = profiles
    }

    /**
     * A test's own call: the next request is answered with this error, in the BaseResponse shape.
     */
    fun answerNextWithError(code: Int, header: String, message: String) {
        nextAnswer = json(error(code, header, message))
    }

    /**
     * A test's own call: the next request is answered ok, carrying this notification.
     */
    fun answerNextWithNotification(act: Int, header: String, message: String, button: String, button2: String, url: String) {
        nextAnswer = json(ok().apply {
            add("notification", gson.toJsonTree(mapOf("act" to act, "header" to header, "msg" to message,
                "button" to button, "button2" to button2, "url" to url)))
        })
    }

    /**
     * A test's own call: the next request's connection is dropped in the middle of the answer.
     */
    fun dropNextRequest() {
        nextAnswer = json(ok()).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
    }

    /**
     * A test's own call: the next request is answered with this text, not JSON.
     */
    fun answerNextWithText(text: String) {
        nextAnswer = MockResponse().setHeader("Content-Type", "text/plain").setBody(text)
    }

    /**
     * A test's own call: turns the purchase warning of products.json on or off.
     */
    fun setPurchaseWarning(enabled: Boolean, nextIsRed: Boolean) {
        val warning = data.getAsJsonObject("information").getAsJsonObject("warningBeforePurchase")
        warning.addProperty("enable", enabled)
        warning.addProperty("nextIsRed", nextIsRed)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        synchronized(served) { served.add(path) }
        if (path.startsWith("/icons/")) {
            val image = javaClass.getResource("/" + path.removePrefix("/icons/")) ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image.readBytes()))
        }
        if (path == "/checkout") {
            return MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body>Checkout of ${request.requestUrl!!.queryParameter("productId")}: no payment is taken here.</body></html>")
        }
        val fields = form(request.body.readUtf8())
        nextAnswer?.let { answer ->
            nextAnswer = null
            return answer
        }
        val hash = fields.remove("hash")
        if (hash == null || hash != runBlocking { SecurityInteractor().sign(fields) }) return json(error("signature"))
        if (path == "/act/1") return json(auth(fields))
        val user = users.values.firstOrNull { it.userId.toString() == fields["userId"] && it.uhash == fields["uhash"] }
            ?: return json(error("session"))
        return json(when (path) {
            "/act/2" -> ok().also { user.pushToken = fields["pushToken"] }
            "/act/updatePackageName" -> ok().also { user.packageName = fields["packageName"] }
            "/act/getAndroidProducts" -> products(user)
            "/act/purchaseAccess" -> if (fields["jwt"].isNullOrEmpty()) error("jwt") else ok()
            "/act/getPurchaseUrl" -> purchaseUrl(user, fields)
            else -> return MockResponse().setResponseCode(404)
        })
    }

    private fun auth(fields: Map<String, String>): JsonObject {
        val identifierForVendor = fields.getValue("identifierForVendor")
        val user = users.getOrPut(identifierForVendor) {
            User(identifierForVendor, lastUserId.incrementAndGet(), UUID.randomUUID().toString())
        }
        return ok().apply {
            addProperty("userId", user.userId)
            addProperty("uhash", user.uhash)
            add("license", license(user))
        }
    }

    private fun products(user: User) = ok().apply {
        for (key in listOf("information", "restoreButton", "existPromotionProducts")) add(key, data.get(key))
        add("items", data.getAsJsonArray("items").deepCopy().onEach { item ->
            item.asJsonObject.addProperty("icon", server.url("/icons/" + item.asJsonObject.get("icon").asString).toString())
        })
        add("license", gson.toJsonTree(mapOf("expires" to user.licenseExpires, "profiles" to user.profiles)))
    }

    private fun purchaseUrl(user: User, fields: Map<String, String>): JsonObject {
        val productId = fields["productId"]
        if (fields["jwt"].isNullOrEmpty()) return error("jwt")
        if (data.getAsJsonArray("items").none { it.asJsonObject.get("productId").asString == productId }) return error("product")
        return ok().apply {
            addProperty("redirectUrl", server.url("/checkout?productId=$productId&userId=${user.userId}").toString())
        }
    }

    private fun license(user: User) =
        gson.toJsonTree(mapOf("licenseExpires" to user.licenseExpires, "profiles" to user.profiles))

    private fun ok() = JsonObject().apply { addProperty("status", "ok") }

    private fun error(name: String): JsonObject {
        val error = data.getAsJsonObject("errors").getAsJsonObject(name)
        return error(error.get("errorCode").asInt, error.get("errorHeader").asString, error.get("errorMsg").asString)
    }

    private fun error(code: Int, header: String, message: String) = JsonObject().apply {
        addProperty("status", "error")
        addProperty("errorCode", code)
        addProperty("errorHeader", header)
        addProperty("errorMsg", message)
    }

    private fun json(body: JsonObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun form(body: String): MutableMap<String, String> = body.split('&').filter { it.isNotEmpty() }
        .associateTo(mutableMapOf()) { field ->
            val (key, value) = (field.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
