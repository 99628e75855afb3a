/*
 * Wraps the blocking Firebase instance ID deletion as a Callable to run off the main thread.
 */
package home

import com.google.firebase.iid.FirebaseInstanceId
import java.util.concurrent.Callable

object InstanceIdDeleter : Callable<Unit> {
    override fun call() {
        FirebaseInstanceId.getInstance().deleteInstanceId()
    }
}
