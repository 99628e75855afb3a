/*
 * No-op hook applied to the edit-participant intent before its extras are added.
 */
package pl.dormevia.settlements.feature.participants

import android.content.Intent

object EditParticipantIntentInitializer: (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // do nothing.
    }

}
