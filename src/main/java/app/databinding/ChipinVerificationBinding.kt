/*
 * Binds a VerificationFragment's observable state to the verification screen's views and to its
 * two included layouts. Observable changes arrive through onFieldChange, which routes each local
 * field id to an onChange handler that ORs one bit into mDirtyFlags. executeBindings later takes
 * and clears those bits under the lock, reads only the values the set bits cover, and writes only
 * the matching views. invalidateAll sets bit 0x80, which every mask contains, so the first pass
 * after construction refreshes everything and also runs one-time setup. The included toolbar and
 * loading bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.ui.callback.ClickAdapter
import app.verification.VerificationFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.flipboard.bottomsheet.BottomSheetLayout
import com.google.android.material.tabs.TabLayout
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import pl.dormevia.R
import pl.dormevia.feature.chipincreate.ChipinCreateActivity
import pl.dormevia.model.BaseViewPagerItemBinding

class ChipinVerificationBinding : ActivityVerificationBinding, ClickAdapter.ClickCallback {
    /**
     * Created on first need in executeBindings and reused afterwards; only its value is replaced
     * when the view model changes.
     */
    var mChipinClickListener: ChipinClickListener? = null
    /**
     * Bits of pending work are 1 loading, 2 hasChipin, 4 previewPictureUrl, 8 toolbar, 0x10
     * loading layout, 0x20 view model, 0x40 items and 0x80 full refresh. The field starts with all
     * bits set, and the constructor's invalidateAll replaces that with 0x80.
     */
    var mDirtyFlags: Long = -1L
    val mboundView0: RelativeLayout
    val mboundView1: RelativeLayout
    val mboundView10: AppCompatImageView
    val mboundView2: RelativeLayout
    val mboundView4: TextView
    val mboundView5: RelativeLayout
    val mboundView8: FrameLayout
    val mboundView9: SimpleDraweeView
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1; it is attached to mboundView10
     * only during a full-refresh pass.
     */
    val clickListener: View.OnClickListener

    /**
     * Maps the inflated tree into 16 slots using sIncludes and sViewsWithIds, then hands the array
     * to the main constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * Slots 11 and 12 hold the included toolbar and loading bindings, and slots 13 to 15 hold the
     * views found by id; 7 is the number of observable local fields, matching ids 0 to 6 in
     * onFieldChange.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 7, bindings[13] as BottomSheetLayout?, bindings[3] as LinearLayout?, bindings[14] as TextView?, bindings[12] as LoadingItemBinding?, bindings[15] as View?, bindings[6] as TabLayout?, bindings[11] as ToolbarOldBinding?, bindings[7] as ViewPager?) {
      // Clearing the tags removes the markers that mapBindings used to locate each bound view.
      this.noChipinLayout.setTag(null)
      this.mboundView0 = bindings[0] as RelativeLayout
      this.mboundView0.setTag(null)
      this.mboundView1 = bindings[1] as RelativeLayout
      this.mboundView1.setTag(null)
      this.mboundView10 = bindings[10] as AppCompatImageView
      this.mboundView10.setTag(null)
      this.mboundView2 = bindings[2] as RelativeLayout
      this.mboundView2.setTag(null)
      this.mboundView4 = bindings[4] as TextView
      this.mboundView4.setTag(null)
      this.mboundView5 = bindings[5] as RelativeLayout
      this.mboundView5.setTag(null)
      this.mboundView8 = bindings[8] as FrameLayout
      this.mboundView8.setTag(null)
      this.mboundView9 = bindings[9] as SimpleDraweeView
      this.mboundView9.setTag(null)
      this.tabs.setTag(null)
      this.pager.setTag(null)
      this.setRootTag(root)
      this.clickListener = ClickAdapter(this, 1)
      // Schedules the first full pass; without it the views stay unbound until some observable
      // changes.
      this.invalidateAll()
   }

   // Each handler marks its dirty bit so the next executeBindings pass refreshes the affected views.
   private fun onChangeLoadMore(loadMore: LoadingItemBinding?, fieldId: Int): Boolean {
      // Field id 0 means the whole object changed; any other id is reported as unhandled, and the
      // same rule holds in every handler below.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10L
            return true
         }
      }
      return false
   }

   private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
            return true
         }
      }
      return false
   }

   /**
    * Bit 0x20 is in every apply mask except the 0x80 one, so a view model change refreshes all
    * observable-driven views.
    */
   private fun onChangeViewModel(viewModel: VerificationFragment?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20L
            return true
         }
      }
      return false
   }

   private fun onChangeViewModelHasChipin(hasChipin: ObservableBoolean?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
            return true
         }
      }
      return false
   }

   /**
    * Bit 0x40 only feeds the 0xe0 masks, so list changes rebuild the pager adapter and nothing
    * else.
    */
   private fun onChangeViewModelItems(items: ObservableList<BaseViewPagerItemBinding>?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40L
            return true
         }
      }
      return false
   }

   private fun onChangeViewModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
         }
      }
      return false
   }

   private fun onChangeViewModelPreviewPictureUrl(previewPictureUrl: ObservableField<String>?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
            return true
         }
      }
      return false
   }

   // Clears the preview picture.
   override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
      // Reads the current view model, so a click before setViewModel does nothing. Setting the URL
      // to null fires field 2, and the next pass keeps mboundView8 hidden.
      val viewModel = this.viewModel
      if (viewModel != null) {
         viewModel.previewPictureUrl.set(null)
      }
   }

   public override fun executeBindings() {
      // Takes and clears the pending bits in one locked step, so changes reported while this pass
      // runs set fresh bits that are kept for the next pass.
      var dirtyFlags: Long = synchronized(this) {
         val flags = this.mDirtyFlags
         this.mDirtyFlags = 0L
         flags
      }
      val viewModel = this.viewModel
      var loadingVisibility = 0
      var chipinVisibility = 0
      var noChipinVisibility = 0
      var previewUrl: String? = null
      var chipinClickListener: ChipinClickListener? = null
      var itemBinding: OnItemBind<BaseViewPagerItemBinding>? = null
      var pageTitles: BindingViewPagerAdapter.PageTitles<BaseViewPagerItemBinding>? = null
      var items: ObservableList<BaseViewPagerItemBinding>? = null
      var previewVisibility = 0
      // 0xe7 is the union of every observable bit read below plus 0x80; previewVisibility defaults
      // to 8 (GONE) here and becomes 0 only when a URL is present.
      if ((dirtyFlags and 0xe7L) != 0L) {
         previewVisibility = 8
         // Example: if only loading turned true, flags are 1 and loadingDirty is 1, so
         // loadingVisibility becomes 8. The later 0xa1 block then hides mboundView2, and every
         // other apply block is skipped.
         val loadingDirty = dirtyFlags and 0xa1L
         if (loadingDirty != 0L) {
            val loading: ObservableBoolean? = if (viewModel != null) viewModel.loading else null
            // Re-registering moves the listener to the current view model's observable, or drops
            // it when the view model is null.
            this.updateRegistration(0, loading)
            val isLoading = if (loading != null) loading.get() else false
            if (loadingDirty != 0L) {
               dirtyFlags = dirtyFlags or (if (isLoading) 512L else 256L)
            }
            loadingVisibility = if (isLoading) 8 else 0
         }

         val chipinDirty = dirtyFlags and 0xa2L
         if (chipinDirty != 0L) {
            val hasChipin: ObservableBoolean? = if (viewModel != null) viewModel.hasChipin else null
            this.updateRegistration(1, hasChipin)
            val chipin = if (hasChipin != null) hasChipin.get() else false
            if (chipinDirty != 0L) {
               dirtyFlags = if (chipin) {
                  dirtyFlags or 0x2000L or 32768L
               } else {
                  dirtyFlags or 0x1000L or 16384L
               }
            }
            // The two visibilities are always opposite, so exactly one of noChipinLayout and
            // mboundView5 is shown; a null view model counts as having no chip-in.
            chipinVisibility = if (chipin) 0 else 8
            noChipinVisibility = if (chipin) 8 else 0
         }

         val previewDirty = dirtyFlags and 0xa4L
         if (previewDirty != 0L) {
            val previewPictureUrl: ObservableField<String>? = if (viewModel != null) viewModel.previewPictureUrl else null
            this.updateRegistration(2, previewPictureUrl)
            previewUrl = if (previewPictureUrl != null) previewPictureUrl.get() else null
            // Only a non-null URL makes the preview frame visible.
            val hasPreview = previewUrl != null
            if (previewDirty != 0L) {
               dirtyFlags = dirtyFlags or (if (hasPreview) 2048L else 1024L)
            }
            if (hasPreview) {
               previewVisibility = 0
            }
         } else {
            previewUrl = null
            previewVisibility = 0
         }

         // The click listener is refreshed on a view model change or a full refresh; with a null
         // view model it stays null, so mboundView4 loses its listener.
         if ((dirtyFlags and 0xa0L) != 0L && viewModel != null) {
            var listener = this.mChipinClickListener
            if (listener == null) {
               listener = ChipinClickListener()
               this.mChipinClickListener = listener
            }
            listener.value = viewModel
            chipinClickListener = listener
         }

         if ((dirtyFlags and 0xe0L) != 0L) {
            if (viewModel != null) {
               itemBinding = viewModel.itemBinding
               pageTitles = viewModel.pageTitles
               items = viewModel.items
            }
            // Registered even when items is null, which drops any earlier list listener.
            this.updateRegistration(6, items)
         }
      }

      if ((dirtyFlags and 0xa2L) != 0L) {
         this.noChipinLayout.visibility = noChipinVisibility
         this.mboundView5.visibility = chipinVisibility
      }

      if ((dirtyFlags and 0xa0L) != 0L) {
         this.loadingLayout.setViewModel(viewModel)
         this.mboundView4.setOnClickListener(chipinClickListener)
         this.toolbarLayout.setViewModel(viewModel)
      }

      // Runs only after invalidateAll and holds wiring that does not depend on the view model,
      // including linking the tabs to the pager.
      if ((dirtyFlags and 0x80L) != 0L) {
         this.mboundView10.setOnClickListener(this.clickListener)
         this.tabs.setupWithViewPager(this.pager)
         this.toolbarLayout.setTitleMiddle(this.root.resources.getString(R.string.verification))
         this.toolbarLayout.setAllowBack(true)
         this.toolbarLayout.setAllowClose(false)
      }

      if ((dirtyFlags and 0xa1L) != 0L) {
         this.mboundView2.visibility = loadingVisibility
      }

      if ((dirtyFlags and 0xa4L) != 0L) {
         this.mboundView8.visibility = previewVisibility
         this.mboundView9.setImageURI(previewUrl)
      }

      if ((dirtyFlags and 0xe0L) != 0L) {
         // Replaces the pager adapter with the current item binding, list and page titles taken
         // from the view model.
         BindingCollectionAdapters.setAdapter(this.pager, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, pageTitles)
      }

      // The included bindings run their own pending work on every pass, whatever bits were set
      // here.
      ViewDataBinding.executeBindingsOn(this.toolbarLayout)
      ViewDataBinding.executeBindingsOn(this.loadingLayout)
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         // Pending if this binding still has bits set, or if either included binding has pending
         // work.
         if (this.mDirtyFlags != 0L) {
            return true
         }
      }

      return if (this.toolbarLayout.hasPendingBindings()) true else this.loadingLayout.hasPendingBindings()
   }

   override fun invalidateAll() {
      // Assigns rather than ORs, because 0x80 alone is contained in every apply mask.
      synchronized(this) { this.mDirtyFlags = 128L }
      this.toolbarLayout.invalidateAll()
      this.loadingLayout.invalidateAll()
      this.requestRebind()
   }

   @Suppress("UNCHECKED_CAST")
   public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      val result: Boolean
      // The ids match the updateRegistration slots: 0 to 2 and 6 are registered in
      // executeBindings, and 5 is registered in setViewModel.
      when (localFieldId) {
         0 -> result = this.onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
         1 -> result = this.onChangeViewModelHasChipin(`object` as ObservableBoolean?, fieldId)
         2 -> result = this.onChangeViewModelPreviewPictureUrl(`object` as ObservableField<String>?, fieldId)
         3 -> result = this.onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
         4 -> result = this.onChangeLoadMore(`object` as LoadingItemBinding?, fieldId)
         5 -> result = this.onChangeViewModel(`object` as VerificationFragment?, fieldId)
         6 -> result = this.onChangeViewModelItems(`object` as ObservableList<BaseViewPagerItemBinding>?, fieldId)
         else -> result = false
      }

      return result
   }

   override fun setLifecycleOwner(
           lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      // Passed on so the included layouts observe with the same owner as this binding.
      this.toolbarLayout.setLifecycleOwner(lifecycleOwner)
      this.loadingLayout.setLifecycleOwner(lifecycleOwner)
   }

   override fun setVariable(variableId: Int, value: Any?): Boolean {
      val handled: Boolean
      // Only variable id 83 is accepted, and its value is treated as the view model; any other id
      // reports false.
      if (83 == variableId) {
         this.setViewModel(value as VerificationFragment?)
         handled = true
      } else {
         handled = false
      }

      return handled
   }

   override fun setViewModel(viewModel: VerificationFragment?) {
      // Registering under field 5 makes later property changes on the fragment mark bit 0x20
      // through onChangeViewModel.
      this.updateRegistration(5, viewModel)
      this.mViewModel = viewModel
      synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x20L }
      // Notifies listeners under the same id 83 that setVariable accepts.
      this.notifyPropertyChanged(83)
      super.requestRebind()
   }

   companion object {
      val sIncludes: ViewDataBinding.IncludedLayouts
      val sViewsWithIds: SparseIntArray

      init {
         // The view in slot 1 contains the two included layouts, and their bindings are stored in
         // slots 11 and 12.
         sIncludes = ViewDataBinding.IncludedLayouts(16)
         sIncludes.setIncludes(1, arrayOf<String>("item_toolbar_old", "item_loading_dormevia"), intArrayOf(11, 12), intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia))
         sViewsWithIds = SparseIntArray()
         // Views without binding expressions are found by id and stored in slots 13 to 15.
         sViewsWithIds.put(R.id.bottom_sheet_layout, 13)
         sViewsWithIds.put(R.id.empty_list_text, 14)
         sViewsWithIds.put(R.id.separator, 15)
      }
   }

   // Opens the chip-in creation screen.
   class ChipinClickListener : View.OnClickListener {
      var value: VerificationFragment? = null

      override fun onClick(view: View?) {
         // Relies on executeBindings having set value and on the fragment being attached to an
         // activity; if either is null, the !! throws.
         val activity: Activity = this.value!!.activity!!
         activity.startActivity(Intent(activity, ChipinCreateActivity::class.java))
      }
   }
}
