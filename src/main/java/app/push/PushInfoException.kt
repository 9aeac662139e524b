/*
 * Pairs a PushInfo with the failure, which is also the Throwable's cause.
 */
package app.push

import model.PushInfo

class PushInfoException(
    val pushInfo: PushInfo,
    private val error: Throwable
) : Throwable(error)
