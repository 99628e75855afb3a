/*
 * Binds the participants screen's views to a ParticipantsViewModel: the view model's state
 * LiveData, its current value and that value's observable lists decide the recycler view's items,
 * the visibility of three containers, a title showing the checked count, and the toolbar. Observed
 * objects report changes through onFieldChange, whose handlers OR bits into mDirtyFlags and return
 * true. executeBindings later takes and clears those bits under the lock, recomputes only the
 * values whose mask overlaps them, and writes the results to views. setViewModel and invalidateAll
 * both request a rebind, and the constructor ends with invalidateAll so the first pass runs with
 * the rebind-all bit 0x800. Clicks on the title and the search button come back through
 * _internalCallbackOnClick as indexes 1 and 2.
 */
package app.settlements.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.layout.ItemToolbarBinding
import app.ui.callbacks.IndexedClickListener
import androidx.databinding.adapters.TextViewBindingAdapter
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.participant.ParticipantBase
import pl.dormevia.settlements.feature.participants.ParticipantsSingleEvent
import pl.dormevia.settlements.feature.participants.ParticipantsState
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel

/**
 * Implements ClickCallback so the two IndexedClickListener instances created in the constructor
 * can route clicks back to _internalCallbackOnClick.
 */
class ParticipantsBinding : ParticipantsActivityBinding,
        IndexedClickListener.ClickCallback {
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding runs. Bits 0x1 to 0x400 record which observed source changed (0x100 is a new
     * view model), and every read and write of the field happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: RelativeLayout
    /**
     * Included loading layout; it receives the current state value and is executed at the end of
     * each executeBindings pass.
     */
    val loadingLayout: LoadingItemBinding
    /**
     * Its adapter gets either the participants list or the search-query list, depending on
     * isSearching.
     */
    val participantsList: DormeviaRecyclerView
    /**
     * Shown only when the effective list counts as empty and the state reports not loading; see
     * executeBindings.
     */
    val progressContainer: LinearLayout
    /**
     * Visible while isSearching is false, gone while it is true.
     */
    val searchContainer: LinearLayout
    /**
     * Visible only while searching with an empty search-query list.
     */
    val listContainer: LinearLayout
    val searchButton: TextView
    /**
     * Index 1 listener, attached to titleView; it fires the chosen event.
     */
    val chosenClickListener: View.OnClickListener
    /**
     * Index 2 listener, attached to searchButton; it calls onAddParticipant.
     */
    val clearClickListener: View.OnClickListener

    /**
     * Stores the view model and marks 0x100, which every mask below includes. It then notifies
     * variable id 83, the same id setVariable accepts, and asks for a rebind; nothing is bound
     * synchronously here.
     */
    override fun setViewModel(viewModel: ParticipantsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { this.mDirtyFlags =
            this.mDirtyFlags or 0x100L
        }
        
        notifyPropertyChanged(83)
        super.requestRebind()            
    }

    
    override fun executeBindings() {
        // Low bits mark changed observables (0x800 means rebind all); higher bits record which side of each conditional was taken.
        var dirtyFlags: Long = synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags.also {
                mDirtyFlags = 0L
            }
        }
        // Read once; every later null check works on this local copy.
        val viewModel = this.viewModel
        // 8 is View.GONE and 0 is View.VISIBLE in every visibility computed below.
        val goneVisibility = 8
        var viewModelState: StateLiveData<ParticipantsState>?
        var viewModelStateGetValueGetValue: ParticipantsState?
        val viewModelStateParticipantsListEmpty: Boolean
        var viewModelStateIsSearchingViewModelStateGetValue: Boolean
        val commonStateViewModelStateGetValue: ParticipantsState?
        val checkedParticipantsListSizeInt0: String?
        val titleViewVisibility: Int
        val viewModelJavaLangObjectNull: ParticipantsViewModel?
        val itemBindingJavaLangObjectNull: OnItemBindClass<ParticipantBase>?
        val searchContainerVisibility: Int
        var viewModelStateParticipantsList: ObservableArrayList<ParticipantBase>?

        if ((dirtyFlags and 0xffeL) != 0L) {
            // The block runs under 0xffe, which is every source bit except the toolbar's 0x1, so a
            // toolbar-only change skips all state reads. Each updateRegistration moves the slot's
            // listener to the object just read, so replacing the state value or a list rewires
            // observation.
            viewModelState = viewModel?.state
            updateLiveDataRegistration(3, viewModelState)
            viewModelStateGetValueGetValue = viewModelState?.value
            updateRegistration(2, viewModelStateGetValueGetValue)

            if ((dirtyFlags and 0xf2eL) != 0L) {
                viewModelStateParticipantsList = viewModelStateGetValueGetValue?.participantsList
                updateRegistration(1, viewModelStateParticipantsList)

                // A null list counts as empty. The branch bit chosen here (0x20000000 for empty,
                // 0x10000000 for non-empty) decides whether the search-query list is checked
                // below.
                viewModelStateParticipantsListEmpty = (viewModelStateParticipantsList?.size ?: 0) == 0
                dirtyFlags =
                        if (viewModelStateParticipantsListEmpty) dirtyFlags or 0x20000000L else dirtyFlags or 0x10000000L
            } else {
                viewModelStateParticipantsList = null
                viewModelStateParticipantsListEmpty = false
            }

            if ((dirtyFlags and 0xb6eL) != 0L) {
                // A null state value counts as not searching. isSearching true sets 0x2000000 and
                // 0x8000000; false sets 0x1000000 and 0x4000000. These bits pick which list is
                // read later.
                viewModelStateIsSearchingViewModelStateGetValue = viewModelStateGetValueGetValue?.isSearching ?: false

                if ((dirtyFlags and 0xb2cL) != 0L) dirtyFlags =
                        if (viewModelStateIsSearchingViewModelStateGetValue) dirtyFlags or 0x2000000L else dirtyFlags or 0x1000000L

                if ((dirtyFlags and 0xb6eL) != 0L) dirtyFlags =
                        if (viewModelStateIsSearchingViewModelStateGetValue) dirtyFlags or 0x8000000L else dirtyFlags or 0x4000000L

                if ((dirtyFlags and 0xb0cL) != 0L) {
                    val notSearching = !viewModelStateIsSearchingViewModelStateGetValue
                    dirtyFlags =
                            if (notSearching)
                                    dirtyFlags or 0x200000L
                            else
                                    dirtyFlags or 0x100000L
                    // Visible when not searching, gone while searching.
                    searchContainerVisibility = if (notSearching) 0 else 8
                } else searchContainerVisibility = 0
            } else {
                viewModelStateIsSearchingViewModelStateGetValue = false
                searchContainerVisibility = 0
            }

            // The state value itself is handed to the loading layout and registered in slot 4, so
            // its own change notifications set 0x10.
            if ((dirtyFlags and 0x91cL) != 0L) {
                commonStateViewModelStateGetValue = viewModelStateGetValueGetValue
                updateRegistration(4, commonStateViewModelStateGetValue)
            } else commonStateViewModelStateGetValue = null

            if ((dirtyFlags and 0x98cL) != 0L) {
                val checkedParticipantsList: ObservableArrayList<Participant>? =
                        viewModelStateGetValueGetValue?.checkedParticipantsList
                updateRegistration(7, checkedParticipantsList)

                val checkedParticipantsListSize = checkedParticipantsList?.size ?: 0
                // Example: with 3 checked participants the text is the string resource, a space
                // and 3, and the view is visible; with 0 the view is gone.
                checkedParticipantsListSizeInt0 =
                        "${titleView.resources.getString(R.string.add_selected_participants)} $checkedParticipantsListSize"

                dirtyFlags = if (checkedParticipantsListSize > 0)
                        dirtyFlags or 0x800000L
                else
                        dirtyFlags or 0x400000L

                titleViewVisibility = if (checkedParticipantsListSize > 0) 0 else 8
            } else {
                titleViewVisibility = 0
                checkedParticipantsListSizeInt0 = null
            }

            // Null unless a bit in 0x900 is set and a view model exists; toolbarLayout.viewModel
            // is written only under that mask.
            viewModelJavaLangObjectNull =
                    if ((dirtyFlags and 0x900L) != 0L && viewModel != null) viewModel else null
            itemBindingJavaLangObjectNull =
                    if ((dirtyFlags and 0xb6eL) != 0L && viewModel != null) viewModel.itemBinding else null
        }
        else {
            // No state-related bit is set, so every derived value keeps its default and none of
            // the guarded view writes below run.
            viewModelState = null
            viewModelStateGetValueGetValue = null
            titleViewVisibility = 0
            checkedParticipantsListSizeInt0 = null
            viewModelJavaLangObjectNull = null
            itemBindingJavaLangObjectNull = null
            commonStateViewModelStateGetValue = null
            viewModelStateParticipantsList = null
            viewModelStateParticipantsListEmpty = false
            viewModelStateIsSearchingViewModelStateGetValue = false
            searchContainerVisibility = 0
        }

        var viewModelStateParticipantsSearchQuery: ObservableArrayList<ParticipantBase>?
        val participantsSearchQuerySize: Int
        var participantsSearchQueryEmpty: Boolean
        // Only for a non-empty participants list: the state is read again into the same locals,
        // and the search-query list is sized so that an empty search result can make the screen
        // count as empty.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            if (viewModel != null) viewModelState = viewModel.state
            updateLiveDataRegistration(3, viewModelState)
            if (viewModelState != null) viewModelStateGetValueGetValue = viewModelState.value
            updateRegistration(2, viewModelStateGetValueGetValue)

            viewModelStateParticipantsSearchQuery = if (viewModelStateGetValueGetValue != null)
                    viewModelStateGetValueGetValue.participantsSearchQuery
            else
                    null
            updateRegistration(5, viewModelStateParticipantsSearchQuery)

            participantsSearchQuerySize = viewModelStateParticipantsSearchQuery?.size ?: 0
            participantsSearchQueryEmpty = participantsSearchQuerySize == 0
            // 0x8000 marks an empty search-query list and triggers the isSearching reread below.
            dirtyFlags = if (participantsSearchQueryEmpty) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
        } else {
            viewModelStateParticipantsSearchQuery = null
            participantsSearchQuerySize = 0
            participantsSearchQueryEmpty = false
        }

        if ((dirtyFlags and 0x8000L) != 0L) {
            if (viewModelStateGetValueGetValue != null) viewModelStateIsSearchingViewModelStateGetValue =
                    viewModelStateGetValueGetValue.isSearching

            if ((dirtyFlags and 0xb2cL) != 0L) dirtyFlags =
                    dirtyFlags or if (viewModelStateIsSearchingViewModelStateGetValue) 0x2000000L else 0x1000000L

            if ((dirtyFlags and 0xb6eL) != 0L) dirtyFlags =
                    dirtyFlags or if (viewModelStateIsSearchingViewModelStateGetValue) 0x8000000L else 0x4000000L
        }

        // 0x4000000 means not searching, so the participants list is reread as the adapter's
        // source.
        if ((dirtyFlags and 0x4000000L) != 0L) {
            if (viewModelStateGetValueGetValue != null) viewModelStateParticipantsList =
                    viewModelStateGetValueGetValue.participantsList

            updateRegistration(1, viewModelStateParticipantsList)
        }

        // Either searching bit makes the search-query list the source. When 0x2000000 is set its
        // emptiness is recomputed, falling back to the size measured above if the list is null.
        if ((dirtyFlags and 0xa000000L) != 0L) {
            if (viewModelStateGetValueGetValue != null) viewModelStateParticipantsSearchQuery =
                    viewModelStateGetValueGetValue.participantsSearchQuery
            updateRegistration(5, viewModelStateParticipantsSearchQuery)

            if ((dirtyFlags and 0x2000000L) != 0L) {
                participantsSearchQueryEmpty =
                        (viewModelStateParticipantsSearchQuery?.size ?: participantsSearchQuerySize) == 0

                if ((dirtyFlags and 0x10000000L) != 0L) {
                    dirtyFlags = if (participantsSearchQueryEmpty) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                }
            }
        }

        // Trace: a participants list with 3 items, isSearching true and an empty search-query list
        // gives true here, so the screen counts as empty. The same list while not searching gives
        // false.
        var participantsListEmpty =
                if ((dirtyFlags and 0x10000000L) != 0L && participantsSearchQueryEmpty)
                    viewModelStateIsSearchingViewModelStateGetValue
                else false

        val listContainerVisibility: Int
        // The flag is forced false when not searching, so listContainer is visible only while
        // searching with no search results.
        if ((dirtyFlags and 0xb2cL) != 0L) {
            if (!viewModelStateIsSearchingViewModelStateGetValue) participantsSearchQueryEmpty = false
            dirtyFlags = if (participantsSearchQueryEmpty) dirtyFlags or 0x20000L
            else dirtyFlags or 0x10000L
            listContainerVisibility = if (participantsSearchQueryEmpty) 0 else 8
        } else listContainerVisibility = 0

        // While searching, the adapter gets the search-query list in place of the participants
        // list. Slot 6 observes whichever list was chosen; its changes set 0x40, which lies in
        // 0xb6e, so the adapter is reset.
        if ((dirtyFlags and 0xb6eL) != 0L) {
            if (viewModelStateIsSearchingViewModelStateGetValue) viewModelStateParticipantsList =
                viewModelStateParticipantsSearchQuery
            updateRegistration(6, viewModelStateParticipantsList)
        } else viewModelStateParticipantsList = null

        // An empty participants list always counts as empty, whatever the search state.
        if ((dirtyFlags and 0xf2eL) != 0L) {
            if (viewModelStateParticipantsListEmpty) participantsListEmpty = true
            dirtyFlags = if (participantsListEmpty) dirtyFlags or 0x2000L
            else dirtyFlags or 0x1000L
        } else participantsListEmpty = false

        // Holds the negation of isLoading and is read only when the list counts as empty; a null
        // state counts as not loading.
        var viewModelStateGetValueIsLoading =
                if ((dirtyFlags and 0x2000L) != 0L) !(viewModelStateGetValueGetValue?.isLoading ?: false)
                else false

        val progressContainerVisibility: Int
        // Example: an empty list with isLoading false gives true, so progressContainer is visible.
        // A non-empty list, or isLoading true, hides it.
        if ((dirtyFlags and 0xf2eL) != 0L) {
            if (!participantsListEmpty) viewModelStateGetValueIsLoading = false
            dirtyFlags =
                    if (viewModelStateGetValueIsLoading) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
            progressContainerVisibility = if (viewModelStateGetValueIsLoading) 0 else goneVisibility
        }
        else progressContainerVisibility = 0
        // Skipped when no bit in 0x91c is set, so the loading layout keeps its last state.
        if ((dirtyFlags and 0x91cL) != 0L) loadingLayout.state = commonStateViewModelStateGetValue

        // Only invalidateAll and the initial all-ones value contain 0x800, so this one-time wiring
        // runs only on the pass after invalidateAll. It sets the layout manager, both click
        // listeners, and the toolbar's title and back and close flags.
        if ((dirtyFlags and 0x800L) != 0L) {

            participantsList.layoutManager = LinearLayoutManager(participantsList.context)
            searchButton.setOnClickListener(clearClickListener)
            toolbarLayout.setTitleMiddle(root.resources.getString(R.string.add_participants_to_settlement))
            toolbarLayout.allowBack = false
            toolbarLayout.allowClose = true
            titleView.setOnClickListener(chosenClickListener)
        }
        // Adapter and items are reset whenever any bit in 0xb6e is set, including a change to a
        // shown list (0x2, 0x20 or 0x40). The remaining adapter arguments are passed as null.
        if ((dirtyFlags and 0xb6eL) != 0L) BindingRecyclerViewAdapters.setAdapter(
            participantsList,
            BindingCollectionAdapters.toItemBinding(itemBindingJavaLangObjectNull),
            viewModelStateParticipantsList,
            null,
            null,
            null, null
        )
        if ((dirtyFlags and 0xf2eL) != 0L) progressContainer.visibility = progressContainerVisibility
        if ((dirtyFlags and 0xb0cL) != 0L) searchContainer.visibility = searchContainerVisibility
        if ((dirtyFlags and 0xb2cL) != 0L) listContainer.visibility = listContainerVisibility
        if ((dirtyFlags and 0x900L) != 0L) toolbarLayout.viewModel = viewModelJavaLangObjectNull
        if ((dirtyFlags and 0x98cL) != 0L) {
            TextViewBindingAdapter.setText(titleView, checkedParticipantsListSizeInt0)
            titleView.visibility = titleViewVisibility
        }
        // Included bindings are executed last, after their inputs (the toolbar view model and the
        // loading state) were set in this pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout)
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    /**
     * True if this binding or either included layout still has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x800 rather than OR-ing it, which drops bits already set. 0x800 is in every mask,
     * so the next pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048
        }
        toolbarLayout.invalidateAll()
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Slot numbers match the indexes passed to updateRegistration and updateLiveDataRegistration
     * in executeBindings; slot 0 is the toolbar binding. Returning false for an unknown slot
     * requests no rebind.
     */
    override fun onFieldChange(i: Int, o: Any?, fieldId: Int): Boolean =
            when (i) {
        0 -> onChangeToolbarLayout(o as ItemToolbarBinding?, fieldId)
        1 -> onChangeViewModelStateParticipantsList(o as ObservableArrayList<ParticipantBase>?, fieldId)
        2 -> onChangeViewModelStateGetValue(o as ParticipantsState?, fieldId)
        3 -> onChangeViewModelState(o as StateLiveData<ParticipantsState>?, fieldId)
        4 -> onChangePlDormeviaCoreBaseCommonStateViewModelState(o as CommonState?, fieldId)
        5 -> onChangeViewModelStateParticipantsSearchQuery(o as ObservableArrayList<ParticipantBase>?, fieldId)
        6 -> onChangeViewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList(o as ObservableArrayList<ParticipantBase>?, fieldId)
        7 -> onChangeViewModelStateCheckedParticipantsList(o as ObservableArrayList<Participant>?, fieldId)
        else -> false
    }

    /**
     * Passed on to both included layouts so they observe LiveData with the same owner.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        toolbarLayout.setLifecycleOwner(owner)
        loadingLayout.setLifecycleOwner(owner)
    }

    /**
     * Only variable id 83 is accepted; any other id returns false without side effects.
     */
    override fun setVariable(i: Int, o: Any?): Boolean {
        val z: Boolean
        if (83 == i) {
            setViewModel(o as ParticipantsViewModel?)
            z = true
        } else {
            z = false
        }
        return z
    }

    /**
     * Field id 0 means the whole object changed; single-property changes on CommonState are
     * ignored here.
     */
    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
        state: CommonState?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x1, which no mask in executeBindings contains. A toolbar change therefore only leads
     * to the included binding being executed at the end of the pass.
     */
    private fun onChangeToolbarLayout(toolbar: ItemToolbarBinding?, i: Int): Boolean {
        var changed: Boolean = true
        if (i != 0) {
            changed = false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
        }
        return changed
    }

    /**
     * Id 0 sets 0x8. Property ids 13, 59, 60 and 67 set the same bits as in
     * onChangeViewModelStateGetValue, so a notification from either source triggers the same
     * recomputation.
     */
    private fun onChangeViewModelState(
        data: StateLiveData<ParticipantsState>?,
        i: Int
    ): Boolean {
        var c: Boolean
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x8.toLong()
            }
            c = true
        } else if (i == 13) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x80
            }
            c = true
        } else if (i == 59) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x2.toLong()
            }
            c = true
        } else if (i == 60) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x20.toLong()
            }
            c = true
        } else if (i == 67) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or (0x200).toLong()
            }
            c = true
        } else c = false
        return c
    }

    /**
     * 0x80 falls in mask 0x98c, so adding or removing a checked participant rewrites the title's
     * text and visibility.
     */
    private fun onChangeViewModelStateCheckedParticipantsList(
        list: ObservableArrayList<Participant>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80.toLong()
                return true
            }
        }
        return false
    }

    /**
     * Same mapping as onChangeViewModelState, plus id 49, which sets 0x400. That bit appears only
     * in masks 0xffe and 0xf2e, so it refreshes the empty check and progressContainer but not the
     * adapter, the search containers or the title.
     */
    private fun onChangeViewModelStateGetValue(
        state: ParticipantsState?,
        i: Int
    ): Boolean {
        var c: Boolean
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            c = true
        } else if (i == 67) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or (0x200).toLong()
            }
            c = true
        } else if (i == 60) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x20.toLong()
            }
            c = true
        } else if (i == 59) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x2.toLong()
            }
            c = true
        } else if (i == 13) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or 0x80
            }
            c = true
        } else if (i == 49) {
            synchronized(this) {
                this.mDirtyFlags =
                        this.mDirtyFlags or (0x400).toLong()
            }
            c = true
        } else c = false
        return c
    }

    /**
     * Watches whichever list was handed to the adapter; 0x40 falls in 0xb6e, so the adapter is
     * reset.
     */
    private fun onChangeViewModelStateIsSearchingViewModelStateParticipantsSearchQueryViewModelStateParticipantsList(
        list: ObservableArrayList<ParticipantBase>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40.toLong()
                return true
            }
        }
        return false
    }

    /**
     * 0x2 is shared with property id 59 and drives both the empty check and the adapter.
     */
    private fun onChangeViewModelStateParticipantsList(
        list: ObservableArrayList<ParticipantBase>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
                return true
            }
        }
        return false
    }

    /**
     * 0x20 is shared with property id 60.
     */
    private fun onChangeViewModelStateParticipantsSearchQuery(
        list: ObservableArrayList<ParticipantBase>?,
        i: Int
    ): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
                return true
            }
        }
        return false
    }

    /**
     * Index 1 (titleView) fires ACTION_PARTICIPANTS_CHOSEN, and index 2 (searchButton) calls
     * onAddParticipant. Both do nothing while no view model is set, and any other index is
     * ignored.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        val viewModel: ParticipantsViewModel?
        if (i != 1) {
            if (i == 2) {
                viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onAddParticipant()
                }
            }
        } else {
            viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.fireSingleEvent(ParticipantsSingleEvent.ACTION_PARTICIPANTS_CHOSEN)
            }
        }
    }

    /**
     * Takes views from the array produced by mapBindings: index 0 is the root, 1 the recycler
     * view, 2 the title, 3 to 5 the containers, 6 the search button, and 7 and 8 the included
     * toolbar and loading bindings. The 8 passed to super is the number of observed slots. Tags
     * are cleared after lookup, and the final invalidateAll schedules the first full bind.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, view, 8, bindings[7] as ItemToolbarBinding, bindings[2] as TextView) {
        val relativeLayout = bindings[0] as RelativeLayout
        this.rootLayout = relativeLayout
        relativeLayout.tag = null
        this.loadingLayout = bindings[8] as LoadingItemBinding
        setContainedBinding(loadingLayout)
        val dormeviaRecyclerView = bindings[1] as DormeviaRecyclerView
        this.participantsList = dormeviaRecyclerView
        participantsList.setTag(null)
        val linearLayout = bindings[3] as LinearLayout
        this.progressContainer = linearLayout
        progressContainer.tag = null
        val linearLayout2 = bindings[4] as LinearLayout
        this.searchContainer = linearLayout2
        searchContainer.tag = null
        val linearLayout3 = bindings[5] as LinearLayout
        this.listContainer = linearLayout3
        listContainer.tag = null
        val textView = bindings[6] as TextView
        this.searchButton = textView
        searchButton.tag = null
        titleView.setTag(null)
        setRootTag(view)
        chosenClickListener = IndexedClickListener(this, 1)
        clearClickListener = IndexedClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Maps 9 views from the inflated layout, using INCLUDES to locate the two included layouts.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, null)
    )

    companion object {
        // Describes the includes under the root view at index 0: item_toolbar goes to binding
        // index 7 and item_loading to index 8.
        private val INCLUDES = ViewDataBinding.IncludedLayouts(9)

        init {
            INCLUDES.setIncludes(
                0,
                arrayOf("item_toolbar", "item_loading"),
                intArrayOf(7, 8),
                intArrayOf(R.layout.item_toolbar, R.layout.item_loading)
            )
        }
    }
}
