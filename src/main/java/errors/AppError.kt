package errors

import com.norvino.beneficiary.api.infrastructure.ClientException
import java.io.IOException

/** An error as the app handles it, with the original cause. */
sealed class AppError(cause: Throwable) : Exception(cause.message, cause) {
    /** The backend wants a session. */
    class Unauthorized(cause: Throwable) : AppError(cause)
    /** The backend could not be reached. */
    class Network(cause: Throwable) : AppError(cause)
    class Unexpected(cause: Throwable) : AppError(cause)
}

fun Throwable.toAppError(): AppError = when {
    this is AppError -> this
    this is ClientException && statusCode == 401 -> AppError.Unauthorized(this)
    this is IOException -> AppError.Network(this)
    else -> AppError.Unexpected(this)
}
