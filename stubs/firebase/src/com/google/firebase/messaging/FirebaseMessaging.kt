/*
 * STAND-IN for Google's Firebase Cloud Messaging client, which (with Play services) can't be had here.
 * It hands the device one token, made the first time it is asked for and kept for the process, through a
 * real Task of play-services-tasks. It sends and receives no messages.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val deviceToken: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String> get() = Tasks.forResult(deviceToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
