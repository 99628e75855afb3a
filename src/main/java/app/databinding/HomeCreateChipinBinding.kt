/*
 * Binds a layout holding a submit button, two text views, a close image and a container, and sends
 * the create and close clicks through _internalCallbackOnClick by source id. Setting the view
 * model registers it for change tracking and sets dirty bit 0x1, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits under the lock and acts only on 0x4, where it attaches
 * both click listeners. A create click either opens ChipinCreateActivity or shows the login
 * dialog, and a close click removes an entry from the view model's items list.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.callback.ClickAdapter
import pl.dormevia.feature.chipincreate.ChipinCreateActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.home.HomeFragmentViewModel
import pl.dormevia.model.InfoCreateChipinBinding

/**
 * Mapped slots 1, 4 and 3 go to the parent as its button and two text views, with slots 3 and 4
 * placed by includeFields. The 1 passed before them is the count of observed local fields, and
 * slot 0, the view model, is the only one this class handles.
 */
class HomeCreateChipinBinding(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemInfoCreateChipinBinding(
    component, root, 1,
    bindings[1] as Button?,
    bindings[4] as TextView?,
    bindings[3] as TextView?
), ClickAdapter.ClickCallback {
    /**
     * Bit 0x1 means the view model changed and 0x4 means everything must be rebound. Starting at
     * -1 sets every bit, so hasPendingBindings stays true until the first executeBindings.
     */
    var dirtyFlags = -1L

    val cardContainer: RelativeLayout

    val closeButton: AppCompatImageView

    val createClickListener: View.OnClickListener

    val closeClickListener: View.OnClickListener

    /**
     * Maps the root's view tree into five slots, with includeFields putting tv_header and tv_desc
     * at 3 and 4.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 5, null, includeFields)
    )

    /**
     * Clears the view tags once the views are held in fields, then calls invalidateAll so that the
     * first executeBindings attaches the click listeners.
     */
    init {
        submitButton.setTag(null)
        cardContainer = bindings[0] as RelativeLayout
        cardContainer.setTag(null)
        closeButton = bindings[2] as AppCompatImageView
        closeButton.setTag(null)
        setRootTag(root)
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on to tell a create
        // click from a close click.
        createClickListener = ClickAdapter(this, 1)
        closeClickListener = ClickAdapter(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        // This assignment overwrites the flags rather than ORing into them, so any pending 0x1 is
        // dropped; executeBindings reads only 0x4 anyway.
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    /**
     * Handles changes of the observed view model. Only field id 0 sets bit 0x1 and reports the
     * change as handled.
     */
    private fun onChangeViewModel(viewModel: HomeFragmentViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as HomeFragmentViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * Accepts variable ids 36 (the item) and 83 (the view model). Any other id returns false,
     * which tells the caller the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (36 == variableId) {
            setItem(variable as InfoCreateChipinBinding?)
        } else if (83 == variableId) {
            setViewModel(variable as HomeFragmentViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Only stores the item: no dirty bit is set and no rebind is requested.
     */
    override fun setItem(item: InfoCreateChipinBinding?) {
        this.mItem = item
    }

    override fun setViewModel(viewModel: HomeFragmentViewModel?) {
        // Ties local field 0 to the new view model, so its changes come back through
        // onFieldChange.
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Uses the same id 83 that setVariable accepts for the view model.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        // Listeners are attached only on full invalidation, so a view-model change alone binds
        // nothing. For example, flags 0x5 attach them and 0x1 does not.
        if (currentDirtyFlags and 4L != 0L) {
            submitButton.setOnClickListener(createClickListener)
            closeButton.setOnClickListener(closeClickListener)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = viewModel
                if (viewModel != null) {
                    val items = viewModel.items
                    // Removes the card's own entry from the list. Nothing is removed when the
                    // entry is absent.
                    val index = items.indexOf(InfoCreateChipinBinding.instance())
                    // indexOf compares with equals, so each click removes only the first matching
                    // entry.
                    if (index >= 0) {
                        items.removeAt(index)
                    }
                }
            }
        } else {
            // Source 1 is the create click, and it does nothing while no view model is set. When
            // no token is stored, the activity is cast to HomeActivity to reach the login dialog,
            // so this path needs that activity type.
            val viewModel = viewModel
            if (viewModel != null) {
                // A stored token means the user is signed in
                if (com.orhanobut.hawk.Hawk.get<String>("TOKEN", null) != null) {
                    val activity: Activity = viewModel.activity
                    activity.startActivity(
                        Intent(
                            activity,
                            ChipinCreateActivity::class.java
                        )
                    )
                } else {
                    (viewModel.activity as HomeActivity).homeDialogDepository.showLoginDialog()
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots 3 and 4, which the constructor passes to the parent as its two
         * text views.
         */
        val includeFields: SparseIntArray = SparseIntArray()

        init {
            includeFields.put(pl.dormevia.R.id.tv_header, 3)
            includeFields.put(pl.dormevia.R.id.tv_desc, 4)
        }
    }
}
