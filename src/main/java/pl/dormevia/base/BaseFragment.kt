/*
 * Base fragment that sends each lifecycle callback as a FragmentEvent into a BehaviorSubject,
 * which it hands to the view model so view-model work can follow the fragment's lifecycle. It also
 * controls the options menu. onCreateView switches the menu off. setUserVisibleHint marks the menu
 * for clearing, and onPrepareOptionsMenu clears it and attaches click and search listeners to the
 * item action views. Menu clicks go to the view model only when its validation and edit state
 * allow it; otherwise the form validator runs.
 */
package pl.dormevia.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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

import com.trello.rxlifecycle2.android.FragmentEvent

import cz.garberix.jakub.viewmodelbinding.ViewModelFragment

import app.base.BaseViewModel
import app.base.SearchQueryListener
import app.base.SearchClickListener
import app.base.SearchCloseListener
import app.util2.FormValidator
import app.util2.ProfileDialogBase

import io.reactivex.subjects.BehaviorSubject

import pl.dormevia.R
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.FlashbarHelper
import pl.dormevia.core.util.ThemeUtil

abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : ViewModelFragment<B, VM>() {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so the view model sees
     * the current lifecycle stage even if it subscribes late.
     */
    val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * The instance is a FormValidator but is typed as ProfileDialogBase.
     */
    private val validator: ProfileDialogBase by lazy {
        FormValidator(null, this, viewModel, 1)
    }

    /**
     * All three lazy helpers cast activity, so they throw if first used while the fragment is
     * detached.
     */
    private val dialogDepository: DialogDepository by lazy {
        DialogDepository(activity as Activity)
    }

    private val errorFlashbarBuilder by lazy {
        FlashbarHelper.prepareErrorFlashBarBuilder(activity as Activity)
    }

    private val successFlashbarBuilder by lazy {
        FlashbarHelper.prepareSuccessFlashBarBuilder(activity as Activity)
    }

    /**
     * Set when the fragment becomes visible, and consumed by the next onPrepareOptionsMenu.
     */
    private var menuClearPending: Boolean = false

    override fun onViewModelInitialized(viewModel: VM?) {
        super.onViewModelInitialized(viewModel)
        // Throws if the view model is null.
        viewModel!!.fragmentLifecycle = lifecycleSubject
    }

    /**
     * Events for starting stages are emitted after super; events for ending stages (pause through
     * detach) are emitted before super, while the fragment is still in that stage.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Empties whatever the shared menu already holds before this fragment's items are added.
        if (hasOptionsMenu()) menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The theme has to be applied before super inflates the layout.
        ThemeUtil.applyTheme(this)
        // A subclass that wants a menu has to turn it back on after this call.
        setHasOptionsMenu(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // && binds tighter than ||, so either the view model is valid and (changed or not
        // editing), or the class-name check alone passes. Example: valid, unchanged and editing
        // makes the first clause false.
        if (viewModel.isValidationPositive.get()
                && (viewModel.hasChangeOccurred.get() || !viewModel.isInEditMode.get())
                || validator::class.simpleName == FormValidator::class.simpleName) {
            return viewModel.onMenuItemSelected(item.itemId)
        } else validator.validate(true)
        return false
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (menuClearPending) {
            menu.clear()
            menuClearPending = false
        }
        // Routes taps on custom action views back through onOptionsItemSelected, so they pass the
        // same validation gate.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            menuItem.actionView?.let {
                it.setOnClickListener {
                    onOptionsItemSelected(menuItem)
                }
                if (it is SearchView) {
                    // The tag marks a SearchView whose listeners are already attached, so they are
                    // added only once.
                    if (it.tag == null) {
                        it.tag = "SEARCH"
                        binding.root.findViewById<Toolbar>(R.id.toolbar)?.collapseActionView()
                        with(it) {
                            setOnQueryTextListener(SearchQueryListener(this@BaseFragment))
                            setOnSearchClickListener(SearchClickListener(this@BaseFragment))
                            setOnCloseListener(SearchCloseListener(this@BaseFragment))
                        }
                    }
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    @SuppressLint("RestrictedApi")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Invalidation triggers onPrepareOptionsMenu, which then clears the stale menu.
        if (isVisibleToUser && hasOptionsMenu()) {
            menuClearPending = true
            activity?.invalidateOptionsMenu()
        }
    }
}
