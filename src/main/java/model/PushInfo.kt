package model

/**
 * The push state kept on the device: the device token, the id of a subscription to remove, the id of the
 * current subscription, a hash of the login it was made for, and the two switches that allow push.
 */
data class PushInfo(
    val deviceToken: String?,
    val unsubscribeId: String?,
    val pushNotificationId: String?,
    val loginTokenHash: Int?,
    val firebaseToggle: Boolean,
    val localNotification: Boolean,
) {
    /** The state once the subscription to remove is gone. */
    fun withoutUnsubscribeId(): PushInfo = copy(unsubscribeId = null)
}
