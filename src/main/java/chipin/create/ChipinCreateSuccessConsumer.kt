/*
 * Finishes chipin creation once the server returns the new chipin. It closes the progress dialog,
 * then logs a create event both to the app's analytics manager and to AppsFlyer. Finally it opens
 * the chipin screen for the new ID and closes the create screen. The value must be a
 * Response<ChipinData> with non-null data, or the cast or the !! throws after the dialog has
 * already closed.
 */
package chipin.create

import android.content.Intent
import app.base.BaseValidatedActivity
import com.appsflyer.AppsFlyerLib
import io.reactivex.functions.Consumer
import pl.dormevia.DormeviaApplication
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.chipincreate.ChipinCreateViewModel
import pl.dormevia.model.DormeviaAnalyticsEvent
import pl.dormevia.util.HawkManager

class ChipinCreateSuccessConsumer(private val viewModel: ChipinCreateViewModel) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any) {
        val chipinDataResponse = t as Response<ChipinData>

        (viewModel.activity as BaseValidatedActivity<*, *>).hideDialog()

        val chipinId = chipinDataResponse.data!!.id

        // log create chipin event
        AnalyticsManager.instance(viewModel.applicationContext as DormeviaApplication)
            .logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.CREATE_CHIPIN, null)
        // log create chipin event with AF
        AppsFlyerLib.getInstance().logEvent(
viewModel.context, DormeviaAnalyticsEvent.CREATE_CHIPIN.eventName, null)

        // The extras carry the new ID and a created flag, under key strings that must match the
        // ones the receiving screen reads.
        val showChipinIntent = Intent(viewModel.activity, ChipinActivity::class.java)
        showChipinIntent.putExtra("ChipinActivity:CHIPIN_ID_EXTRA", chipinId)
        showChipinIntent.putExtra("ChipinActivity:CHIPIN_CREATED_EXTRA", true)
        // The new screen is started before finish, so the user lands on the created chipin rather
        // than the screen underneath.
        viewModel.activity.startActivity(showChipinIntent)
        (viewModel.activity as BaseValidatedActivity<*, *>).finish()
    }
}
