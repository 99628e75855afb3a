/*
 * A Callable that does nothing and returns Unit, shared through one JvmField instance.
 */
package app.settlements.factory.addparticipant

import java.util.concurrent.Callable

class UnitCallable : Callable<Unit> {
    override fun call() {}

    companion object {
        @JvmField
        val instance = UnitCallable()
    }
}
