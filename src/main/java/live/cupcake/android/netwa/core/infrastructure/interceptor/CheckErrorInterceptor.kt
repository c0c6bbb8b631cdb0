/*
 * Checks every HTTP response body as a BaseResponse and rewrites failures, so callers see a status
 * of 101 with the error as JSON in the message. A body that fails to parse is passed on as the
 * message text itself. A notification, or a false success flag, goes through the converter into a
 * NetworkException that Gson serializes. Successful responses go on unchanged.
 */
package live.cupcake.android.netwa.core.infrastructure.interceptor

import com.google.gson.Gson

import java.io.IOException

import live.cupcake.android.netwa.core.exception.domain.model.NetworkException
import live.cupcake.android.netwa.core.exception.gateway.ExceptionConverter
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

class CheckErrorInterceptor(
    private val gson: Gson,
    private val converter: ExceptionConverter,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        // peekBody copies the body without consuming it, so the response that is returned
        // unchanged still has a readable body.
        val responseBody = response.peekBody(Long.MAX_VALUE).string()

        val baseResponse = try {
            // An empty body parses to null; it goes on as it came, for the converter to judge.
            gson.fromJson(responseBody, BaseResponse::class.java) ?: return response
        } catch (e: Throwable) {
            // Any parse failure, such as a body that is not JSON, becomes an error response whose
            // message is the raw body text.
            return errorResponse(response, chain, responseBody)
        }

        // The notification is checked first, so it turns the response into an error even when
        // isSuccessful is true.
        baseResponse.notification?.let {
            val throwable = NetworkException(converter.convert(response = it))
            val message = gson.toJson(throwable)
            return errorResponse(response, chain, message)
        }

        if (!baseResponse.isSuccessful) {
            val throwable = NetworkException(netwa = converter.convert(response = baseResponse))
            val message = gson.toJson(throwable)
            return errorResponse(response, chain, message)
        }

        return response
    }

    // Rewrites the response with code 101 and the serialized error as its message
    private fun errorResponse(
        response: Response,
        chain: Interceptor.Chain,
        message: String,
    ): Response = response.newBuilder()
        .code(101)
        .message(message)
        .protocol(Protocol.HTTP_2)
        .request(chain.request())
        .build()
}
