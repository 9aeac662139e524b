/*
 * Reports whether a URL can be fetched by reading its whole body; any throwable becomes
 * Result.Error, otherwise Result.Success.
 */
package app.push

import domain.UrlChecker
import errors.toAppError
import java.net.URL
import result.Result

class CheetahUrlChecker : UrlChecker {

    override suspend fun check(cheetahUrl: String): Result<Unit> {
        return try {
            URL(cheetahUrl).readText()
            Result.Success(Unit)
        } catch (e: Throwable) {
            Result.Error(throwable = e.toAppError())
        }
    }
}
