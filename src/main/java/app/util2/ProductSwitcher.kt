/*
 * Switches the app between its two products. The choice is saved in Hawk under a current-product
 * key, a theme style is picked and stored in ThemeUtil, and when the context is the home screen
 * the bottom bar is rebuilt with that product's menu. switchProduct is the guarded entry point,
 * and applyProduct does the work without checks.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.view.View
import app.navigation.BottomMenuStyler
import app.navigation.MenuAnimationEndListener
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import pl.dormevia.R
import pl.dormevia.DormeviaProducts
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.core.util.ThemeUtil
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.settlements.data.model.SettlementsAnalyticsEvent
import pl.dormevia.settlements.util.SettlementsHawkManager

fun switchProduct(context: Context, dormeviaProduct: DormeviaProducts) {
    // Defaults to DORMEVIA when nothing is stored; valueOf throws if the stored name matches no
    // enum constant.
    val currentProduct: DormeviaProducts =
        DormeviaProducts.valueOf(Hawk.get("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name))
    // Ignores requests for the product that is already active, and taps made while the bar is
    // still fading out or back in.
    if (currentProduct != dormeviaProduct && !BottomMenuStyler.isAnimating) {
        applyProduct(context, dormeviaProduct)
    }
}

fun applyProduct(context: Context, dormeviaProduct: DormeviaProducts) {
    // The product is saved first, so it changes even when the context is not a HomeActivity.
    Hawk.put("CURRENT_PRODUCT", dormeviaProduct.name)
    val style = when (dormeviaProduct) {
        DormeviaProducts.DORMEVIA -> R.style.AppThemeDormevia
        DormeviaProducts.SETTLEMENTS -> {

            // Only opening the settlements product logs an analytics event.
            AnalyticsManager.instance(context.applicationContext as Application).logEvent(
                SettlementsHawkManager.INSTANCE,
                SettlementsAnalyticsEvent.SETTLEMENTS_OPENED
            )

            R.style.AppThemeSettlements
        }
    }

    ThemeUtil.theme = style

    if (context is HomeActivity) {
        val bottomNavigation = context.binding.bottomNavigation

        val knownMenu = dormeviaProduct.product.productMenuRes

        try {
            // An empty menu has no item views to fade, so the bar is styled directly and
            // isAnimating is not set.
            if (bottomNavigation.menu.size() > 0) {
                BottomMenuStyler.isAnimating = true
                val menuSize = bottomNavigation.menu.size()

                // Fade out the current items; the first one to finish rebuilds the menu.
                for (index in 0 until menuSize) {
                    val menuItem = bottomNavigation.menu.getItem(index)
                    val view = bottomNavigation.findViewById<View>(menuItem.itemId)

                    // Each item fades to transparent, and the listener for index 0 calls
                    // styleMenu, which re-inflates the menu, fades the new items in and clears
                    // isAnimating.
                    view.animate().alpha(0f).setListener(
                        MenuAnimationEndListener(
                            index,
                            bottomNavigation,
                            knownMenu
                        )
                    ).start()
                }
            } else {
                BottomMenuStyler.styleMenu(bottomNavigation, knownMenu)
            }

        } catch (e: Exception) {
            Logger.e("CHANGE MENU PRODUCT", "FAILED")
            e.printStackTrace()
        }
    }
}
