/*
 * Lists the analytics events; each constant supplies its snake_case string as the eventName
 * required by AnalyticsEvent.
 */
package pl.dormevia.model

import pl.dormevia.core.data.model.AnalyticsEvent

enum class DormeviaAnalyticsEvent(override val eventName: String) : AnalyticsEvent {
    PIN_ON("pin_on"),
    FINGER_ON("finger_on"),
    LOCKSCREEN_ACTION("lockscreen_action"),
    CREATE_CHIPIN("create_chipin"),
    REGISTER("register"),
    LOGIN("login"),
    PAYMENT("payment"),
    WITHDRAWAL("withdrawal"),
    SHARE_CHIPIN_CLICKED("share_chipin_clicked")
}
