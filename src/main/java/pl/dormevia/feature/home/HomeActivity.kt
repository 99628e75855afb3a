/*
 * Hosts the home screens: it swaps fragments into one container, keeps the toolbar title, avatar
 * and subtitle in step with the chosen product, and reacts to launch extras and deep links. User
 * data is fetched through the view model while a pulsing shimmer runs and the bottom menu is
 * disabled. The success callback can route to a password change, security setup or obligatory PIN
 * setup before the menu is enabled again. The first fetch starts in onViewModelInitialized, and
 * skipResumeLoad stops the following onResume from repeating it; later resumes fetch again while a
 * token exists. startHome in the companion builds the launching intent with the extras that
 * onCreate and the intent handlers read.
 */
package pl.dormevia.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.base.BaseValidatedActivity
import app.databinding.ActivityHomeBinding
import app.home.chipin.ConfirmAccountSuccessListener
import app.home.chipin.HideDialogOnErrorListener
import app.home.chipin.HideDialogOnSuccessListener
import app.home.chipin.LinkOpenErrorListener
import app.home.chipin.LinkOpenSuccessListener
import app.home.chipin.NoOpListener
import app.home.chipin.RateAppLayoutListener
import app.home.chipin.RatingViewModel
import app.util2.applyProduct
import com.github.ajalt.reprint.core.Reprint
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.dormevia.R
import pl.dormevia.DormeviaApplication
import pl.dormevia.DormeviaProducts
import pl.dormevia.api.Api
import pl.dormevia.api.model.confirmaccount.ConfirmAccountBody
import pl.dormevia.api.model.link.LinkBody
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.lockscreen.LockScreenActivity
import pl.dormevia.feature.login.LoginActivity
import pl.dormevia.feature.securitysetup.SecuritySetupActivity
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity
import pl.dormevia.settlements.feature.settlements.SettlementsFragment
import pl.dormevia.util.HawkManager
import pl.dormevia.util.TokenManager
import pl.dormevia.util.DormeviaDialogDepository
import com.facebook.shimmer.Shimmer as DormeviaShimmer
import com.orhanobut.hawk.Hawk as PreferenceStore

class HomeActivity : BaseValidatedActivity<ActivityHomeBinding, RatingViewModel>() {

    /**
     * Starts from whether a token is stored when the activity is constructed. It is set to true
     * after a successful user fetch and to false when onResume finds no token.
     */
    var hasToken = PreferenceStore.get<String>("TOKEN", null) != null

    /**
     * Set when onViewModelInitialized starts the user fetch, so the onResume that follows does not
     * start a second one.
     */
    private var skipResumeLoad = false

    /**
     * Used while loading: a base alpha of 0.3 with intensity 0.5 dims the content under a moving
     * highlight, and a repeat count of -1 keeps it running until stopped.
     */
    private val loadingShimmer = buildShimmer(true)
    /**
     * Base and highlight alpha are both 1, so the content stays fully opaque and swapping this
     * shimmer in leaves the layout looking static.
     */
    private val idleShimmer = buildShimmer(false)

    /**
     * Created on first access and bound to this activity; loadUserData uses it for the
     * blocked-user dialog.
     */
    val homeDialogDepository: DormeviaDialogDepository by lazy {
        DormeviaDialogDepository(this)
    }

    /**
     * Undoes what loadUserData set up: it swaps in the idle shimmer and enables every
     * bottom-navigation item again. It is called on both fetch success and fetch error, so the
     * menu does not stay locked. Shimmer exceptions are logged through the application instead of
     * being thrown.
     */
    private fun hideLoadingAndEnableMenu() {
        try {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setShimmer(idleShimmer)
            binding.shimmerLayout.stopShimmer()
        } catch (e: Exception) {
            (applicationContext as DormeviaApplication).logError(e.message)
        }

        binding?.apply {
            for (i in 0 until bottomNavigation.menu.size()) {
                bottomNavigation.menu.getItem(i).isEnabled = true
            }
        }
    }

    /**
     * Replaces the container's content through switchFragment and returns the fragment it shows;
     * onResume casts that result to the class it asked for.
     */
    fun showFragment(fragmentClass: Class<out Fragment>, tag: String, bundle: Bundle? = null): Fragment {
        return binding.container.id.let { switchFragment(fragmentClass, tag, it, null, false) }
    }

    /**
     * A tap outside a focused EditText clears its focus and hides the soft keyboard. Both sides of
     * the check use screen coordinates (the global visible rect against rawX and rawY). The event
     * is still dispatched afterwards, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Both shimmers are built with auto-start off, so they run only when loadUserData calls
     * startShimmer.
     */
    private fun buildShimmer(isAnimated: Boolean): DormeviaShimmer {
        return DormeviaShimmer.AlphaHighlightBuilder()
            .setAutoStart(false)
            .setIntensity(if (isAnimated) 0.5f else 1f)
            .setHighlightAlpha(1f)
            .setBaseAlpha(if (isAnimated) 0.3f else 1f)
            .setRepeatCount(-1)
            .setRepeatMode(-1)
            .setTilt(0f)
            .setClipToChildren(true)
            .setShape(1)
            .build()
    }

    /**
     * Picks one action per intent. A GO_TO_LOGIN extra with no stored token opens login. Otherwise
     * a data URI goes to one of three endpoints, chosen by its path, and nothing happens when the
     * encoded path is null.
     */
    private fun handleDeepLink(intent: Intent) {
        if (intent.getBooleanExtra("WelcomeActivity:GO_TO_LOGIN", false) && PreferenceStore.get<String>("TOKEN", null) == null) {
            val loginMessage = intent.getStringExtra("WelcomeActivity:LOGIN_MESSAGE")
            val loginIntent = Intent(activity, LoginActivity::class.java)
            loginIntent.putExtra("LoginActivity:LOGIN_MESSAGE", loginMessage)
            // 7742 is the request code that onActivityResult checks before it reloads the user and
            // shows the home list.
            activity.startActivityForResult(loginIntent, 7742)
        } else if (intent.data != null) {
            intent.data!!.apply {
                val uri = this
                encodedPath?.let {
                    // matches requires the whole path to fit, so only paths that start with /ca/
                    // are treated as account confirmations; for /ca/AB12 the code becomes AB12.
                    if (it.matches("/ca/.*".toRegex())) {
                        val code = it.replace("/ca/", "")
                        DialogHelper.getInstance().showProgressDialog(viewModel.context, "")
                        val body = ConfirmAccountBody()
                        body.client = "YOUR_CLIENT_ID"
                        body.code = code
                        // The confirm request runs while the progress dialog opened above is
                        // showing, and ConfirmAccountSuccessListener receives the result.
                        viewModel.getData(Api.endpoints().confirmAccount(body), ConfirmAccountSuccessListener(viewModel))
                    } else if (uri.toString().contains("fundraising.example/bezpieczenstwo/dodatkowa-autoryzacja/")) {
                        (viewModel.activity as HomeActivity).showLoadingDialog()
                        // The code is the text after the first occurrence of the marker in the
                        // full URI string, so a URI that ends with the marker followed by XYZ
                        // gives XYZ.
                        val authorizationCode = uri.toString()
                            .split("fundraising.example/bezpieczenstwo/dodatkowa-autoryzacja/")[1]
                        viewModel.getData(
                            Api.endpoints().sendAdditionalAuthorizationCode(authorizationCode, TokenManager.INSTANCE.getToken()),
                            HideDialogOnSuccessListener(viewModel),
                            HideDialogOnErrorListener(viewModel)
                        )
                    } else {
                        // Any other path is looked up through getTypeLink. The URI is kept on the
                        // view model and is also handed to the error listener.
                        viewModel.uri = uri
                        val body = LinkBody()
                        body.client = "YOUR_CLIENT_ID"
                        // the query is the path without its leading slash
                        body.query = Regex("/").replaceFirst(it, "")
                        // For example, the path /x/y gives the query x/y.
                        viewModel.getData(
                            Api.endpoints().getTypeLink(body),
                            LinkOpenSuccessListener(viewModel),
                            LinkOpenErrorListener(viewModel, uri)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows settlements when either the new intent or the activity's launch intent carries the
     * flag. onNewIntent does not call setIntent, so getIntent keeps returning the launch intent,
     * and a launch with the flag keeps steering later intents to settlements. Otherwise the
     * product switches back and the home list is shown.
     */
    private fun openSettlementsIfRequested(intent: Intent) {
        if (intent.getBooleanExtra(HomeActivity.Companion.LAUNCH_SETTLEMENTS_EXTRA, false)
                || getIntent().getBooleanExtra(HomeActivity.Companion.LAUNCH_SETTLEMENTS_EXTRA, false)) {
            applyProduct(this, DormeviaProducts.SETTLEMENTS)
            showFragment(SettlementsFragment::class.java, SettlementsFragment::class.java.simpleName)
            viewModel.titleBig.set(getString(R.string.settlements))
        } else {
            showHomeFragment()
        }
    }

    /**
     * Starts the lock screen only when all four conditions hold: the app is in the background, and
     * authentication is wanted (true when never stored). A six-digit PIN entry must also exist
     * under the key suffixed with the stored email id, and a token must be stored. The intent gets
     * the same action and category as a launcher start.
     */
    fun launchLockScreenIfNeeded() {
        if (DormeviaApplication.INSTANCE.lifecycleObserver.isInBackground
                && PreferenceStore.get("AUTHENTICATION_DESIRED", true)
                && PreferenceStore.get<String>("ENCRYPTED_PIN_SIX" + PreferenceStore.get<String>("EMAIL_ID", null), null) != null
                && PreferenceStore.get<String>("TOKEN", null) != null
        ) {
            val lockScreenIntent = Intent(activity, LockScreenActivity::class.java)
                    .putExtra("PreferencesActivity:NEW_PIN_EXTRA", false)
            lockScreenIntent.action = Intent.ACTION_MAIN
            lockScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(lockScreenIntent)
        }
    }

    /**
     * Shows the loading shimmer, locks the bottom menu, then fetches the user with the current
     * token. onFinished runs only on the success path, including when the response has no data. On
     * error the menu is unlocked but onFinished is skipped.
     */
    private fun loadUserData(onFinished: () -> Unit = {}) {
        try {
            binding?.shimmerLayout?.apply {
                stopShimmer()
                setShimmer(loadingShimmer)
                startShimmer()
            }
        } catch (e: Exception) {
            (applicationContext as DormeviaApplication).logError(e.message)
        }

        binding.apply {
            for (i in 0 until bottomNavigation.menu.size()) {
                bottomNavigation.menu.getItem(i).isEnabled = false
            }
        }

        viewModel?.getData(Api.endpoints().getUser(TokenManager.INSTANCE.getToken()), object : DataSuccessListener<Response<UserData>> {
            override fun onSuccess(data: Response<UserData>?) {
                data?.data?.let {
                    val userData = (it as UserData)
                    hasToken = true
                    HawkManager.INSTANCE.saveUserData(userData)
                    // NEXT_PASSWORD_UPDATE holds epoch millis (HawkManager); a user without the date
                    // is not sent to the password screen.
                    val nextPasswordUpdate = PreferenceStore.get<Long>("NEXT_PASSWORD_UPDATE", null)
                    // A DateTime built from millis returns the same millis, so this compares the
                    // stored instant with now; a stored 1000 with now at 2000 opens the password
                    // screen. The branches are exclusive, so an overdue password means PIN setup
                    // is skipped on this fetch.
                    if (nextPasswordUpdate != null && DateTime(nextPasswordUpdate, DateTimeZone.getDefault()).millis < System.currentTimeMillis()) {
                        startActivity(Intent(this@HomeActivity, SetNewPasswordActivity::class.java))
                    } else if (HawkManager.INSTANCE.getPinKey() == null && Reprint.isHardwarePresent()) {
                        // With a fingerprint sensor the security intro offers PIN and fingerprint first.
                        startActivity(Intent(this@HomeActivity, SecuritySetupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                    } else if (HawkManager.INSTANCE.getPinKey() == null) {
                        // Without sensor hardware, the lock screen itself runs the obligatory PIN
                        // setup.
                        val lockScreenIntent = Intent(activity, LockScreenActivity::class.java)
                                .putExtra("PreferencesActivity:OBLIGATORY_INITIAL_SETUP_EXTRA", true)
                        lockScreenIntent.action = Intent.ACTION_MAIN
                        lockScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // REORDER_TO_FRONT brings an existing lock screen instance forward instead
                        // of stacking a new one.
                        lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        activity.startActivityForResult(lockScreenIntent, 654)
                    }
                    // Checked after the routing and independently of it, so a blocked user gets
                    // the dialog even when another screen was just started.
                    if (HawkManager.INSTANCE.isBlocked2()) {
                        homeDialogDepository.showDialog(
                                homeDialogDepository.activity.getString(R.string.info),
                                homeDialogDepository.activity.getString(R.string.error_user_blocked),
                                null
                        )
                    }
                }
                // Runs even when the response or its payload is null.
                hideLoadingAndEnableMenu()
                onFinished()
            }
        }, object : DataErrorListener {
            override fun onError(throwable: Throwable?) {
                hideLoadingAndEnableMenu()
                throwable?.printStackTrace()
            }
        })
    }

    /**
     * Unlike the first launch, the settlements choice here does not wait for a user fetch.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
        openSettlementsIfRequested(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the login request is acted on.
        if (resultCode == Activity.RESULT_OK && requestCode == 7742) {
            loadUserData()
            showHomeFragment()
        }
    }

    /**
     * Back first returns to the current product's root fragment, which is the home list for
     * DORMEVIA and settlements for SETTLEMENTS. It also resets the title, avatar, subtitle and
     * selected menu item. The default back runs only when that root is already shown or no
     * fragment exists. The product comes from CURRENT_PRODUCT and defaults to DORMEVIA.
     */
    override fun onBackPressed() {
        // Only the first fragment held by the manager is inspected.
        val fragment = if (supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.fragments[0]
        } else {
            null
        }
        if (fragment != null) {
            if (DormeviaProducts.valueOf(PreferenceStore.get<String>("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name)) == DormeviaProducts.DORMEVIA) {
                // Fragments are compared by simple class name.
                if (fragment::class.simpleName != HomeFragment::class.simpleName) {
                    showFragment(HomeFragment::class.java, "HomeFragment:TAG")
                    viewModel.titleBig.set(fragment.getString(R.string.public_chipins))
                    binding.avatar.visibility = View.GONE
                    viewModel.subtitle.set(null)
                    binding.bottomNavigation.selectedItemId = R.id.action_home
                    return
                }
            } else if (DormeviaProducts.valueOf(PreferenceStore.get<String>("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name)) == DormeviaProducts.SETTLEMENTS && fragment::class.simpleName != SettlementsFragment::class.simpleName) {
                showFragment(SettlementsFragment::class.java, SettlementsFragment::class.java.simpleName)
                viewModel.titleBig.set(fragment.getString(R.string.settlements))
                binding.avatar.visibility = View.GONE
                viewModel.subtitle.set(null)
                binding.bottomNavigation.selectedItemId = R.id.action_settlements
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViewModel is called before super.onCreate, and the binding is used only after both.
        setupViewModel(R.layout.activity_home, RatingViewModel::class.java)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.includedBinding.toolbar)

        KeyboardVisibilityEvent.setEventListener(this, NoOpListener)

        // Restores whether the rating dialog was already shown, as passed by startHome when called
        // from another HomeActivity; a fresh start counts as not shown.
        viewModel.ratingDialogShown = if (intent.hasExtra("WelcomeActivity:RATING_CHECKED"))
            intent.getBooleanExtra("WelcomeActivity:RATING_CHECKED", false)
        else
            false

        // RateAppLayoutListener runs on every global layout pass of the empty layout.
        binding.emptyLayout.viewTreeObserver.addOnGlobalLayoutListener(
                RateAppLayoutListener(this)
        )

        // The home list appears at once; the callback in onViewModelInitialized may later switch
        // to settlements.
        showHomeFragment()

        // Only whether each token is stored gets logged, never its value.
        Log.d("LOL", "FCM TOKEN: ${if (PreferenceStore.get<String>("FCM_TOKEN", null) != null) "set" else "null"}")
        Log.d("LOL", "TOKEN: ${if (PreferenceStore.get<String>("TOKEN", null) != null) "set" else "null"}")
    }

    override fun onResume() {
        super.onResume()
        // Without a token, the public home list is shown scrolled to the top. With a token, the
        // user is re-fetched on every resume except the one right after onViewModelInitialized.
        if (TokenManager.INSTANCE.getToken() == null) {
            hasToken = false
            (showFragment(HomeFragment::class.java, "HomeFragment:TAG") as HomeFragment).binding?.recyclerView?.scrollTo(0, 0)
            title = getString(R.string.public_chipins)
            binding.avatar.visibility = View.GONE
            viewModel.subtitle.set(null)
        } else if (!skipResumeLoad) {
            loadUserData()
        }
        // Reset on every resume, so only one resume is skipped: true skips the fetch, and the next
        // resume, seeing false, fetches.
        skipResumeLoad = false
    }

    /**
     * Starts the first fetch and applies the settlements flag only after it succeeds, so any
     * security-screen routing happens before the product switch. handleDeepLink runs at once
     * without waiting for the fetch.
     */
    override fun onViewModelInitialized(viewModel: RatingViewModel?) {
        super.onViewModelInitialized(viewModel)
        skipResumeLoad = true
        loadUserData({
            openSettlementsIfRequested(intent)
        })
        handleDeepLink(intent)
    }

    /**
     * Resets the header to the public chip-ins title, switches the product to DORMEVIA and shows
     * the home list.
     */
    fun showHomeFragment() {
        viewModel.titleBig.set(getString(R.string.public_chipins))
        applyProduct(activity, DormeviaProducts.DORMEVIA)
        showFragment(HomeFragment::class.java, "HomeFragment:TAG")
        binding.avatar.visibility = View.GONE
        viewModel.subtitle.set(null)
    }


    companion object {
        /**
         * Builds and starts a HomeActivity intent. clearTask starts it in a new task and clears
         * any existing one. GO_TO_LOGIN and the settlements flag are always put, so false values
         * are explicit, while the login message is put only when given.
         */
        fun startHome(
                context: Context,
                clearTask: Boolean = false,
                goToLogin: Boolean = false,
                loginMessage: String? = null,
                launchSettlements: Boolean = false
        ) {
            Intent(context, HomeActivity::class.java).also { intent ->
                if (clearTask == true) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                intent.putExtra("WelcomeActivity:GO_TO_LOGIN", goToLogin)
                intent.putExtra(LAUNCH_SETTLEMENTS_EXTRA, launchSettlements)

                if (context is HomeActivity) {
                    // Carries the current rating-dialog state into the new instance, where
                    // onCreate reads it back.
                    intent.putExtra(
                            "WelcomeActivity:RATING_CHECKED",
                            context.viewModel.ratingDialogShown
                    )
                }

                if (loginMessage != null) {
                    intent.putExtra("WelcomeActivity:LOGIN_MESSAGE", loginMessage)
                }

                context.startActivity(intent)
            }
        }

        /**
         * openSettlementsIfRequested reads this from both the new intent and the launch intent.
         */
        const val LAUNCH_SETTLEMENTS_EXTRA = "HomeActivity::LAUNCH_SETTLEMENTS_EXTRA"
    }
}
