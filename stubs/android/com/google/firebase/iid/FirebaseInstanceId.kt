// Stand-in for Firebase's instance id (a push service, not rebuilt here): only the members the app calls.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Gives the push token, made once and kept for the life of the process.
 */
class FirebaseInstanceId private constructor() {

    private val result = object : InstanceIdResult {
        override val token = UUID.randomUUID().toString()
    }

    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forResult(result)

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}

interface InstanceIdResult {
    val token: String
}
