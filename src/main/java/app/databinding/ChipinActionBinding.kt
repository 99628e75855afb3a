package app.databinding

import androidx.core.widget.ImageViewCompat
import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import cz.garberix.jakub.viewmodelbinding.ViewInterface

import app.ui.callback.ClickAdapter

import support.MessageBuilder
import app.util2.ExternalIntents

import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.util.DimenUtil
import pl.dormevia.core.util.TextUtils
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.chipin.ChipinViewModel
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.feature.dormetix.DormeTixActivity
import pl.dormevia.feature.createwidget.CreateWidgetActivity
import pl.dormevia.feature.trackingaddress.TrackingAddressActivity
import pl.dormevia.model.chipin.ActionItemBinding

class ChipinActionBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActionItemLayoutBinding(
  bindingComponent, root, 1, bindings[0] as LinearLayout), ClickAdapter.Listener {

  var mDirtyFlags = -1L

  val frontView: AppCompatImageView
  val label: TextView
  val mClickListener: View.OnClickListener

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

  init {
    this.frontView = bindings[1] as AppCompatImageView
    this.frontView.setTag(null)
    this.label = bindings[2] as TextView
    this.label.setTag(null)
    actionLayout.setTag(null)
    setRootTag(root)
    // Clicks are routed to _internalCallbackOnClick with source id 1, and that id is not checked
    // there.
    mClickListener = ClickAdapter(this, 1)
    invalidateAll()
  }

  /**
   * Sets bit 0x1, but executeBindings reads only bits 0x2 and 0x4, so a view model change redraws
   * nothing.
   */
  private fun onChangeViewModel(viewModel: ChipinViewModel?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags.or(0x1L)
      }
      return true
    }
    return false
  }

  /**
   * The click does nothing unless both item and view model are set, or when the action type has no
   * matching case.
   */
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
    val binding = item
    val model = viewModel
    if (model != null && binding != null) {
      when (binding.actionType) {
        1 -> {
          // needsReload is set before the editor is opened.
          model.needsReload = true
          val view: ViewInterface = model.view
          val chipinId = model.slug
          val intent = Intent(view.context, ChipinEditActivity::class.java)
          intent.putExtra("ChipinEditActivity:CHIPIN_ID_EXTRA", chipinId)
          MessageBuilder.startWithTransition(view, intent, 621, R.anim.right_in, R.anim.left_out)
        }
        2 -> {
          ExternalIntents.openCustomTab(model.context, String.format("https://fundraiser.example/%s/premium", model.chipinData.get().id))
        }
        3 -> {
          val view: ViewInterface = model.view
          val chipinId: String = model.slug
          val intent = Intent(view.context, TrackingAddressActivity::class.java)
          intent.putExtra("TrackingAddressActivity:CHIPIN_ID_EXTRA", chipinId)
          MessageBuilder.startWithTransition(view, intent, 356, R.anim.right_in, R.anim.left_out)
        }
        4 -> {
          val view: ViewInterface = model.view
          val chipinData: ChipinData? = model.chipinData.get()
          val intent = Intent(view.context, CreateWidgetActivity::class.java)
          val bundle = Bundle()
          bundle.putParcelable("CreateWidgetActivity:CHIPIN_ITEM_EXTRA", chipinData)
          intent.putExtras(bundle)
          MessageBuilder.startWithTransition(view, intent, 355, R.anim.right_in, R.anim.left_out)
        }
        5 -> {
          // Throws ClassCastException if the model's activity is not a ChipinActivity.
          val activity: Activity = model.activity as ChipinActivity
          val link = model.getString(R.string.link_chipin_id, model.slug)
          TextUtils.copyToClipboard(activity, activity.getString(R.string.chipin_link_clipboard),
              link)
          Toast.makeText(activity, activity.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
        }
        6 -> {
          val activity: Activity = model.activity
          val chipinId: String = model.slug
          // Verification starts with a plain startActivity, without a transition or request code.
          val intent = Intent(activity, DormeTixActivity::class.java)
          intent.putExtra("DormeTixActivity:CHIPIN_ID_EXTRA", chipinId)
          activity.startActivity(intent)
        }
        else -> {
        }
      }
    }
  }

  public override fun executeBindings() {
    val dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val binding = item
    var actionType = 0
    // Mask 6 covers the item bit 0x2 and the full-rebind bit 0x4.
    val itemDirty = 6L and dirtyFlags
    // A null item leaves actionType at 0, which gives no icon and an empty label.
    if (itemDirty != 0L && binding != null) {
      actionType = binding.actionType
    }
    if (itemDirty != 0L) {
      val iconView = frontView
      val drawable: Drawable? = when (actionType) {
        1 -> iconView.context.getDrawable(R.drawable.action_edit)
        2 -> iconView.context.getDrawable(R.drawable.action_promote)
        3 -> iconView.context.getDrawable(R.drawable.action_tracking)
        4 -> iconView.context.getDrawable(R.drawable.action_widget)
        5 -> iconView.context.getDrawable(R.drawable.action_copy)
        6 -> iconView.context.getDrawable(R.drawable.circle_checkbox_filled)
        else -> null
      }
      iconView.setImageDrawable(drawable)
      ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(iconView.context, R.color.dormevia_pinker)))
      val labelView = label
      val text: String = when (actionType) {
        1 -> labelView.context.getString(R.string.edit)
        2 -> labelView.context.getString(R.string.promote)
        3 -> labelView.context.getString(R.string.create_tracking_address)
        4 -> labelView.context.getString(R.string.create_widget)
        5 -> labelView.context.getString(R.string.copy_chipin_link)
        6 -> labelView.context.getString(R.string.chipin_verify)
        else -> ""
      }
      labelView.setText(text)
    }
    // Width and the click listener are set only on a full rebind, because bit 4 comes only from
    // invalidateAll. For example, a 1080 px wide screen gives 432.
    if ((dirtyFlags and 4L) != 0L) {
      // Each action takes 40% of the screen width
      val layout: View = actionLayout
      val layoutParams = layout.layoutParams
      layoutParams.width = (DimenUtil.getScreenSize(layout.context).x * 0.4f).toInt()
      layout.layoutParams = layoutParams
      layout.invalidate()
      actionLayout.setOnClickListener(mClickListener)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    // Only slot 0, the view model, is registered, so any other local id is ignored.
    if (localFieldId != 0) {
      return false
    }
    return onChangeViewModel(observable as ChipinViewModel?, fieldId)
  }

  override fun setItem(item: ActionItemBinding?) {
    this.mItem = item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(36)
    super.requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Id 36 sets the item and id 83 sets the view model; any other id returns false.
    if (36 == variableId) {
      setItem(variable as ActionItemBinding?)
    } else {
      if (83 != variableId) {
        return false
      }
      setViewModel(variable as ChipinViewModel?)
    }
    return true
  }

  override fun setViewModel(viewModel: ChipinViewModel?) {
    updateRegistration(0, viewModel)
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 1L
    }
    notifyPropertyChanged(83)
    super.requestRebind()
  }

}
