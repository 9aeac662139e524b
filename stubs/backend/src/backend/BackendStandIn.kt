/*
 * STAND-IN for the app's beneficiary backend and its sign-in, which can't be had here.
 * A small HTTP server on 127.0.0.1 that keeps its data in the JSON files of stubs/backend/data and its
 * state (sessions) in memory, and computes its answers from them: who is signed in, that user's vouchers,
 * 401 with no session, the activities and their availability for the dates asked, push subscriptions
 * (kept in memory), the HTML pages of data/pages, the box thumbnails of the vouchers, the feature flags and Shire web sessions for a signed-in user. Tests and the start command run it in-process on a port they choose.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class BackendStandIn(private val dataDir: File = File(System.getProperty("backend.data", "stubs/backend/data"))) {

    /** Session token to user id. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** Push subscription id to its user. */
    private val subscriptions = ConcurrentHashMap<String, String>()
    private lateinit var server: HttpServer
    private val executor = Executors.newCachedThreadPool()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): BackendStandIn {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = executor
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    fun data(name: String): JsonArray = Json.parseToJsonElement(File(dataDir, "$name.json").readText()).jsonArray

    private fun handle(exchange: HttpExchange) {
        val page = File(dataDir, "pages/" + exchange.requestURI.path.removePrefix("/pages/") + ".html")
        if (exchange.requestURI.path.startsWith("/pages/") && page.isFile) return exchange.sendFile(page, "text/html; charset=utf-8")
        // The box thumbnail of each image id that a voucher names: one plain image for all.
        val imageId = exchange.requestURI.path.removePrefix("/images/box-thumbnail/")
        if (imageId != exchange.requestURI.path && data("vouchers").any { (it.jsonObject["image"] as? JsonObject)?.string("id") == imageId })
            return exchange.sendFile(File(dataDir, "box-thumbnail.png"), "image/png")
        val body = exchange.requestBody.readBytes().decodeToString()
        val query = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val request = Request(exchange.requestMethod, exchange.requestURI.path, query, body.takeIf { it.isNotBlank() }
            ?.let { Json.parseToJsonElement(it).jsonObject }, token?.let { sessions[it] }, token)
        val (status, answer) = try {
            route(request)
        } catch (e: HttpError) {
            e.status to buildJsonObject { put("error", e.message) }
        }
        val bytes = answer?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun HttpExchange.sendFile(file: File, contentType: String) {
        val bytes = file.readBytes()
        responseHeaders.add("Content-Type", contentType)
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun route(request: Request): Pair<Int, JsonElement?> {
        val path = request.path.trim('/').split("/")
        if (request.method == "GET" && path[0] == "activities" && path.size == 2) return 200 to activity(path[1])
        if (request.method == "DELETE" && path[0] == "push" && path.size == 3) {
            if (!subscriptions.remove(path[2], request.signedIn())) throw HttpError(404, "no subscription ${path[2]}")
            return 204 to null
        }
        if (request.method == "GET" && path[0] == "activities" && path.getOrNull(2) == "availability")
            return 200 to availability(activity(path[1]), LocalDate.parse(request.query("from")), LocalDate.parse(request.query("to")))
        return fixedRoute(request)
    }

    private fun fixedRoute(request: Request): Pair<Int, JsonElement?> = when (request.method to request.path) {
        "POST" to "/auth/sign-in" -> 200 to signIn(request.body ?: throw HttpError(400, "no credentials"))
        "POST" to "/auth/sign-out" -> {
            request.signedIn()
            sessions.remove(request.token)
            204 to null
        }
        "GET" to "/me" -> 200 to user(request.signedIn())
        "GET" to "/feature-flags" -> 200 to Json.parseToJsonElement(File(dataDir, "feature-flags.json").readText())
        "POST" to "/shire/sessions" -> {
            request.signedIn()
            200 to buildJsonObject { put("token", UUID.randomUUID().toString()) }
        }
        "GET" to "/languages" -> 200 to (user(request.signedIn()) as JsonObject).getValue("languages")
        "POST" to "/push/subscriptions" -> {
            val userId = request.signedIn()
            request.body?.string("deviceToken") ?: throw HttpError(400, "no deviceToken")
            val id = UUID.randomUUID().toString()
            subscriptions[id] = userId
            200 to buildJsonObject { put("id", id) }
        }
        "GET" to "/vouchers" -> 200 to vouchersOf(request.signedIn())
        "GET" to "/tripadvisor-images" -> 200 to JsonObject(data("activities").map { it.jsonObject }
            .associate { it.string("id")!! to (it["tripadvisorImageIds"] ?: JsonArray(emptyList())) })
        else -> throw HttpError(404, "no route ${request.method} ${request.path}")
    }

    private fun signIn(credentials: JsonObject): JsonElement {
        val user = data("users").map { it.jsonObject }.firstOrNull {
            it.string("email") == credentials.string("email") && it.string("password") == credentials.string("password")
        } ?: throw HttpError(401, "wrong email or password")
        val token = UUID.randomUUID().toString()
        sessions[token] = user.string("id")!!
        return buildJsonObject { put("token", token) }
    }

    private fun user(userId: String): JsonElement {
        val user = data("users").map { it.jsonObject }.first { it.string("id") == userId }
        return JsonObject(user.filterKeys { it != "password" })
    }

    private fun vouchersOf(userId: String): JsonElement =
        JsonArray(data("vouchers").map { it.jsonObject }.filter { it.string("userId") == userId }
            .map { voucher -> JsonObject(voucher.filterKeys { it != "userId" }) })

    private fun activity(id: String): JsonObject =
        data("activities").map { it.jsonObject }.firstOrNull { it.string("id") == id } ?: throw HttpError(404, "no activity $id")

    /**
     * Each day from [from] to [to]: closed on the activity's closed weekdays, on request on its on-request
     * weekdays, else available; priced at its night price, with the night limits its weekday sets.
     */
    private fun availability(activity: JsonObject, from: LocalDate, to: LocalDate): JsonElement {
        fun weekdays(key: String) = activity[key]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val closed = weekdays("closedWeekdays")
        val onRequest = weekdays("onRequestWeekdays")
        val limits = activity["restrictions"]?.jsonObject
        val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { date ->
            val weekday = date.dayOfWeek.name
            val status = when (weekday) { in closed -> "unavailable"; in onRequest -> "on_request"; else -> "available" }
            buildJsonObject {
                put("date", date.toString())
                put("status", status)
                put("selectableStatus", status)
                put("price", activity.getValue("nightPrice"))
                limits?.get(weekday)?.let { put("restrictions", it) }
            }
        }
        return buildJsonObject {
            put("experience", buildJsonObject { put("id", activity.string("id")) })
            put("availabilities", JsonArray(days.toList()))
            put("instantBooking", activity.getValue("instantBooking"))
            put("minimumBookingDuration", activity.getValue("minimumBookingDuration"))
        }
    }

    class Request(
        val method: String,
        val path: String,
        private val query: Map<String, String>,
        val body: JsonObject?,
        private val userId: String?,
        val token: String?,
    ) {
        fun signedIn(): String = userId ?: throw HttpError(401, "no session")
        fun query(key: String): String = query[key] ?: throw HttpError(400, "no $key")
    }

    class HttpError(val status: Int, override val message: String) : RuntimeException(message)
}

fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

/** Runs the stand-in alone: `main(port)`, until the process ends. */
fun main(args: Array<String>) {
    val backend = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 0)
    println("backend stand-in on ${backend.baseUrl}")
    Thread.currentThread().join()
}
