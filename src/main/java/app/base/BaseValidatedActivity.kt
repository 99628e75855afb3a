package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.databinding.ToolbarOldBinding
import app.util2.FormValidator
import app.util2.ProfileDialogBase
import com.afollestad.materialdialogs.MaterialDialog
import com.andrognito.flashbar.Flashbar
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import cz.garberix.jakub.viewmodelbinding.ViewModelActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.dormevia.R
import pl.dormevia.base.BaseFragment
import pl.dormevia.core.base.BaseDormeviaFragment
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.FlashbarHelper
import pl.dormevia.core.util.ThemeUtil

/**
 * Activity base that mirrors its lifecycle into an Rx subject, gates menu actions behind form
 * validation, and routes back presses through search, unsaved-change and fragment checks.
 */
abstract class BaseValidatedActivity<B : ViewDataBinding, VM : BaseViewModel> : ViewModelActivity<B, VM>() {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var errorFlashBarBuilder: Flashbar.Builder
    lateinit var successFlashBarBuilder: Flashbar.Builder
    lateinit var dialogDepository: DialogDepository
    lateinit var validator: ProfileDialogBase

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so late binders still learn
     * the current state.
     */
    val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    public override fun onViewModelInitialized(viewModel: VM?) {
        super.onViewModelInitialized(viewModel)
        // Hands the view model the same event stream that the activity's bind helpers use.
        viewModel!!.activityLifecycle = lifecycleSubject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that views inflated during creation use the chosen
        // theme.
        ThemeUtil.applyTheme(this)

        // FLAG_SECURE is set before any content is drawn, so screenshots and recents previews of
        // this screen are blocked from the first frame.
        if (isSecureScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        dialogDepository = DialogDepository(this)
        errorFlashBarBuilder = FlashbarHelper.prepareErrorFlashBarBuilder(this)
        successFlashBarBuilder = FlashbarHelper.prepareSuccessFlashBarBuilder(this)

        // Emitted before super.onCreate, so anything bound during creation already sees CREATE.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because it reads binding.root.
        setupToolbar()

        validator = FormValidator(this, null, viewModel as BaseViewModel)
    }

    private fun setupToolbar() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onDestroy() {
        // Teardown events go out before super, and START and RESUME go out after super. Rx work
        // therefore ends before the platform tears down and starts only once the platform is
        // ready.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    open fun isSecureScreen(): Boolean = false

    fun lifecycle(): Observable<ActivityEvent> {
        // hide() keeps callers from pushing their own events into the subject.
        return lifecycleSubject.hide()
    }

    fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends on the paired event: CREATE to DESTROY, START to STOP, RESUME to PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Clicks on action views do not reach onOptionsItemSelected, so each one is wired
            // there by hand.
            for (i in 0 until it.size()) {
                val item = it.getItem(i)
                item.actionView?.let { actionButton ->
                    actionButton.setOnClickListener { onOptionsItemSelected(item) }
                    // The tag marks a SearchView that is already set up, so a rebuilt menu does
                    // not attach listeners twice.
                    if (actionButton is SearchView && actionButton.tag == null) {
                        setupSearchView(actionButton)
                    }
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An item runs only if validation passes and either a change was made or the screen is not
        // in edit mode. The class-name check lets the item through whenever validator is a
        // FormValidator, which onCreate assigns. Any other case starts a user-initiated validation
        // instead.
        if ((viewModel as BaseViewModel).isValidationPositive.get() &&
                ((viewModel as BaseViewModel).hasChangeOccurred.get() ||
                        !(viewModel as BaseViewModel).isInEditMode.get()) ||
                validator.javaClass.simpleName == FormValidator::class.java.simpleName) {
            return (viewModel as BaseViewModel).onMenuItemSelected(item.itemId)
        }
        conductValidation(true)
        return false
    }

    override fun onBackPressed() {
        // Order matters: an open search closes first, then unsaved changes prompt (but not while
        // loading), and only then the fragment decides.
        when {
            (viewModel as BaseViewModel).isSearching.get() -> {
                // Close search view
                (viewModel as BaseViewModel).isSearching.set(false)
                invalidateOptionsMenu()
            }
            (viewModel as BaseViewModel).hasChangeOccurred.get() &&
                    !(viewModel as BaseViewModel).loading.get() -> showChangesOccurredDialog()
            else -> {
                var isEventConsumed = false
                // Uses the first fragment the manager holds, which is not necessarily the visible
                // one.
                val activeFragment = if (supportFragmentManager.fragments.size > 0) supportFragmentManager.fragments[0] else null

                if (activeFragment is BaseDormeviaFragment<*, *>) {
                    isEventConsumed = activeFragment.onBackPressed()
                } else if (activeFragment is BaseFragment<*, *>) {
                    with(activeFragment as BaseFragment<*, *>) {
                        when {
                            (viewModel as BaseViewModel).isSearching.get() -> {
                                // Close search view
                                (viewModel as BaseViewModel).isSearching.set(false)
                                activity?.invalidateOptionsMenu()
                                isEventConsumed = true
                            }
                            (viewModel as BaseViewModel).hasChangeOccurred.get() &&
                                    !(viewModel as BaseViewModel).loading.get() -> {
                                dialogDepository.showChangesOccurredDialog(CancelDialogListener(activeFragment))
                                isEventConsumed = true
                            }
                        }
                    }
                }

                // Fragments of other types never consume the press.
                if (!isEventConsumed) {
                    finishActivityCancelled()
                }
            }
        }
    }

    fun conductValidation(isUserInitiated: Boolean) = validator.validate(isUserInitiated)

    open fun validationConducted(errorMessage: String?) {
        supportInvalidateOptionsMenu()
        showValidationHintMessage(errorMessage)
    }

    fun finishActivityNormally() {
        finish()
        // The exit animation plays only when the toolbar binding allows back. Without
        // toolbar_layout, the default transition is used.
        val toolbarLayout: View? = findViewById(R.id.toolbar_layout)
        val toolbarBinding = toolbarLayout?.let { DataBindingUtil.getBinding<ToolbarOldBinding>(it) }
        if (toolbarBinding?.allowBack == true) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }
    }

    fun finishActivityCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finishActivityNormally()
    }

    fun finishActivitySuccess(resultData: Intent?) {
        if (resultData != null) {
            setResult(Activity.RESULT_OK, resultData)
        } else {
            // A null Intent still gives RESULT_OK, just with no data.
            setResult(Activity.RESULT_OK)
        }
        finishActivityNormally()
    }

    private fun setupSearchView(searchView: SearchView) {
        // Marks this view as already set up; see onCreateOptionsMenu.
        searchView.tag = "SEARCH"
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.collapseActionView()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                (viewModel as BaseViewModel).onSearch(query.toLowerCase().trim { it <= ' ' })
                toolbar?.collapseActionView()
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Returns true so typing alone triggers no search; only submit does.
                return true
            }
        })
        searchView.setOnSearchClickListener {
            (viewModel as BaseViewModel).isSearching.set(true)
        }
        searchView.setOnCloseListener {
            (viewModel as BaseViewModel).isSearching.set(false)
            // Returning false lets SearchView run its own clear and collapse.
            false
        }
    }

    fun showLoadingDialog() {
        dialogDepository.showLoadingDialog()
    }

    fun hideDialog() = dialogDepository.hideDialog()

    fun showChangesOccurredDialog() {
        dialogDepository.showChangesOccurredDialog(
            MaterialDialog.SingleButtonCallback { _, _ -> finishActivityCancelled() },
            NoOpDialogClickListener.INSTANCE
        )
    }

    fun showErrorMessage(message: String?, listener: Flashbar.OnBarDismissListener?) {
        // Null or empty messages show nothing.
        message?.takeIf { it.isNotEmpty() }?.let {
            errorFlashBarBuilder.message(it).apply {
                listener?.let { barDismissListener(it) }
            }.build().show()
        }
    }

    fun showValidationHintMessage(message: String?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            errorFlashBarBuilder.message(it).barDismissListener(object : Flashbar.OnBarDismissListener {
                override fun onDismissProgress(bar: Flashbar, progress: Float) { }

                override fun onDismissing(bar: Flashbar, isSwiping: Boolean) { }

                override fun onDismissed(bar: Flashbar, event: Flashbar.DismissEvent) {
                    (viewModel as BaseViewModel).visibleValidationResults.set(null)
                }
            }).build().show()
        }
    }

    fun showSuccessMessage(message: String?, listener: Flashbar.OnBarDismissListener?) {
        message?.takeIf { it.isNotEmpty() }?.let {
            successFlashBarBuilder.message(it).apply {
                listener?.let { barDismissListener(it) }
            }.build().show()
        }
    }

    fun <T : Fragment> switchFragment(fragmentClass: Class<T>, currentTag: String, containerViewId: Int, args: Bundle?, addToBackstack: Boolean): T {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Reuses the fragment already held under currentTag; otherwise a new one is made with its
        // no-argument constructor.
        val fragment: Fragment = fragmentManager.findFragmentByTag(currentTag) ?:
                Fragment.instantiate(this@BaseValidatedActivity, fragmentClass.name)

        if (fragment.arguments == null) {
            fragment.arguments = args ?: Bundle()
        } else {
            args?.let {
                // An attached fragment keeps its Bundle and has the contents replaced. Null args
                // leave the old arguments as they are.
                fragment.arguments?.run {
                    clear()
                    putAll(it)
                }
            }
        }

        // Throws IllegalArgumentException before the transaction is committed.
        require(containerViewId != 0) { "Must use non-zero containerViewId" }
        transaction.replace(containerViewId, fragment, currentTag)

        if (addToBackstack) {
            transaction.addToBackStack(currentTag)
        }
        // commit() is asynchronous, so the returned fragment may not be attached yet.
        transaction.commit()

        // The cast is unchecked: a fragment of another class under currentTag gets through here
        // and fails at the caller.
        @Suppress("UNCHECKED_CAST")
        return fragment as T
    }
}
