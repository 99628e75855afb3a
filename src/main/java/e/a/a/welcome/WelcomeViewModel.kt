/*
 * Backs a paged welcome screen. welcomePages lists four raw resources, and pageBinding binds each
 * page to the item layout together with this view model and the page position. currentPage and
 * showButton hold state for the view. openHome marks the first open as done and moves to the home
 * screen.
 */
package e.a.a.welcome

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.BaseViewModel
import com.orhanobut.hawk.Hawk
import me.tatarka.bindingcollectionadapter2.OnItemBind
import pl.dormevia.R
import pl.dormevia.feature.home.HomeActivity

class WelcomeViewModel : BaseViewModel() {

    fun openHome() {
        Hawk.put("IS_FIRST_OPEN", false)
        HomeActivity.startHome(context)
        // Finishing this activity after home starts removes the welcome screen from the back
        // stack.
        activity.finish()
    }

    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }

    val welcomePages = ObservableArrayList<Int>().apply {
        add(R.raw.welcome1)
        add(R.raw.welcome2)
        add(R.raw.welcome3)
        add(R.raw.welcome4)
    }
    /**
     * Starts at -1, outside the 0 to 3 positions of welcomePages.
     */
    val currentPage = ObservableInt(-1)

    // Raw numbers are generated data binding variable ids
    val pageBinding = OnItemBind<Int> { itemBinding, position, item ->
        itemBinding.set(47, R.layout.item_welcome_screen)
                .bindExtra(83, this@WelcomeViewModel)
                .bindExtra(62, position)
    }

    val showButton = ObservableBoolean(false)


}
