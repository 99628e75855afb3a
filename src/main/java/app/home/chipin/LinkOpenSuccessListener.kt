/*
 * Routes a resolved link. It hides the progress dialog and logs the response, then a chip link
 * opens ChipinActivity with its url, and every other type opens ProfileActivity with its id.
 */
package app.home.chipin

import android.content.Intent
import com.orhanobut.logger.Logger
import pl.dormevia.api.model.link.LinkData
import pl.dormevia.api.model.link.LinkType
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.profile.ProfileActivity

class LinkOpenSuccessListener (private val viewModel: RatingViewModel): DataSuccessListener<Response<LinkData>> {

    override fun onSuccess(data: Response<LinkData>) {
        val response = data
        DialogHelper.getInstance().hideDialog()
        Logger.d(response)
        val linkData = response.data as LinkData

        // Enum constants are singletons, so identity comparison matches the chip type.
        if (linkData.type === LinkType.chip) {
            val chipUrl = (if (linkData.additionalProperties != null) linkData.additionalProperties!!.url else null) as String
            ChipinActivity.start(viewModel.activity, chipUrl)
        } else {
            // Every link type other than chip is treated as a profile link, and its id is read
            // from additionalProperties.
            val id = (if (linkData.additionalProperties != null) linkData.additionalProperties!!.id else null) as String

            // Starts from the view model's context, while the chip branch starts from its
            // activity.
            val context = viewModel.context
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("ProfileActivity:PROFILE_ID_EXTRA", id)
            context.startActivity(intent)
        }

    }
}
