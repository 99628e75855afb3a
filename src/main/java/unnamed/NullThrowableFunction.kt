/*
 * Maps any Throwable to null for type 0 or 1, and throws NullPointerException otherwise; INSTANCE
 * and SECOND_INSTANCE are the shared objects for those two types.
 */
package unnamed

class NullThrowableFunction(
    @JvmField val type: Int
) : Function1<Throwable, Throwable?> {

    override operator fun invoke(throwable: Throwable): Throwable? {
        when (type) {
            0, 1 -> return null
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: NullThrowableFunction

        @JvmField
        val SECOND_INSTANCE: NullThrowableFunction

        init {
            INSTANCE = NullThrowableFunction(0)
            SECOND_INSTANCE = NullThrowableFunction(1)
        }
    }
}
