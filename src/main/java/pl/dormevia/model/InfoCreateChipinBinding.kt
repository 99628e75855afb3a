/*
 * Item binding built only through instance(), which creates the shared object on first call and
 * returns it afterwards.
 */
package pl.dormevia.model

class InfoCreateChipinBinding private constructor() : BaseItemBinding() {
    /**
     * Equality depends only on the type, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InfoCreateChipinBinding) {
            return true
        }
        return false
    }

    companion object {
        @JvmField
        var INSTANCE: InfoCreateChipinBinding? = null

        // Lazily creates the shared instance
        fun instance(): InfoCreateChipinBinding {
            if (INSTANCE == null) {
                INSTANCE = InfoCreateChipinBinding()
            }
            return INSTANCE as InfoCreateChipinBinding
        }
    }
}
