/*
 * Holds a single enum instance that exposes the user's stored token, profile fields and settings.
 * Each value is read from Hawk's key-value storage on every access instead of being cached. Only
 * userParticipantId and isAnalyticsAllowed can be written here.
 */
package pl.dormevia.settlements.util

import com.orhanobut.hawk.Hawk
import pl.dormevia.core.base.data.DataManager

enum class SettlementsHawkManager : DataManager {
    INSTANCE;

    private val TOKEN_KEY = "TOKEN"

    private val FORENAME_KEY = "FORENAME"

    private val SURNAME_KEY = "SURNAME"

    private val EMAIL_KEY = "EMAIL_ID"

    private val PHONE_KEY = "PHONE"

    private val USER_PARTICIPANT_ID_KEY = "USER_PARTICIPANT_ID"

    private val IS_ANALYTICS_ALLOWED_KEY = "IS_ANALYTICS_ALLOWED"

    val token: String
        get() = Hawk.get(TOKEN_KEY, "")

    var userParticipantId: String
        get() = Hawk.get(USER_PARTICIPANT_ID_KEY, "")
        set(value) {
            Hawk.put(USER_PARTICIPANT_ID_KEY, value)
        }

    /**
     * Defaults to true when nothing has been stored yet.
     */
    override var isAnalyticsAllowed: Boolean
        get() = Hawk.get(IS_ANALYTICS_ALLOWED_KEY, true)!!
        set(isAllowed) {
            Hawk.put(IS_ANALYTICS_ALLOWED_KEY, isAllowed)
        }

    val forename: String
        get() = Hawk.get(FORENAME_KEY, "")

    val surname: String
        get() = Hawk.get(SURNAME_KEY, "")

    val email: String?
        get() = Hawk.get(EMAIL_KEY, null)

    val phone: String?
        get() = Hawk.get(PHONE_KEY, null)

    /**
     * Left empty, since each setter writes straight to Hawk.
     */
    override fun flush() {}
}
