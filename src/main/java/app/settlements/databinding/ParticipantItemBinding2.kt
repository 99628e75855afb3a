/*
 * Binds one participant row inside a swipe layout. Name, email, initials and avatar colour come
 * from the participant, while the name colour, the remove button, the content visibility and the
 * right swipe depend on the view model's ParticipantsState. Setters and four observation slots
 * (state value 0, LiveData 1, the state as CommonState 2, checked list 3) OR bits into dirtyFlags.
 * executeBindings clears these bits under the lock, recomputes only the values whose mask matched,
 * then runs the included loading binding. The root click toggles the participant in the checked
 * list or, with toggling disabled, fires an edit event; the content click hands the participant to
 * the view model.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.callbacks.IndexedClickListener
import com.daimajia.swipe.SwipeLayout
import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.participants.ParticipantsSingleEvent
import pl.dormevia.settlements.feature.participants.ParticipantsState
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * The 4 passed up is the number of observation slots, 0 to 3. Binding indices 8 to 12 come from
 * the companion's include and id tables.
 */
open class ParticipantItemBinding2(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): ItemParticipantToAddBinding(bindingComponent, root, 4,
    bindings[11] as RelativeLayout?, bindings[2] as RelativeLayout?, bindings[1] as LinearLayout?,
    bindings[3] as AppCompatImageView?, bindings[7] as AppCompatImageView?, bindings[9] as AppCompatImageView?, bindings[12] as View?,
    bindings[10] as TextView?, bindings[6] as TextView?, bindings[5] as TextView?), IndexedClickListener.ClickCallback {
    /**
     * Bits: 0x1 state value replaced, 0x2 LiveData changed, 0x4 CommonState changed, 0x8 checked
     * list or property id 13, 0x10 participant set, 0x20 view model set, 0x40 property id 80, 0x80
     * property id 22, 0x100 full invalidation. Bits from 0x200 up only record branches inside
     * executeBindings.
     */
    var dirtyFlags: Long = -1L
    val swipeLayout: SwipeLayout
    // Container for included layout bindings
    val itemLoadingBinding: SingleLoadingItemBinding
    // Views
    val initialsView: TextView
    val toggleSelectListener: View.OnClickListener
    val viewParticipantListener: View.OnClickListener

    init {
        this.rootLayout.tag = null
        this.contentLayout.tag = null
        this.avatarImage.tag = null
        this.removeButton.tag = null
        this.swipeLayout = bindings[0] as SwipeLayout
        this.swipeLayout.setTag(null)
        // Index 8 is the item_loading_single include declared in the companion.
        this.itemLoadingBinding = bindings[8] as SingleLoadingItemBinding
        setContainedBinding(this.itemLoadingBinding)
        this.initialsView = bindings[4] as TextView
        this.initialsView.setTag(null)
        this.nameText.tag = null
        this.emailText.tag = null
        this.setRootTag(root)
        // Listeners
        toggleSelectListener = IndexedClickListener(this, 2)
        viewParticipantListener = IndexedClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Thirteen views are mapped. includes and viewsWithIds tell mapBindings which index holds the
     * include and which views are found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // 0x100 alone falls inside every mask in executeBindings. The included binding is
            // invalidated too, so both redraw fully.
            dirtyFlags = 256L
        }
        itemLoadingBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work in the included binding also counts, because executeBindings runs it at the end
     * of each pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (itemLoadingBinding.hasPendingBindings())
        {
            return true
        }
        return false
    }

    /**
     * The slots match executeBindings: 0 state value, 1 LiveData, 2 the same state seen as
     * CommonState, 3 its checked list.
     */
    override fun onFieldChange(index: Int, viewModelStateItem: Any?, bindingId: Int): Boolean {
        return when (index) {
            2 -> onChangePlDormeviaCoreBaseCommonStateViewModelState(viewModelStateItem as CommonState?, bindingId)
            0 -> onChangeViewModelStateGetValue(viewModelStateItem as ParticipantsState?, bindingId)
            3 -> onChangeViewModelStateCheckedParticipantsList(viewModelStateItem as ObservableArrayList<Participant>?, bindingId)
            1 -> onChangeViewModelState(viewModelStateItem as StateLiveData<ParticipantsState>?, bindingId)
            else -> false
        }
    }

    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(viewModelStateItem: CommonState?, bindingId: Int): Boolean {
        if (bindingId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Property id 13 shares bit 0x8 with the checked list, so it reruns the checked-list branch.
     */
    private fun onChangeViewModelStateGetValue(viewModelStateItem: ParticipantsState?, bindingId: Int): Boolean {
        when (bindingId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            80 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            13 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateCheckedParticipantsList(viewModelStateItem: ObservableArrayList<Participant>?, bindingId: Int): Boolean {
        if (bindingId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * The LiveData slot also reports ids 80 and 13, and sets the same bits as the state value does
     * for them.
     */
    private fun onChangeViewModelState(viewModelStateItem: StateLiveData<ParticipantsState>?, bindingId: Int): Boolean {
        when (bindingId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            80 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            13 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwarded so that the included binding uses the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        itemLoadingBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for any id other than 44 and 83.
     */
    override fun setVariable(variableId: Int, viewModelStateItem: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            44 -> {
                setItemParticipant(viewModelStateItem as Participant?)
            }
            83 -> {
                setViewModel(viewModelStateItem as ParticipantsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setItemParticipant(itemParticipant: Participant?) {
        this.mItemParticipant = itemParticipant
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: ParticipantsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsOr = 0L
        synchronized(this) {
            // Bits set by setters or observers while this pass runs are kept for the next pass.
            dirtyFlagsOr = dirtyFlags
            dirtyFlags = 0L
        }

        val latestChosenParticipant = itemParticipant
        val viewModel = this.viewModel

        var participantId: String? = null
        var initials: String? = null
        var email: String? = null
        var participantName: String? = null
        var emailMissing = false
        var avatarColor = 0
        // 0x110 is a subset of 0x13b, so this block runs only when the participant was set or
        // after invalidateAll. A null participant leaves every field null.
        if ((dirtyFlagsOr and 0x13bL) != 0L && (dirtyFlagsOr and 0x110L) != 0L) {
            var hexBgColor: String? = null
            if (latestChosenParticipant != null) {
                participantId = latestChosenParticipant.id
                initials = latestChosenParticipant.initials
                email = latestChosenParticipant.email
                hexBgColor = latestChosenParticipant.hexBgColor
            }
            participantName = SettlementHelper.getParticipantName(nameText.context, latestChosenParticipant)
            emailMissing = email == null
            // hexBgColor must be a string that Color.parseColor accepts, such as #RRGGBB.
            avatarColor = Color.parseColor(hexBgColor)
            dirtyFlagsOr = if (emailMissing) {
                dirtyFlagsOr or 0x40000L
            } else {
                dirtyFlagsOr or 0x20000L
            }
        }

        var participantsState: ParticipantsState? = null
        var loadingState: ParticipantsState? = null
        var togglingDisabled = false
        var contentVisibility = 0
        var avatarParticipantVisibility = 0
        var nameTextColor = 0
        // Any input change re-registers the LiveData and the current state value, so a new view
        // model or state is observed from this pass on.
        if ((dirtyFlagsOr and 0x1ffL) != 0L) {
            val viewModelState = viewModel?.state
            updateLiveDataRegistration(1, viewModelState)
            participantsState = viewModelState?.value as ParticipantsState?
            updateRegistration(0, participantsState)
            if ((dirtyFlagsOr and 0x127L) != 0L) {
                // The same state object fills slot 2 and is handed to the loading binding as
                // loadingState.
                loadingState = participantsState
                updateRegistration(2, loadingState)
            }
            if ((dirtyFlagsOr and 0x1e3L) != 0L) {
                togglingDisabled = participantsState?.togglingDisabled ?: false
                dirtyFlagsOr = if (togglingDisabled) {
                    dirtyFlagsOr or 0x400L
                } else {
                    dirtyFlagsOr or 0x200L
                }
                if ((dirtyFlagsOr and 0x163L) != 0L) {
                    dirtyFlagsOr = if (togglingDisabled) {
                        dirtyFlagsOr or 0x10000L
                    } else {
                        dirtyFlagsOr or 0x8000L
                    }
                }
                // Worked case: after a view model change, togglingDisabled false gives GONE and
                // true gives VISIBLE. A change to property 22 alone (0x80) leaves VISIBLE, but
                // 0x163 then also skips applying it.
                contentVisibility = if ((dirtyFlagsOr and 0x163L) != 0L && !togglingDisabled) View.GONE else View.VISIBLE
            }
            if ((dirtyFlagsOr and 0x13bL) != 0L) {
                val checkedParticipantsList = participantsState?.checkedParticipantsList
                updateRegistration(3, checkedParticipantsList)
                // A null list counts as not checked. Checked rows show removeButton with a blue
                // name; unchecked rows hide it and use black.
                val containsCheckedItem = checkedParticipantsList?.contains(latestChosenParticipant) ?: false
                dirtyFlagsOr = if (containsCheckedItem) {
                    dirtyFlagsOr or 0x1000L or 0x100000L
                } else {
                    dirtyFlagsOr or 0x800L or 0x80000L
                }
                avatarParticipantVisibility = if (containsCheckedItem) View.VISIBLE else View.GONE
                nameTextColor = ViewDataBinding.getColorFromResource(nameText,
                    if (containsCheckedItem) R.color.dormevia_blue else R.color.dormevia_black)
            }
        }

        // Swiping is only possible while toggling is disabled and deletion is enabled
        var deletionEnabled = if ((dirtyFlagsOr and 0x400L) != 0L && participantsState != null) {
            participantsState.deletionEnabled
        } else {
            false
        }
        var emailEmpty = (dirtyFlagsOr and 0x20000L) != 0L && (email?.length ?: 0) == 0
        if ((dirtyFlagsOr and 0x1e3L) == 0L || !togglingDisabled) {
            deletionEnabled = false
        }
        var emailVisibility = 0
        // The email is hidden when it is null or empty. Null sets emailMissing, and an empty
        // string is caught by the 0x20000 test. For example, "" gives GONE and any non-empty
        // string gives VISIBLE.
        if ((dirtyFlagsOr and 0x110L) != 0L) {
            if (emailMissing) {
                emailEmpty = true
            }
            dirtyFlagsOr = if (emailEmpty) {
                dirtyFlagsOr or 0x4000L
            } else {
                dirtyFlagsOr or 0x2000L
            }
            emailVisibility = if (emailEmpty) View.GONE else View.VISIBLE
        }

        // Listeners are attached only on a full invalidation.
        if ((dirtyFlagsOr and 0x100L) != 0L) {
            rootLayout.setOnClickListener(toggleSelectListener)
            contentLayout.setOnClickListener(viewParticipantListener)
        }
        if ((dirtyFlagsOr and 0x163L) != 0L) {
            contentLayout.setVisibility(contentVisibility)
        }
        if ((dirtyFlagsOr and 0x110L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                avatarImage.setColorFilter(avatarColor)
            }
            // The participant id goes to the included loading binding together with the text
            // fields.
            itemLoadingBinding.setItemId(participantId)
            TextViewBindingAdapter.setText(initialsView, initials)
            TextViewBindingAdapter.setText(emailText, email)
            emailText.setVisibility(emailVisibility)
            TextViewBindingAdapter.setText(nameText, participantName)
        }
        if ((dirtyFlagsOr and 0x13bL) != 0L) {
            removeButton.setVisibility(avatarParticipantVisibility)
            nameText.setTextColor(nameTextColor)
        }
        if ((dirtyFlagsOr and 0x1e3L) != 0L) {
            swipeLayout.setRightSwipeEnabled(deletionEnabled)
        }
        if ((dirtyFlagsOr and 0x127L) != 0L) {
            itemLoadingBinding.state = loadingState
        }
        // Runs the included binding on every pass, after its id and state have been set above.
        ViewDataBinding.executeBindingsOn(itemLoadingBinding)
    }

    /**
     * Both branches assert a non-null participant, and the toggle branch casts the state value, so
     * the view model must hold a state before clicks arrive.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val viewModel = viewModel
        when (sourceId) {
            2 -> {
                viewModel?.let {viewModel ->
                    val itemParticipant = itemParticipant!!
                    val participantsState = viewModel.state.value as ParticipantsState
                    if (!participantsState.togglingDisabled) {
                        // The checked list is observed in slot 3. Adding or removing here marks
                        // bit 0x8, and the next pass recolours the name and updates removeButton.
                        if (!participantsState.checkedParticipantsList.contains(itemParticipant)) {
                            participantsState.checkedParticipantsList.add(itemParticipant)
                        } else {
                            participantsState.checkedParticipantsList.remove(itemParticipant)
                        }
                    } else {
                        // latestChosenParticipant is set before the event fires so the handler can
                        // read it.
                        participantsState.latestChosenParticipant = itemParticipant
                        viewModel.fireSingleEvent(
                            ParticipantsSingleEvent.ACTION_EDIT_PARTICIPANT
                        )
                    }
                }
            }
            // Source 1, the content layout, delegates to the view model.
            1 -> viewModel?.onParticipantClick(itemParticipant!!)
        }
    }

    companion object {
        /**
         * There are 13 view slots. The view at index 2 includes item_loading_single, whose binding
         * sits at index 8.
         */
        private val includes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(13).apply {
            setIncludes(2,
                arrayOf<String>("item_loading_single"),
                intArrayOf(8),
                intArrayOf(R.layout.item_loading_single)
            )
        }
        /**
         * These ids are placed at indices 9 to 12 of the bindings array read by the primary
         * constructor.
         */
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.iv_delete, 9)
            put(R.id.tv_delete, 10)
            put(R.id.container_avatar, 11)
            put(R.id.separator, 12)
        }

    }

}
