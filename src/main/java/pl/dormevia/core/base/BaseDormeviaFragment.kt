/*
 * Provides a generic base fragment that builds its data binding and view model when the view is
 * created, then reacts to one-shot events from the view model by showing dialogs, flash messages
 * or validation. Menu clicks pass through the view model's state before being forwarded to the
 * view model. Search views found in the menu are wired to the view model once. Back presses leave
 * search first, then warn about unsaved changes. Because binding and viewModel are lateinit,
 * setupFragment must run before any handler that reads them.
 */
package pl.dormevia.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import dagger.android.support.DaggerFragment
import app.binding.layout.DialogLoadingBinding
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.EventObserver
import pl.dormevia.core.util.FlashbarHelper
import pl.dormevia.core.util.ThemeUtil
import pl.dormevia.core.util.ViewModelFactory

abstract class BaseDormeviaFragment<BaseBinding : ViewDataBinding, BaseVM : BaseDormeviaViewModel<out CommonState>> : DaggerFragment() {
    /**
     * Must be assigned before onCreateView, because setupFragment passes it to obtainViewModel.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val FRAGMENT_TAG: String = this.javaClass.simpleName
    lateinit var binding: BaseBinding
    lateinit var viewModel: BaseVM
    /**
     * Set by setUserVisibleHint and consumed once by onPrepareOptionsMenu, which clears the menu
     * and resets the flag to false.
     */
    var clearMenu: Boolean = false
    var loadingBinding: DialogLoadingBinding? = null

    /**
     * Resolved on first use with context!! and viewModel, so first access before attach or before
     * onCreateView throws.
     */
    open val validator: Validator by lazy { EmptyValidator(context!!, viewModel) }
    open val dialogDepository: DialogDepository by lazy { DialogDepository(activity as Activity) }
    private val validationFlashBarBuilder by lazy { FlashbarHelper.prepareErrorFlashBarBuilder(activity as Activity) }
    private val successFlashBarBuilder by lazy { FlashbarHelper.prepareSuccessFlashBarBuilder(activity as Activity) }

    private fun setupEvents() {
        // Using the fragment as lifecycle owner limits delivery to its active lifecycle. The
        // event's payload arrives as the second argument.
        viewModel.singleEvent.observe(this, EventObserver { event, msgError -> handleSingleEvent(event, msgError) })
    }


    private fun setupFragment(): View {
        ThemeUtil.applyTheme(this)
        // The built binding is cast to BaseBinding. Setting lifecycleOwner lets LiveData
        // expressions in the layout update.
        binding = CommonViewHelper.buildBindingForFragment(context!!, this) as BaseBinding
        binding.lifecycleOwner = this
        viewModel = CommonViewHelper.obtainViewModel(this, viewModelFactory)
        // 83 is the generated binding id of the view model variable
        binding.setVariable(83, viewModel)
        // The options menu is off by default. Subclasses that enable it get the clearing in
        // onCreateOptionsMenu and setUserVisibleHint.
        setHasOptionsMenu(false)
        setupEvents()

        return binding.root
    }


    private fun hideDialog() {
        dialogDepository.hideDialog()
    }


    private fun setupSearchView(searchView: SearchView) {
        // The tag marks the view as wired. onPrepareOptionsMenu only calls this method for a null
        // tag, so each search view is set up once.
        searchView.tag = "SEARCH"
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.collapseActionView()

        val queryTextChanges = RxSearchView.queryTextChanges(searchView)

        viewModel.setupSearch(queryTextChanges)

        searchView.setOnSearchClickListener {
            // Opening search flags the state and sends an empty query so the view model can reset
            // its search.
            viewModel.state.value.isSearching = true
            viewModel.onSearch("")
        }

        searchView.setOnCloseListener {
            viewModel.state.value.isSearching = false
            // Returning false lets SearchView run its default close behaviour.
            false
        }
    }

    private fun showChangesOccurredDialog() {
        dialogDepository.showChangesOccurredDialog(MaterialDialog.SingleButtonCallback { _, _ ->
            (activity as BaseDormeviaActivity<*, *>?)?.finishActivityCancelled()
        })
    }

    private fun showLoadingDialog() {
        dialogDepository.showLoadingDialog()
    }

    private fun showValidationHintMessage(message: String) {
        // An empty message shows nothing, so VALIDATION_CONDUCTED with "" only refreshes the menu.
        if (message.isNotEmpty()) {
            validationFlashBarBuilder.message(message)
            validationFlashBarBuilder.build().show()
        }
    }

    private fun validationConducted(message: String) {
        activity?.invalidateOptionsMenu()
        showValidationHintMessage(message)
    }

    /**
     * The payload's type depends on the event: Throwable for SHOW_ERROR_DIALOG, String for
     * VALIDATION_CONDUCTED, and Boolean for VALIDATE. Any other payload type throws
     * ClassCastException. Events not listed here do nothing.
     */
    open fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        when (singleEvent) {
            CommonSingleEvent.SHOW_ERROR_DIALOG -> ApiErrorHandler.handleError(context, message as Throwable)
            CommonSingleEvent.SHOW_LOADING_DIALOG -> showLoadingDialog()
            CommonSingleEvent.HIDE_LOADING_DIALOG -> hideDialog()
            CommonSingleEvent.VALIDATION_CONDUCTED -> validationConducted(message as String)
            CommonSingleEvent.VALIDATE -> validator.validate(message as Boolean)
        }
    }

    /**
     * Returns true when the back press was consumed. While searching, it exits search. With
     * changes and no loading, it shows the confirmation dialog. Otherwise it returns false so the
     * caller can continue.
     */
    fun onBackPressed(): Boolean {
        var wasFinished = true
        if (viewModel.state.value.isSearching) {
            viewModel.state.value.isSearching = false
            activity?.invalidateOptionsMenu()
        } else if (viewModel.state.value.hasChangeOccurred && !viewModel.state.value.isLoading) {
            showChangesOccurredDialog()
        } else {
            wasFinished = false
        }
        return wasFinished

    }

    fun showSuccessMessage(message: String) {
        if (message.isNotEmpty()) {
            successFlashBarBuilder.message(message)
            successFlashBarBuilder.build().show()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (hasOptionsMenu()) {
            menu.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setupFragment()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // For example, with validation positive, in edit mode and no changes, this branch fails. A
        // custom validator then gets VALIDATE(true) and the method returns false, while
        // EmptyValidator still forwards the click.
        if (viewModel.state.value.isValidationPositive && (viewModel.state.value.hasChangeOccurred || !viewModel.state.value.isInEditMode)) {
            return viewModel.onMenuItemSelected(item.itemId)
        } else if (validator::class.simpleName != EmptyValidator::class.simpleName) {
            viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, true)
        } else {
            return viewModel.onMenuItemSelected(item.itemId)
        }

        return false
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        if (clearMenu) {
            menu.clear()
            clearMenu = false
        }

        menu.run {
            for (i in 0 until this.size()) {
                val item = this.getItem(i)
                val actionView = item.actionView
                actionView?.run {
                    // Items with an action view do not route their clicks to onOptionsItemSelected
                    // on their own, so the click is forwarded here.
                    actionView.setOnClickListener { onOptionsItemSelected(item) }
                    if (actionView is SearchView) {
                        val searchView = actionView as SearchView
                        if (searchView.tag == null) {
                            setupSearchView(searchView)
                        }
                    }
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }


    @SuppressLint("RestrictedApi")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible with a menu makes the next prepare pass start from an empty menu.
        if (isVisibleToUser && hasOptionsMenu()) {
            clearMenu = true
            activity?.invalidateOptionsMenu()
        }
    }


}
