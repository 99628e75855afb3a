/*
 * Binds the chipin edit screen's views to a ChipinEditViewModel and sends user edits back to it.
 * Each observable the view model exposes is registered under a local id from 0 to 13.
 * onFieldChange maps each id to one dirty bit in mDirtyFlags, and requestRebind then leads to
 * executeBindings. executeBindings takes and clears the flags under a lock, reads values only for
 * the groups whose bits are set, and then writes them to the views. In the other direction,
 * inverse binding listeners copy input text into view model fields. A shared text watcher and the
 * check callbacks mark hasChangeOccurred and run conductValidation. The constructor ends in
 * invalidateAll, so the first pass wires the one-time listeners before any view model is set.
 */
package app.databinding

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.chipin.edit.ChipinEditDateSetListener
import app.chipin.edit.ChipinEditViewModel
import app.chipin.edit.TurnOffConfirmListener
import app.ui.callback.CheckedChangeAdapter
import app.ui.callback.ClickAdapter
import app.ui.helpers.ViewHelpers
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.flipboard.bottomsheet.BottomSheetLayout
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.feature.addreward.AddRewardActivity
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.widget.DormeviaRichEditor
import java.util.Calendar

/**
 * Implements both adapter callback interfaces so that the four ClickAdapter and
 * CheckedChangeAdapter instances made in the constructor call back into _internalCallbackOnClick
 * and _internalCallbackOnCheckedChanged with their integer source ids.
 */
open class ChipinEditBinding2 : ChipinEditBinding, ClickAdapter.ClickCallback, CheckedChangeAdapter.CheckedChangeCallback {
  /**
   * These three listeners are created lazily in executeBindings and reused on later passes; only
   * their viewModel property is reassigned when the view model changes.
   */
  var viewModelTextWatcher: ViewModelTextWatcher? = null
  var turnOffClickListener: TurnOffClickListener? = null
  var datePickerClickListener: DatePickerClickListener? = null

  // inner classes
  class ViewModelTextWatcher : TextViewBindingAdapter.OnTextChanged {
    var viewModel: ChipinEditViewModel? = null
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // The !! requires executeBindings to have assigned viewModel before the watcher receives
      // text.
      val viewModel = this.viewModel!!
      // Validation runs only for the first change: once hasChangeOccurred is true, later edits
      // skip this block. It is also skipped while isActive is true and when the text equals
      // lastChangedText.
      if (!viewModel.isActive && !viewModel.hasChangeOccurred.get() && s != viewModel.lastChangedText) {
        viewModel.lastChangedText = s
        viewModel.hasChangeOccurred.set(true)
        viewModel.conductValidation()
      }
    }
  }

  class TurnOffClickListener : View.OnClickListener {
    var viewModel: ChipinEditViewModel? = null
    override fun onClick(view: View) {
      val viewModel = this.viewModel!!
      // Shows a confirmation dialog before turning off; only the positive button gets a handler
      // here.
      val builder = MaterialDialog.Builder(view.context)
      builder.title(R.string.turn_off_chipin)
      builder.content(R.string.turn_off_chipin_dialog_content)
      builder.positiveText(R.string.turn_off)
      val dialogBuilder = builder.negativeText(R.string.resigns)
      // With both cancel options off, the dialog can only be closed through its buttons.
      dialogBuilder.cancelable(false)
      dialogBuilder.canceledOnTouchOutside(false)
      dialogBuilder.onPositive(TurnOffConfirmListener(viewModel))
      dialogBuilder.show()
    }
  }

  class DatePickerClickListener : View.OnClickListener {
    var viewModel: ChipinEditViewModel? = null
    override fun onClick(view: View) {
      val viewModel = this.viewModel!!
      val context = view.context
      var year: Int
      var month: Int
      var day: Int
      // With no end date set, the picker opens on today's date from the device calendar.
      if (viewModel.endDate == null) {
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
      } else {
        // Example: an endDate with monthOfYear 3 opens the picker at month index 2.
        year = viewModel.endDate!!.year
        // DatePickerDialog expects a zero-based month
        month = viewModel.endDate!!.monthOfYear - 1
        day = viewModel.endDate!!.dayOfMonth
      }
      // The chosen date is delivered to ChipinEditDateSetListener with the same view model.
      val dialog = DatePickerDialog(context, ChipinEditDateSetListener(viewModel), year, month, day)
      dialog.show()
    }
  }

  /**
   * Inverse listener for perPersonInput: it copies the field's text into viewModel.targetAmount
   * and does nothing while no view model is set.
   */
  val perPersonListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(perPersonInput)
      val viewModel = mViewModel
      if (viewModel != null) {
        val perPerson = viewModel.targetAmount
        if (perPerson != null) {
          perPerson.set(s)
        }
      }
    }
  }

  /**
   * Assigns the subject directly on the ChipinData held by the field, not through set, so
   * observers of the chipinData field get no change notification from this write.
   */
  val subjectListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(subjectInput)
      val viewModel = mViewModel
      if (viewModel != null) {
        val chipinDataField = viewModel.chipinData
        if (chipinDataField != null) {
          val chipinData = chipinDataField.get()
          if (chipinData != null) {
            chipinData.subject = s
          }
        }
      }
    }
  }

  /**
   * Inverse listener for targetInput: it copies the text into viewModel.minAmount.
   */
  val targetListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val s = TextViewBindingAdapter.getTextString(targetInput)
      val viewModel = mViewModel
      if (viewModel != null) {
        val target = viewModel.minAmount
        if (target != null) {
          target.set(s)
        }
      }
    }
  }

  // Bit 0x4000 forces a full rebind; the lower bits mark single observables as changed.
  var mDirtyFlags: Long = -1L
  /**
   * These views have no field in the base binding class, so this class holds them, taken from
   * fixed slots of the bindings array.
   */
  val rootLayout: RelativeLayout
  val previewContainer: LinearLayout
  val deleteImageButton: AppCompatImageView
  val previewPicture: SimpleDraweeView
  val contentLayout: RelativeLayout
  val formScroll: ScrollView
  val chipinIdText: TextView
  val dateEndText: AppCompatTextView
  /**
   * The four adapter-backed callbacks are attached only during a full rebind (bit 0x4000).
   */
  val addRewardClickCallback: View.OnClickListener
  val awardsCheckedCallback: CompoundButton.OnCheckedChangeListener
  val indexableCheckedCallback: CompoundButton.OnCheckedChangeListener
  val deleteImageClickCallback: View.OnClickListener

  /**
   * Registering under id 13 subscribes to the view model itself, so its property changes set bit
   * 0x2000 through onChangeViewModel. Every group mask in executeBindings includes 0x2000, so a
   * new view model refreshes all groups.
   */
  override fun setViewModel(viewModel: ChipinEditViewModel?) {
    updateRegistration(13, viewModel)
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2000L
    }

    // Notifies under id 83, the same id that setVariable accepts, before scheduling the rebind.
    notifyPropertyChanged(83)
    super.requestRebind()
  }

  /**
   * mapBindings walks the inflated tree into a 38-slot array, using sIncludes for the included
   * layouts and sViewsWithIds for plain views with ids.
   */
  constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 38, sIncludes, sViewsWithIds))
  /**
   * The 14 passed to super is the number of local observable ids, 0 through 13, that onFieldChange
   * handles.
   */
  constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(bindingComponent, view, 14,
      bindings[14] as TextView?,
      bindings[1] as BottomSheetLayout?,
      bindings[26] as TextView?,
      bindings[27] as RelativeLayout?,
      bindings[15] as TextView?,
      bindings[30] as TextView?,
      bindings[32] as DormeviaRichEditor?,
      bindings[31] as FrameLayout?,
      bindings[3] as DormeviaRecyclerView?,
      bindings[22] as RelativeLayout?,
      bindings[23] as TextView?,
      bindings[20] as LoadingItemBinding?,
      bindings[24] as RelativeLayout?,
      bindings[9] as EditText?,
      bindings[28] as TextView?,
      bindings[5] as DormeviaRecyclerView?,
      bindings[12] as CheckBox?,
      bindings[36] as TextView?,
      bindings[35] as TextView?,
      bindings[13] as DormeviaRecyclerView?,
      bindings[34] as View?,
      bindings[37] as View?,
      bindings[7] as EditText?,
      bindings[25] as TextView?,
      bindings[10] as EditText?,
      bindings[29] as TextView?,
      bindings[19] as ToolbarOldBinding?,
      bindings[21] as TextView?,
      bindings[11] as CheckBox?,
      bindings[33] as TextView?) {
    // Clearing the tags removes the layout markers that mapBindings read, so later tag use on
    // these views starts empty.
    this.addRewardButton.setTag(null)
    this.bottomSheet.setTag(null)
    this.turnOffButton.setTag(null)
    this.htmlActionsRecycler.setTag(null)
    this.rootLayout = bindings[0] as RelativeLayout
    this.rootLayout.setTag(null)
    this.previewContainer = bindings[16] as LinearLayout
    this.previewContainer.setTag(null)
    this.deleteImageButton = bindings[17] as AppCompatImageView
    this.deleteImageButton.setTag(null)
    this.previewPicture = bindings[18] as SimpleDraweeView
    this.previewPicture.setTag(null)
    this.contentLayout = bindings[2] as RelativeLayout
    this.contentLayout.setTag(null)
    this.formScroll = bindings[4] as ScrollView
    this.formScroll.setTag(null)
    this.chipinIdText = bindings[6] as TextView
    this.chipinIdText.setTag(null)
    this.dateEndText = bindings[8] as AppCompatTextView
    this.dateEndText.setTag(null)
    this.perPersonInput.setTag(null)
    this.mediaRecycler.setTag(null)
    this.awardsAfterEndCheckBox.setTag(null)
    this.rewardsRecycler.setTag(null)
    this.subjectInput.setTag(null)
    this.targetInput.setTag(null)
    this.indexableCheckBox.setTag(null)
    setRootTag(view)
    // The ids given here pick the branch in the callbacks: 3 adds a reward, 4 deletes the image, 1
    // is the indexable box and 2 is the awards box.
    this.addRewardClickCallback = ClickAdapter(this, 3)
    this.awardsCheckedCallback = CheckedChangeAdapter(this, 2)
    this.indexableCheckedCallback = CheckedChangeAdapter(this, 1)
    this.deleteImageClickCallback = ClickAdapter(this, 4)
    // This sets bit 0x4000, so the first executeBindings performs the one-time setup and evaluates
    // every group.
    invalidateAll()
  }

  final override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
    when (sourceId) {
      // Opens AddRewardActivity from the view model's view for the current chipinId, passing null
      // for the second argument.
      3 -> {
        val viewModel = this.mViewModel
        if (viewModel != null) {
          AddRewardActivity.start(viewModel.view, null, viewModel.chipinId)
        }
      }
      4 -> {
        val viewModel = this.mViewModel
        if (viewModel != null) {
          // Setting an empty URL makes the registered field (id 4) set bit 0x10. On the next pass
          // TextUtils.isEmpty is true, so previewVisibility stays GONE and the preview container
          // hides.
          viewModel.videoThumbnailUrl!!.set("")
        }
      }
    }
  }

  final override fun _internalCallbackOnCheckedChanged(sourceId: Int, buttonView: CompoundButton?, isChecked: Boolean) {
    when (sourceId) {
      // Writes the checkbox state into chipinData. Validation runs only on the first change, and
      // only when the new state differs from isEditing.
      1 -> {
        val viewModel = this.mViewModel
        if (viewModel != null) {
          ViewHelpers.get(viewModel.chipinData).indexable = isChecked
          if (!viewModel.hasChangeOccurred.get() && isChecked != viewModel.isEditing) {
            viewModel.hasChangeOccurred.set(true)
            viewModel.conductValidation()
          }
        }
      }
      2 -> {
        val viewModel = this.mViewModel
        if (viewModel != null) {
          // The awards box is inverted: a checked box stores awardsAvailableAfterEnd = false. The
          // first change validates whatever the value.
          ViewHelpers.get(viewModel.chipinData).awardsAvailableAfterEnd = !isChecked
          if (!viewModel.hasChangeOccurred.get()) {
            viewModel.hasChangeOccurred.set(true)
            viewModel.conductValidation()
          }
        }
      }
    }
  }

  override fun executeBindings() {
    // The flags are taken and cleared inside the lock, so changes that arrive during this pass set
    // fresh bits for the next pass instead of being lost.
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      mDirtyFlags = 0L
    }

    val viewModel = this.mViewModel
    var rewardsVisibility: Int
    var htmlActionItems: ObservableArrayList<BaseItemBinding>?
    var previewVisibility: Int
    var subjectTextColor: Int
    var mediaBindingItems: ObservableArrayList<BaseItemBinding>?
    var rewardItemBinding: OnItemBindClass<BaseItemBinding>?
    var datePickerListener: DatePickerClickListener?
    var textWatcher: ViewModelTextWatcher?
    var previewPictureUrl: String?
    var htmlActionItemBinding: OnItemBindClass<BaseItemBinding>?
    var subjectBackground: Drawable?
    var turnOffListener: TurnOffClickListener?
    var chipinId: String?
    var formVisibility: Int
    var addRewardText: String?
    var rewardItems: ObservableArrayList<BaseItemBinding>?
    var subject: String?
    var mediaItemBinding: OnItemBindClass<BaseItemBinding>?
    var perPerson: String?
    var dateEnd: String?
    var target: String?
    var canEditObjective: Boolean
    // 0x7e7f covers bits 0x1 to 0x40 and 0x200 to 0x4000. It leaves out 0x80 and 0x100, which only
    // mark the included layouts and need no value reads here.
    if ((dirtyFlags and 0x7e7fL) != 0L) {
      // Example: 0x6001 combines full rebind (0x4000), new view model (0x2000) and a minAmount
      // change (0x1). Any one of them re-reads target.
      if ((dirtyFlags and 0x6001L) != 0L) {
        val targetField = viewModel?.minAmount
        // Re-registering id 0 moves the subscription to the current view model's field when the
        // view model has changed.
        updateRegistration(0, targetField)
        target = targetField?.get()
      } else {
        target = null
      }
      // The listeners are refreshed only for view-model-level changes, not for single-field bits.
      if ((dirtyFlags and 0x6000L) != 0L && viewModel != null) {
        var watcher = this.viewModelTextWatcher
        if (watcher == null) {
          watcher = ViewModelTextWatcher()
          this.viewModelTextWatcher = watcher
        }
        watcher.viewModel = viewModel
        textWatcher = watcher
        var turnOff = this.turnOffClickListener
        if (turnOff == null) {
          turnOff = TurnOffClickListener()
          this.turnOffClickListener = turnOff
        }
        turnOff.viewModel = viewModel
        turnOffListener = turnOff
        var datePicker = this.datePickerClickListener
        if (datePicker == null) {
          datePicker = DatePickerClickListener()
          this.datePickerClickListener = datePicker
        }
        datePicker.viewModel = viewModel
        datePickerListener = datePicker
      } else {
        textWatcher = null
        datePickerListener = null
        turnOffListener = null
      }
      // This group's visibility is applied only under mask 0x6010, where it stays GONE unless the
      // thumbnail URL is non-empty.
      previewVisibility = View.GONE
      if ((dirtyFlags and 0x6400L) != 0L) {
        if (viewModel != null) {
          rewardItemBinding = viewModel.rewardItemBinding
          rewardItems = viewModel.rewardItems
        } else {
          rewardItemBinding = null
          rewardItems = null
        }
        updateRegistration(10, rewardItems)
        // A null list counts as empty, so with no reward items the rewards recycler is hidden.
        val hasRewardItems = (rewardItems?.size ?: 0) > 0
        if ((dirtyFlags and 0x6400L) != 0L) {
          dirtyFlags = if (hasRewardItems) dirtyFlags or 0x10000000L else dirtyFlags or 0x8000000L
        }
        rewardsVisibility = if (hasRewardItems) View.VISIBLE else View.GONE
      } else {
        rewardItemBinding = null
        rewardItems = null
        rewardsVisibility = View.VISIBLE
      }
      if ((dirtyFlags and 0x6002L) != 0L) {
        if (viewModel != null) {
          htmlActionItems = viewModel.htmlActionItems
          htmlActionItemBinding = viewModel.htmlItemBinding
        } else {
          htmlActionItems = null
          htmlActionItemBinding = null
        }
        updateRegistration(1, htmlActionItems)
      } else {
        htmlActionItems = null
        htmlActionItemBinding = null
      }
      if ((dirtyFlags and 0x6004L) != 0L) {
        val hasRewardField = viewModel?.hasAwards
        updateRegistration(2, hasRewardField)
        // A missing field counts as false, which selects the "add first reward" text.
        val hasReward = hasRewardField?.get() ?: false
        if ((dirtyFlags and 0x6004L) != 0L) {
          dirtyFlags = if (hasReward) dirtyFlags or 0x1000000L else dirtyFlags or 0x800000L
        }
        // Example: hasAwards true gives add_another_reward; false gives add_first_reward.
        addRewardText = this.addRewardButton.resources.getString(if (hasReward) R.string.add_another_reward else R.string.add_first_reward)
      } else {
        addRewardText = null
      }
      if ((dirtyFlags and 0x6008L) != 0L) {
        val loadingField = viewModel?.loading
        updateRegistration(3, loadingField)
        val isLoading = loadingField?.get() ?: false
        if ((dirtyFlags and 0x6008L) != 0L) {
          dirtyFlags = if (isLoading) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
        }
        // While loading is true, the form scroll view is hidden.
        formVisibility = if (isLoading) View.GONE else View.VISIBLE
      } else {
        formVisibility = View.VISIBLE
      }
      if ((dirtyFlags and 0x6010L) != 0L) {
        val previewPictureUrlField = viewModel?.videoThumbnailUrl
        updateRegistration(4, previewPictureUrlField)
        previewPictureUrl = previewPictureUrlField?.get()
        // TextUtils.isEmpty is true for both null and "", so either one hides the preview.
        val hasPreview = !TextUtils.isEmpty(previewPictureUrl)
        if ((dirtyFlags and 0x6010L) != 0L) {
          dirtyFlags = if (hasPreview) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
        }
        if (hasPreview) {
          previewVisibility = View.VISIBLE
        }
      } else {
        previewPictureUrl = null
        previewVisibility = View.VISIBLE
      }
      if ((dirtyFlags and 0x6020L) != 0L) {
        val chipinDataField = viewModel?.chipinData
        updateRegistration(5, chipinDataField)
        val chipinData = chipinDataField?.get()
        if (chipinData != null) {
          chipinId = chipinData.id
          subject = chipinData.subject
        } else {
          subject = null
          chipinId = null
        }
      } else {
        subject = null
        chipinId = null
      }
      if ((dirtyFlags and 0x6040L) != 0L) {
        val canEditObjectiveField = viewModel?.canEditObjective
        updateRegistration(6, canEditObjectiveField)
        canEditObjective = canEditObjectiveField?.get() ?: false
        if ((dirtyFlags and 0x6040L) != 0L) {
          dirtyFlags = if (canEditObjective) {
            dirtyFlags or 0x100000L or 0x400000L or 0x4000000L
          } else {
            dirtyFlags or 0x80000L or 0x200000L or 0x2000000L
          }
        }
        // canEditObjective picks the subject's background and text color here and its focusability
        // further down, so a non-editable subject looks greyed out and cannot take focus.
        subjectBackground = if (canEditObjective) AppCompatResources.getDrawable(this.subjectInput.context, R.drawable.white_edit_text) else AppCompatResources.getDrawable(this.subjectInput.context, R.drawable.dormevia_disabled_edit_text)
        subjectTextColor = getColorFromResource(this.subjectInput, if (canEditObjective) R.color.greyish_brown else R.color.dormevia_grey_disabled_txt)
      } else {
        subjectBackground = null
        canEditObjective = false
        subjectTextColor = 0
      }
      if ((dirtyFlags and 0x6200L) != 0L) {
        val dateEndField = viewModel?.dateText
        updateRegistration(9, dateEndField)
        dateEnd = dateEndField?.get()
      } else {
        dateEnd = null
      }
      if ((dirtyFlags and 0x6800L) != 0L) {
        if (viewModel != null) {
          mediaItemBinding = viewModel.mediaItemBinding
          mediaBindingItems = viewModel.mediaItems
        } else {
          mediaBindingItems = null
          mediaItemBinding = null
        }
        updateRegistration(11, mediaBindingItems)
      } else {
        mediaBindingItems = null
        mediaItemBinding = null
      }
      if ((dirtyFlags and 0x7000L) != 0L) {
        // Registers targetAmount under id 12. Its change bit 0x1000 joins 0x6000 to make mask
        // 0x7000.
        val perPersonField = viewModel?.targetAmount

        updateRegistration(12, perPersonField)
        perPerson = perPersonField?.get()
      } else {
        perPerson = null
      }
    } else {
      // This path is reached when only the include bits 0x80 or 0x100 are set. Every apply block
      // below is gated by a subset of 0x7e7f, so none of them runs with these defaults.
      perPerson = null
      dateEnd = null
      addRewardText = null
      previewPictureUrl = null
      formVisibility = View.VISIBLE
      mediaItemBinding = null
      subject = null
      previewVisibility = View.VISIBLE
      textWatcher = null
      chipinId = null
      datePickerListener = null
      turnOffListener = null
      target = null
      rewardItemBinding = null
      canEditObjective = false
      htmlActionItemBinding = null
      rewardItems = null
      mediaBindingItems = null
      subjectBackground = null
      rewardsVisibility = View.VISIBLE
      htmlActionItems = null
      subjectTextColor = 0
    }
    // One-time setup on a full rebind: it attaches the static callbacks, sets the recycler
    // decorations and configures the toolbar.
    if ((dirtyFlags and 0x4000L) != 0L) {
      this.addRewardButton.setOnClickListener(this.addRewardClickCallback)
      this.bottomSheet.setShouldDimContentView(true)
      this.deleteImageButton.setOnClickListener(this.deleteImageClickCallback)
      ViewHelpers.setItemDecoration(this.mediaRecycler, true, false)
      this.awardsAfterEndCheckBox.setOnCheckedChangeListener(this.awardsCheckedCallback)
      ViewHelpers.setItemDecoration(this.rewardsRecycler, true, true)
      this.toolbarLayout.setTitleMiddle(root.resources.getString(R.string.edit_chipin))
      this.toolbarLayout.setAllowBack(true)
      this.toolbarLayout.setAllowClose(false)
      this.indexableCheckBox.setOnCheckedChangeListener(this.indexableCheckedCallback)
    }
    if ((dirtyFlags and 0x6004L) != 0L) {
      TextViewBindingAdapter.setText(this.addRewardButton, addRewardText)
    }
    // Attaches listeners that depend on the view model. The four text views share textWatcher, and
    // each input also gets its own inverse listener so that typed text flows back.
    if ((dirtyFlags and 0x6000L) != 0L) {
      this.turnOffButton.setOnClickListener(turnOffListener)
      this.loadingLayout.setViewModel(viewModel)
      this.dateEndText.setOnClickListener(datePickerListener)
      TextViewBindingAdapter.setTextWatcher(this.dateEndText, null, textWatcher, null, null)
      TextViewBindingAdapter.setTextWatcher(this.perPersonInput, null, textWatcher, null, perPersonListener)
      TextViewBindingAdapter.setTextWatcher(this.subjectInput, null, textWatcher, null, subjectListener)
      TextViewBindingAdapter.setTextWatcher(this.targetInput, null, textWatcher, null, targetListener)
      this.toolbarLayout.setViewModel(viewModel)
    }
    if ((dirtyFlags and 0x6002L) != 0L) {
      // The adapter is set again whenever the list or view model changes. Because the
      // ObservableArrayList is registered under id 1, list mutations set 0x2 and also pass through
      // here.
      BindingRecyclerViewAdapters.setAdapter(this.htmlActionsRecycler, BindingCollectionAdapters.toItemBinding(htmlActionItemBinding), htmlActionItems, null, null, null, null)
    }
    if ((dirtyFlags and 0x6010L) != 0L) {
      this.previewContainer.visibility = previewVisibility
      this.previewPicture.setImageURI(previewPictureUrl)
    }
    if ((dirtyFlags and 0x6008L) != 0L) {
      this.formScroll.visibility = formVisibility
    }
    if ((dirtyFlags and 0x6020L) != 0L) {
      TextViewBindingAdapter.setText(this.chipinIdText, chipinId)
      TextViewBindingAdapter.setText(this.subjectInput, subject)
    }
    if ((dirtyFlags and 0x6200L) != 0L) {
      TextViewBindingAdapter.setText(this.dateEndText, dateEnd)
    }
    if ((dirtyFlags and 0x7000L) != 0L) {
      TextViewBindingAdapter.setText(this.perPersonInput, perPerson)
    }
    if ((dirtyFlags and 0x6800L) != 0L) {
      BindingRecyclerViewAdapters.setAdapter(this.mediaRecycler, BindingCollectionAdapters.toItemBinding(mediaItemBinding), mediaBindingItems, null, null, null, null)
    }
    if ((dirtyFlags and 0x6400L) != 0L) {
      this.rewardsRecycler.visibility = rewardsVisibility
      BindingRecyclerViewAdapters.setAdapter(this.rewardsRecycler, BindingCollectionAdapters.toItemBinding(rewardItemBinding), rewardItems, null, null, null, null)
    }
    if ((dirtyFlags and 0x6040L) != 0L) {
      this.subjectInput.background = subjectBackground
      this.subjectInput.isFocusable = canEditObjective
      this.subjectInput.isFocusableInTouchMode = canEditObjective
      this.subjectInput.setTextColor(subjectTextColor)
    }
    if ((dirtyFlags and 0x6001L) != 0L) {
      TextViewBindingAdapter.setText(this.targetInput, target)
    }
    // The included bindings run last, after their setViewModel calls above, so they bind against
    // the current view model.
    executeBindingsOn(this.toolbarLayout)
    executeBindingsOn(this.loadingLayout)
  }

  /**
   * Replaces the flags with 0x4000, not OR, because that bit alone satisfies every group mask. The
   * included layouts are invalidated too.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4000L
    }

    this.toolbarLayout.invalidateAll()
    this.loadingLayout.invalidateAll()
    requestRebind()
  }

  /**
   * Bindings count as pending when this binding has any bit set, include-only bits such as 0x80
   * among them, or when either included binding is pending.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }

    }
    if (this.toolbarLayout.hasPendingBindings()) {
      return true
    }
    if (this.loadingLayout.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Dispatches on the id given to updateRegistration. For example, id 12 (targetAmount) reaches
   * onChangeViewModelPerPerson and sets 0x1000. Unknown ids return false and request no rebind.
   */
  override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelTarget(observable as ObservableField<String>?, fieldId)
      1 -> return onChangeViewModelHtmlActionItems(observable as ObservableArrayList<BaseItemBinding>?, fieldId)
      2 -> return onChangeViewModelHasReward(observable as ObservableBoolean?, fieldId)
      3 -> return onChangeViewModelLoading(observable as ObservableBoolean?, fieldId)
      4 -> return onChangeViewModelPreviewPictureUrl(observable as ObservableField<String>?, fieldId)
      5 -> return onChangeViewModelChipinData(observable as ObservableField<ChipinData>?, fieldId)
      6 -> return onChangeViewModelCanEditObjective(observable as ObservableBoolean?, fieldId)
      7 -> return onChangeLoading(observable as LoadingItemBinding?, fieldId)
      8 -> return onChangeToolbarLayout(observable as ToolbarOldBinding?, fieldId)
      9 -> return onChangeViewModelDateEnd(observable as ObservableField<String>?, fieldId)
      10 -> return onChangeViewModelRewardItems(observable as ObservableArrayList<BaseItemBinding>?, fieldId)
      11 -> return onChangeViewModelMediaBindingItems(observable as ObservableArrayList<BaseItemBinding>?, fieldId)
      12 -> return onChangeViewModelPerPerson(observable as ObservableField<String>?, fieldId)
      13 -> return onChangeViewModel(observable as ChipinEditViewModel?, fieldId)
    }
    return false
  }

  /**
   * Each handler sets its bit only for fieldId 0, a whole-object change, and returns true so that
   * a rebind is requested; other field ids are ignored.
   */
  private fun onChangeViewModelTarget(viewModelTarget: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelHtmlActionItems(viewModelHtmlActionItems: ObservableArrayList<BaseItemBinding>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelHasReward(viewModelHasReward: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelPreviewPictureUrl(viewModelPreviewPictureUrl: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelChipinData(viewModelChipinData: ObservableField<ChipinData>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelCanEditObjective(viewModelCanEditObjective: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }
  /**
   * Bits 0x80 and 0x100 for the included layouts fall outside 0x7e7f, so they make no value reads,
   * but they keep hasPendingBindings true until the next pass.
   */
  private fun onChangeLoading(loading: LoadingItemBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }
  private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelDateEnd(viewModelDateEnd: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelRewardItems(viewModelRewardItems: ObservableArrayList<BaseItemBinding>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelMediaBindingItems(viewModelMediaBindingItems: ObservableArrayList<BaseItemBinding>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }
  private fun onChangeViewModelPerPerson(viewModelPerPerson: ObservableField<String>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
      }
      return true
    }
    return false
  }
  /**
   * Uses the same bit 0x2000 that setViewModel sets, so a view model property change refreshes
   * every group.
   */
  private fun onChangeViewModel(viewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
      }
      return true
    }
    return false
  }

  /**
   * Passes the lifecycle owner on to both included bindings so that they observe with the same
   * owner.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner)
    this.loadingLayout.setLifecycleOwner(lifecycleOwner)
  }
  /**
   * Only variable id 83 is accepted; any other id leaves the binding unchanged and returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (83 == variableId) {
      setViewModel(variable as ChipinEditViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

companion object {

  private val sIncludes: ViewDataBinding.IncludedLayouts
  private val sViewsWithIds: SparseIntArray

  init {
    // The size 38 matches the slot count passed to mapBindings.
    sIncludes = ViewDataBinding.IncludedLayouts(38)
    // Both includes sit inside the view at slot 2 and fill slots 19 and 20. This matches the
    // ToolbarOldBinding and LoadingItemBinding casts in the constructor.
    sIncludes.setIncludes(2,
        arrayOf<String>("item_toolbar_old", "item_loading_dormevia"),
        intArrayOf(19, 20),
        intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia))
    // Views with ids but no expressions get slots 21 to 37. Several reach the base class through
    // the constructor casts; for example, date_end_tv at slot 27 is passed as a RelativeLayout.
    sViewsWithIds = SparseIntArray()
    sViewsWithIds.put(R.id.video_photo_message, 21)
    sViewsWithIds.put(R.id.id_chipin_container, 22)
    sViewsWithIds.put(R.id.id_header, 23)
    sViewsWithIds.put(R.id.main_form, 24)
    sViewsWithIds.put(R.id.subject_header, 25)
    sViewsWithIds.put(R.id.date_end_header, 26)
    sViewsWithIds.put(R.id.date_end_tv, 27)
    sViewsWithIds.put(R.id.per_person_header, 28)
    sViewsWithIds.put(R.id.target_header, 29)
    sViewsWithIds.put(R.id.description_header, 30)
    sViewsWithIds.put(R.id.html_description_fr, 31)
    sViewsWithIds.put(R.id.html_description_et, 32)
    sViewsWithIds.put(R.id.withdraw_desc, 33)
    sViewsWithIds.put(R.id.separator, 34)
    sViewsWithIds.put(R.id.rewards_label_tv, 35)
    sViewsWithIds.put(R.id.rewards_description, 36)
    sViewsWithIds.put(R.id.separator2, 37)
  }
}
}
