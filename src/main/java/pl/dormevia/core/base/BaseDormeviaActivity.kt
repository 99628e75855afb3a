/*
 * Base activity that ties a data-bound layout to a view model and turns the view model's single
 * events into dialogs, flashbars, validation and navigation. In onCreate the theme is applied
 * before super, then the binding and view model are built, the content view is set, the toolbar is
 * installed and single events are observed. That order matters because the toolbar lookup and
 * event observation both need binding and viewModel. Back presses and menu selections read the
 * view model's shared state flags (searching, changed, loading, validation). Every finish path
 * ends in finishActivityNormally, which plays a slide-back animation when the toolbar binding
 * allows back.
 */
package pl.dormevia.core.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.layout.ItemToolbarBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.andrognito.flashbar.Flashbar
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import injection.activity.InjectingActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.core.util.EventObserver
import pl.dormevia.core.util.FlashbarHelper
import pl.dormevia.core.util.ThemeUtil
import pl.dormevia.core.util.ViewModelFactory

/**
 * binding and viewModel are lateinit and are assigned only in setupActivity, so subclasses can use
 * them only after super.onCreate returns.
 */
abstract class BaseDormeviaActivity<BaseBinding : ViewDataBinding, BaseVM : BaseDormeviaViewModel<out CommonState>> : InjectingActivity() {
    open lateinit var binding: BaseBinding

    /**
     * Must be assigned before onCreate reaches setupActivity, which reads it; otherwise the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Compared by reference, so a distinct Throwable with the same content is still shown.
     */
    private var lastShownError: Throwable? = null
    open lateinit var viewModel: BaseVM

    /**
     * While this stays EmptyValidator, onOptionsItemSelected skips its validation gate; subclasses
     * override it to enable the gate. Because it is lazy, it must not be read before viewModel is
     * set.
     */
    open val validator: Validator by lazy {
        EmptyValidator(this, viewModel as BaseDormeviaViewModel<CommonState>)
    }
    private val errorFlashBarBuilder by lazy {
        FlashbarHelper.prepareErrorFlashBarBuilder(this)
    }
    private val successFlashBarBuilder by lazy {
        FlashbarHelper.prepareSuccessFlashBarBuilder(this)
    }
    open val dialogDepository: DialogDepository by lazy {
        DialogDepository(this)
    }

    public override fun onCreate(savedInstanceBundle: Bundle?) {
        // Applied before super.onCreate so the theme is in place before any view is inflated.
        ThemeUtil.applyTheme(this)

        super.onCreate(savedInstanceBundle)
        setupActivity()
        setupToolbar()
        setupEvents()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pending bindings are flushed on both sides of super, so the views show current state
        // both before the result is handled and after any changes that handling made.
        binding.executePendingBindings()
        super.onActivityResult(requestCode, resultCode, data)
        binding.executePendingBindings()
    }

    override fun onBackPressed() {
        // Priority order: leaving search comes first, then the unsaved-changes dialog (skipped
        // while loading), then the fragment and default handling.
        if (viewModel.state.value.isSearching) {
            viewModel.state.value.isSearching = false
            invalidateOptionsMenu()
        } else if (viewModel.state.value.hasChangeOccurred && !viewModel.state.value.isLoading) {
            showChangesOccurredDialog()
        } else {
            val fragment = supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.get(0)
            // Only the first fragment is asked, and a true return means it consumed the press;
            // with no fragments, fragment is null and proceed is true.
            val proceed = if (fragment is BaseDormeviaFragment<*, *>) !fragment.onBackPressed()
            else true

            if (proceed) {
                super.onBackPressed()
                // After the default handling, this sets RESULT_CANCELED and finishes.
                finishActivityCancelled()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            for (i in 0 until size()) {
                val item = getItem(i)
                val actionView = item.actionView
                if (actionView != null) {
                    // Clicks on a custom action view would otherwise bypass onOptionsItemSelected,
                    // so they are routed there by hand.
                    actionView.setOnClickListener {
                        onOptionsItemSelected(item)
                    }
                    if (actionView is SearchView) {
                        // The tag set in setupSearchView marks a SearchView that is already wired,
                        // so the same view is not wired twice when the menu is rebuilt.
                        if (actionView.tag == null) {
                            setupSearchView(actionView)
                        }
                    }
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With a non-empty validator, selection is blocked unless validation passed and either
        // something changed or the screen is not in edit mode. For example, in edit mode with no
        // change and positive validation, VALIDATE(true) fires and false is returned.
        val okToProceed =
            if (!(viewModel.state.value.isValidationPositive && (viewModel.state.value.hasChangeOccurred || !viewModel.state.value.isInEditMode)) && validator::class.simpleName != EmptyValidator::class.simpleName) {
                viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, true)
                false
            } else viewModel.onMenuItemSelected(item.itemId)
        return okToProceed
    }

    public override fun onStop() {
        // Hides the shared helper dialog so it does not stay up once this activity is no longer
        // visible.
        DialogHelper.getInstance().hideDialog()
        super.onStop()
    }

    //TODO this has no else, do smth about it
    open fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        // Events are matched by identity, and events not listed here are ignored by this method,
        // so subclasses override it and call super.
        when {
            singleEvent === CommonSingleEvent.BACK_PRESSED -> onBackPressed()
            singleEvent === CommonSingleEvent.SHOW_LOADING_DIALOG -> showLoadingDialog()
            singleEvent === CommonSingleEvent.HIDE_LOADING_DIALOG -> hideDialog()
            singleEvent === CommonSingleEvent.UPDATE_BINDING -> binding.executePendingBindings()
            // The operation's own error listener and the executor's general one both report a
            // failure; its server message can be read once, so the same error is shown once.
            singleEvent === CommonSingleEvent.SHOW_ERROR_DIALOG -> if (message !== lastShownError) {
                lastShownError = message as Throwable
                ApiErrorHandler.handleError(this, message)
            }
            // VALIDATION_CONDUCTED carries a String hint and VALIDATE carries a Boolean flag.
            singleEvent === CommonSingleEvent.VALIDATION_CONDUCTED -> validationConducted(message as String)
            singleEvent === CommonSingleEvent.VALIDATE -> validator.validate(message as Boolean)
        }
    }

    fun finishActivityCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finishActivityNormally()
    }

    fun finishActivityNormally() {
        finish()
        val itemToolbarBinding = DataBindingUtil.getBinding<ItemToolbarBinding>(findViewById<View>(R.id.toolbar_layout))
        // A missing binding or a null allowBack counts as false, so no animation is played.
        if (itemToolbarBinding?.allowBack ?: false) {
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }
    }

    fun finishActivitySuccess(resultIntent: Intent? = null) {
        if (resultIntent != null) {
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finishActivityNormally()
    }

    private fun hideDialog() {
        dialogDepository.hideDialog()
    }

    private fun setupActivity() {
        // lifecycleOwner is set so LiveData used in the layout is observed, and the view model is
        // bound before the root becomes the content view.
        binding = CommonViewHelper.buildBindingForActivity(this)
        binding.lifecycleOwner = this
        viewModel = CommonViewHelper.obtainViewModel(this, viewModelFactory)
        // Data binding variable id of the view model
        binding.setVariable(83, viewModel)
        setContentView(binding.root)
    }

    private fun setupEvents() {
        // Observed with this activity as lifecycle owner, so events are handled only while it is
        // active.
        viewModel.singleEvent.observe(this, EventObserver(::handleSingleEvent))
    }

    private fun setupSearchView(view: SearchView) {
        view.tag = "SEARCH"
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.collapseActionView()
        // The SearchView's query-text stream goes to the view model, which handles the searching.
        viewModel.setupSearch(RxSearchView.queryTextChanges(view))
        view.setOnSearchClickListener {
            viewModel.state.value.isSearching = true
            // onBackPressed checks the flag set here first; the search is started with an empty
            // query.
            viewModel.onSearch("")
        }
        view.setOnCloseListener {
            viewModel.state.value.isSearching = false
            // Returning false lets the SearchView perform its default close behaviour.
            false
        }
        view.clearFocus()
    }

    private fun setupToolbar() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        // Layouts without R.id.toolbar get no support action bar.
        toolbar?.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    private fun showChangesOccurredDialog() {
        // Confirming the dialog discards changes and finishes with RESULT_CANCELED.
        dialogDepository.showChangesOccurredDialog(MaterialDialog.SingleButtonCallback { _, _ -> finishActivityCancelled() })
    }

    private fun showLoadingDialog() {
        dialogDepository.showLoadingDialog()
    }

    fun showSuccessMessage(message: String, onDismiss: (() -> Unit)? = null) {
        // An empty message shows nothing and onDismiss never runs. The lazy builder is shared, so
        // each call replaces its message and listener.
        if (message.isNotEmpty()) successFlashBarBuilder.apply {
            message(message)
            barDismissListener(object : Flashbar.OnBarDismissListener {
                override fun onDismissProgress(bar: Flashbar, progress: Float) {}
                override fun onDismissing(bar: Flashbar, isSwiped: Boolean) {}
                override fun onDismissed(bar: Flashbar, event: Flashbar.DismissEvent) {
                    onDismiss?.invoke()
                }
            })
        }.build().show()
    }

    private fun showValidationHintMessage(message: String) {
        if (message.isNotEmpty()) errorFlashBarBuilder.apply {
            message(message)
            barDismissListener(object : Flashbar.OnBarDismissListener {
                override fun onDismissProgress(bar: Flashbar, progress: Float) {}
                override fun onDismissing(bar: Flashbar, isSwiped: Boolean) {}
                override fun onDismissed(bar: Flashbar, event: Flashbar.DismissEvent) {
                    // Dismissing the hint clears the view model's visible validation results.
                    viewModel.state.value.visibleValidationResults = null
                }
            })
        }.build().show()
    }

    private fun validationConducted(message: String) {
        // Rebuilding the menu lets it reflect the new validation state.
        invalidateOptionsMenu()
        showValidationHintMessage(message)
    }
}
