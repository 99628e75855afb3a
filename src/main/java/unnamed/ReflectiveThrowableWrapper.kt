/*
 * Each type fits one constructor shape. Type 0 passes the message and the throwable, and type 1
 * passes only the throwable. Type 2 passes the message and type 3 passes nothing; both then attach
 * the original through initCause.
 */
package unnamed

import java.lang.reflect.Constructor

/**
 * Builds a new throwable through [constructor] that wraps the given one;
 * returns null when the construction fails.
 */
class ReflectiveThrowableWrapper(
    @JvmField val type: Int,
    @JvmField val constructor: Constructor<*>
) : Function1<Throwable, Throwable?> {

    override operator fun invoke(throwable: Throwable): Throwable? {
        val result = when (type) {
            0 -> runCatching {
                val args = arrayOf(throwable.message, throwable)
                constructor.newInstance(*args) as Throwable
            }
            1 -> runCatching {
                val args = arrayOf(throwable)
                constructor.newInstance(*args) as Throwable
            }
            2 -> runCatching {
                val args = arrayOf(throwable.message)
                val cause = constructor.newInstance(*args) as Throwable
                cause.initCause(throwable)
                cause
            }
            3 -> runCatching {
                val args = arrayOf<Any>()
                val cause = constructor.newInstance(*args) as Throwable
                cause.initCause(throwable)
                cause
            }
            else -> throw NullPointerException()
        }
        // runCatching turns any failure inside a branch into null, such as a mismatched argument
        // list, a throwing constructor, a failed cast, or initCause rejecting an already set
        // cause. An unknown type throws before runCatching, so that exception still escapes.
        return result.getOrNull()
    }
}
