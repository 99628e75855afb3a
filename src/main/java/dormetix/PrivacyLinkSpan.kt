/*
 * Makes part of the consent text clickable: a tap opens a custom tab at the privacy address for
 * link types 1 and 2, or at the statement address for 3 and 4. Any other type does nothing.
 */
package dormetix

import android.text.style.ClickableSpan
import android.view.View
import app.util2.ExternalIntents
import pl.dormevia.R

/**
 * Linki do polityki prywatności i regulaminu
 */
class PrivacyLinkSpan(private val viewModel: DormeTixViewModel, private val linkType: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (linkType) {
            1, 2 -> {
                ExternalIntents.openCustomTab(viewModel.context, viewModel.getString(R.string.privacy_website))
            }
            3, 4 -> {
                ExternalIntents.openCustomTab(viewModel.context, viewModel.getString(R.string.statement_website))
            }
        }
    }
}
