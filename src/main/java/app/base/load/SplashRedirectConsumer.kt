/*
 * Decides where the app goes once loading reports completion: a true value leads to one launch and
 * then the splash activity finishing, while false does nothing. Launch extras carrying a chip id
 * or a URL take priority and open as a fresh task with the target's declared parents below it.
 * Otherwise a stored first-open flag picks the welcome pages or home. The view model must be a
 * SplashViewModel, since it supplies the activity.
 */
package app.base.load

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NavUtils
import io.reactivex.functions.Consumer
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.splash.SplashViewModel
import pl.dormevia.feature.welcome.WelcomeActivity
import com.orhanobut.hawk.Hawk

class SplashRedirectConsumer(val viewModel: LoadViewModel) : Consumer<Any> {
	@Throws(Exception::class)
	override fun accept(complete: Any) {
		if (complete as Boolean) {
			val model = viewModel as SplashViewModel
			val extras = model.activity.intent?.extras
			if (extras != null && extras.size() > 0) {
				val chipId = extras.getString("chip_id")
				val openUrl = extras.getString("open_url")
				if (chipId != null || openUrl != null) {
					// A chip id wins when both extras are present; a URL alone is handed to home
					// as the intent's data.
					val target = when {
						chipId != null -> Intent(model.activity, ChipinActivity::class.java)
							.putExtra("ChipinActivity:CHIPIN_ID_EXTRA", chipId)
						openUrl != null -> Intent(model.activity, HomeActivity::class.java)
							.setData(Uri.parse(openUrl))
						else -> null
					}!!

					// start the target on top of its declared parent activities in a fresh task
					val baseContext = model.activity.baseContext
					val intents = ArrayList<Intent>()
					var component: ComponentName? = target.component
					if (component == null) {
						component = target.resolveActivity(baseContext.packageManager)
					}
					if (component != null) {
						// Each parent is inserted at the same index, so the chain ends up root
						// first: for a target whose parent is B and grandparent A, the list
						// becomes A, B, and the target is appended last.
						val insertAt = intents.size
						try {
							var parent: Intent? = NavUtils.getParentActivityIntent(baseContext, component)
							while (parent != null) {
								intents.add(insertAt, parent)
								parent = NavUtils.getParentActivityIntent(baseContext, parent.component!!)
							}
						} catch (e: PackageManager.NameNotFoundException) {
							// A parent that cannot be resolved aborts the launch with
							// IllegalArgumentException instead of starting a partial stack.
							Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
							throw IllegalArgumentException(e)
						}
					}
					intents.add(target)
					if (intents.isEmpty()) {
						throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
					}
					val intentArray = intents.toTypedArray()
					// Only the first, root intent gets the extra flags, and it gets them on a copy
					// of that intent.
					intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
					baseContext.startActivities(intentArray, null)
					model.activity.finish()
					return
				}
			}

			// The first start shows the welcome pages, which store IS_FIRST_OPEN=false and open home.
			if (Hawk.get("IS_FIRST_OPEN", true)) model.activity.startActivity(Intent(model.activity, WelcomeActivity::class.java))
			else HomeActivity.startHome(model.context)
			model.activity.finish()
		}
	}
}
