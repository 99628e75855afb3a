/*
 * Rebuilds and styles the bottom navigation bar for a product's menu, and handles taps on its
 * items. styleMenu cross-fades the bar background, re-inflates the menu and installs a selection
 * listener. It then sizes, fonts, tints and fades in each item view. The listener recolors the
 * items, gates account features on the activity's token, and shows the matching fragment and
 * toolbar header. The shared isAnimating flag is cleared here once the last item's fade-in ends,
 * and taps only work when the bar's context is a HomeActivity.
 */
package app.navigation

import android.animation.Animator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import androidx.core.widget.ImageViewCompat
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import io.github.inflationx.calligraphy3.CalligraphyUtils
import pl.dormevia.R
import pl.dormevia.core.util.DimenUtil
import pl.dormevia.feature.account.AccountFragment
import pl.dormevia.feature.chipincreate.ChipinCreateActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.home.HomeFragment
import pl.dormevia.feature.login.LoginActivity
import pl.dormevia.feature.mychipins.MyChipinsFragment
import pl.dormevia.feature.withdraw.WithdrawFragment
import pl.dormevia.settlements.feature.participants.ParticipantsFragment
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

object BottomMenuStyler {

    /** True while the bottom bar items fade out and back in after a product switch. */
    var isAnimating = false

    /**
     * Each item view, and the icon, smallLabel and largeLabel views inside it, is found by the
     * menu item's id right after inflation.
     */
    fun styleMenu(view: BottomNavigationView, menuRes: Int) {
        // A null background skips the cross-fade, but a non-null background that is not a
        // TransitionDrawable throws here rather than becoming null.
        val transition: TransitionDrawable? = view.background as TransitionDrawable?
        if (transition != null) {
            when (menuRes) {
                // The main menu resets the drawable, jumps straight to its second layer with a
                // zero duration, then reverses over 300 ms, so it always animates back to the
                // first layer.
                R.menu.menu_bottom_bar_main -> {
                    transition.resetTransition()
                    transition.startTransition(0)
                    transition.reverseTransition(300)
                }
                // Settlements animates forward to the second layer over 300 ms, and any other menu
                // resource leaves the background untouched.
                R.menu.menu_bottom_bar_settlements -> {
                    transition.startTransition(300)
                }
            }
        }

        // Clearing first drops the previous product's items, so the inflation does not add to
        // them.
        view.menu.clear()
        view.inflateMenu(menuRes)
        // Labels are shown on every item, not only on the selected one.
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED

        // Unselected items use white with alpha 0x70, which is 112 of 255, or about 44% opaque.
        val unselectedColor = "#70FFFFFF".toColorInt()

        view.setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {

                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // Every tap recolors all items: the tapped item and the add item turn white,
                    // and all others get the dimmed color.
                    val menuSizeToFixColors: Int = view.menu.size()
                    for (index in 0 until menuSizeToFixColors) {
                        val menuItem = view.menu.getItem(index)
                        val itemView = view.findViewById<View>(menuItem.itemId)
                        val icon =
                            itemView.findViewById<ImageView>(R.id.icon)
                        val smallLabel = itemView.findViewById<TextView>(
                            R.id.smallLabel
                        )
                        val largeLabel = itemView.findViewById<TextView>(
                            R.id.largeLabel
                        )

                        if (menuItem.itemId != item.itemId && menuItem.itemId != R.id.action_add_chipin) {
                            ImageViewCompat.setImageTintList(
                                icon,
                                ColorStateList.valueOf(unselectedColor)
                            )
                            if (smallLabel != null) {
                                smallLabel.setTextColor(unselectedColor)
                            }
                            if (largeLabel != null) {
                                largeLabel.setTextColor(unselectedColor)
                            }
                        } else {

                            ImageViewCompat.setImageTintList(
                                icon,
                                ColorStateList.valueOf(Color.WHITE)
                            )
                            if (smallLabel != null) {
                                smallLabel.setTextColor(Color.WHITE)
                            }
                            if (largeLabel != null) {
                                largeLabel.setTextColor(Color.WHITE)
                            }
                        }
                    }

                    // Throws ClassCastException if the bar is hosted by any other activity.
                    val activity = view.context as HomeActivity
                    // The header title defaults to the tapped item's title and the subtitle to
                    // none. The avatar stays hidden unless the account branch shows it again.
                    var fullname: CharSequence? = item.title
                    var email: String? = null
                    activity.binding.avatar.isVisible = false

                    when (item.itemId) {
                        // Re-selecting home also scrolls its list back to the top, and the cast
                        // expects showFragment to return the HomeFragment instance.
                        R.id.action_home -> {
                            (activity.showFragment(
                                HomeFragment::class.java,
                                "HomeFragment:TAG"
                            ) as HomeFragment).binding?.recyclerView?.scrollToPosition(0)

                            fullname = activity.getString(R.string.public_chipins)
                        }

                        R.id.action_my_chipins -> {
                            // Without a token the user gets the login dialog and selection moves
                            // back to home; returning false keeps this item from being marked as
                            // selected.
                            if (!activity.hasToken) {
                                activity.homeDialogDepository.showLoginDialog()
                                activity.binding.bottomNavigation
                                    .selectedItemId = R.id.action_home
                                return false
                            }
                            activity.launchLockScreenIfNeeded()
                            activity.showFragment(
                                MyChipinsFragment::class.java,
                                "ChipinsFragment:TAG"
                            )
                        }

                        // The add item never becomes the selected tab. With a token it opens the
                        // create screen, otherwise the login dialog, and in both cases selection
                        // returns to home.
                        R.id.action_add_chipin -> {
                            if (!activity.hasToken) {
                                activity.homeDialogDepository.showLoginDialog()
                            } else {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        ChipinCreateActivity::class.java
                                    )
                                )
                                activity.launchLockScreenIfNeeded()
                            }
                            activity.binding.bottomNavigation.selectedItemId =
                                R.id.action_home
                            return false
                        }

                        // Unlike the other gated items, a missing token here opens the login
                        // screen instead of the dialog.
                        R.id.action_account -> {
                            if (!activity.hasToken) {
                                LoginActivity.start(activity.activity)
                                activity.binding.bottomNavigation
                                    .selectedItemId = R.id.action_home
                                return false
                            }
                            activity.launchLockScreenIfNeeded()
                            // With a token, the header shows the stored full name as title, the
                            // email as subtitle and the avatar image, each read from Hawk and null
                            // when absent.
                            fullname = Hawk.get(
                                "FULLNAME",
                                null
                            )
                            email = Hawk.get(
                                "EMAIL_ID",
                                null
                            )
                            activity.binding.avatar.setImageURI(
                                Hawk.get<String>(
                                    "AVATAR_URL",
                                    null
                                )
                            )
                            activity.binding.avatar.isVisible = true

                            activity.showFragment(
                                AccountFragment::class.java,
                                "AccountFragment:TAG"
                            )
                        }

                        R.id.action_withdraw -> {
                            if (!activity.hasToken) {
                                activity.homeDialogDepository.showLoginDialog()
                                activity.binding.bottomNavigation
                                    .selectedItemId = R.id.action_home
                                return false
                            }
                            activity.launchLockScreenIfNeeded()
                            // The withdraw screen replaces the item title with its own toolbar
                            // title string.
                            fullname = activity
                                .getResources()
                                .getString(R.string.withdraw_toolbar_title)
                            activity.showFragment(
                                WithdrawFragment::class.java,
                                "WithdrawFragment:TAG"
                            )
                        }

                        // The settlements items have no token check and keep the item title as the
                        // header title.
                        R.id.action_settlements -> {
                            activity.showFragment(
                                SettlementsFragment::class.java,
                                SettlementsFragment::class.java.simpleName
                            )
                        }

                        R.id.action_people -> {
                            activity.showFragment(
                                ParticipantsFragment::class.java,
                                ParticipantsFragment::class.java.simpleName
                            )
                        }
                    }
                    // Reaching this point returns true, so the item is marked selected; the cast
                    // expects the title to be a String or null.
                    activity.viewModel.setTitleBig(fullname as String?)
                    activity.viewModel.setSubtitle(email)
                    return true
                }
            }
        )

        // Any exception in the styling loop is logged and stops styling of the remaining items.
        try {
            val menuSizeToFixColors: Int = view.menu.size()
            for (index in 0 until menuSizeToFixColors) {
                val menuItem = view.menu.getItem(index)

                val itemView = view.findViewById<View>(menuItem.itemId)
                // Drops any leftover animation before the fade-in that starts below.
                itemView.clearAnimation()

                // Top and bottom padding both come from DimenUtil.pxToDp(1f), truncated to Int.
                itemView.setPadding(
                    0,
                    DimenUtil.pxToDp(1f).toInt(),
                    0,
                    DimenUtil.pxToDp(1f).toInt()
                )

                val icon = itemView.findViewById<ImageView>(R.id.icon)
                val smallLabel = itemView.findViewById<TextView>(
                    R.id.smallLabel
                )
                val largeLabel = itemView.findViewById<TextView>(
                    R.id.largeLabel
                )

                // These 10 sp sizes are overwritten per menu below; on the main menu they become
                // 9.5 sp.
                smallLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                largeLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

                // Both labels get the font named by the font_poppins_medium string resource.
                CalligraphyUtils.applyFontToTextView(
                    itemView.context,
                    smallLabel,
                    itemView.context.getString(R.string.font_poppins_medium)
                )
                CalligraphyUtils.applyFontToTextView(
                    itemView.context,
                    largeLabel,
                    itemView.context.getString(R.string.font_poppins_medium)
                )

                val params = icon.layoutParams

                when (menuRes) {
                    // On the main menu, regular items get an 18 by 18 icon with labels shown,
                    // while the add item hides its labels and gets a 40 by 41 icon.
                    R.menu.menu_bottom_bar_main -> {
                        if (menuItem.itemId != R.id.action_add_chipin) {
                            smallLabel?.isVisible = true
                            largeLabel?.isVisible = true
                            params.height = DimenUtil.pxToDp(18f).toInt()
                            params.width = DimenUtil.pxToDp(18f).toInt()
                        } else {
                            smallLabel?.isVisible = false
                            largeLabel?.isVisible = false
                            params.height = DimenUtil.pxToDp(40f).toInt()
                            params.width = DimenUtil.pxToDp(41f).toInt()
                        }

                        smallLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                        largeLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                    }

                    // On the settlements menu, every item shows its labels with a 21 by 21 icon
                    // and 10 sp text.
                    R.menu.menu_bottom_bar_settlements -> {
                        smallLabel?.isVisible = true
                        largeLabel?.isVisible = true
                        params.height = DimenUtil.pxToDp(21f).toInt()
                        params.width = DimenUtil.pxToDp(21f).toInt()

                        smallLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        largeLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    }
                }

                // Assigning the params back is what applies the new icon size.
                icon.layoutParams = params

                when {
                    // The starting colors follow each item's checked state after inflation, with
                    // the add item always white, which matches the tap listener.
                    menuItem.isChecked || menuItem.itemId == R.id.action_add_chipin -> {
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(Color.WHITE)
                        )

                        smallLabel?.setTextColor(Color.WHITE)
                        largeLabel?.setTextColor(Color.WHITE)
                    }
                    else -> {
                        ImageViewCompat.setImageTintList(
                            icon,
                            ColorStateList.valueOf(unselectedColor)
                        )
                        smallLabel?.setTextColor(unselectedColor)
                        largeLabel?.setTextColor(unselectedColor)
                    }
                }
                // The last item to fade back in ends the switch animation.
                itemView.animate().alpha(1f).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The menu size is read when the fade ends; for example, with five items
                        // only the listener for index 4 clears the flag.
                        if (index == view.menu.size() - 1) {
                            isAnimating = false
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
            }
        } catch (warning: Exception) {
            Logger.e("CHANGE MENU PRODUCT", "FAILED")
            warning.printStackTrace()
        }
    }
}
