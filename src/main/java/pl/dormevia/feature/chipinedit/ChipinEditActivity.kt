/*
 * Edits an existing chipin: the description is written in a rich-text editor, media tiles can be
 * reordered by dragging, and rewards and media are added, edited or deleted from a bottom-sheet
 * menu. Once the view model exists, the chipin is fetched by the id passed in the intent, and the
 * load result goes to listener objects built around the view model. Menu picks either start
 * another screen with a request code or send a delete request whose outcome is also passed to
 * listeners. Selected media, the edited award id and the change and validation flags all live on
 * the view model, so they must be set before the menu item that reads them is picked.
 */
package pl.dormevia.feature.chipinedit

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseValidatedActivity
import app.chipin.edit.ChipinEditAwardDeleteListener
import app.chipin.edit.ChipinEditDataLoadListener
import app.chipin.edit.ChipinEditMediaErrorListener
import app.chipin.edit.ChipinEditMediaRemoveListener
import app.chipin.edit.ChipinEditPermissionCallback
import app.chipin.edit.ChipinEditUnknownErrorListener
import app.chipin.edit.ChipinEditViewModel
import app.chipin.edit.RichEditorCallback
import app.chipin.edit.SwapPairsRunnable
import app.databinding.ChipinEditBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.flipboard.bottomsheet.commons.MenuSheetView
import launcher.activity.result.helpers.ActivityStarter
import java.util.concurrent.TimeUnit
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.core.util.KeyboardUtils
import pl.dormevia.feature.addreward.AddRewardActivity
import pl.dormevia.feature.record.RecordActivity
import pl.dormevia.model.chipinedit.ChipinMediaBinding

import pl.dormevia.util.TokenManager
import app.ui.helpers.getNonNull

class ChipinEditActivity : BaseValidatedActivity<ChipinEditBinding,
        ChipinEditViewModel>() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned outside onCreate; calling setVisibleMenuGroup, openMenuGroup or the add-video-link
     * item before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var menuSheet: MenuSheetView

    /* callbacks */
    fun onDescriptionFocusChange(editText: View, isFocused: Boolean) {
        // Focus styling only applies when verified is present and not 1; with verified == 1 or
        // null, the frame background and the HTML action bar stay as they are.
        if (viewModel.chipinData.get()?.verified != null && viewModel.chipinData.get()?.verified != 1) {
            if (isFocused) {
                binding.contentFrame.background = getDrawable(R.drawable.white_edit_text_focused)
                binding.htmlActionsRecycler.visibility = View.VISIBLE
            } else {
                binding.contentFrame.background = getDrawable(R.drawable.white_edit_text_not_focused)
                binding.htmlActionsRecycler.visibility = View.GONE
            }
        }
    }

    fun onTextChanged(s: String) {
        // Only the first real edit of the description marks the form as changed
        if (!viewModel.isActive && !viewModel.hasChangeOccurred.get()
                && s != viewModel.lastDescription) {
            // Once hasChangeOccurred is true, later edits skip this block, so validation runs here
            // at most once per change cycle; while isActive is true, edits never reach it.
            viewModel.lastDescription = s
            viewModel.hasChangeOccurred.set(true)
            viewModel.conductValidation()
        }
    }

    /**
     * Handles picks from the bottom-sheet menu and always returns true. After the item's branch
     * runs, any open sheet is closed and is shown again only when a new group was chosen, and
     * selectedMedia is cleared whichever item was picked.
     */
    fun onOptionsItemSelected2(item: MenuItem): Boolean {
        var showBottomSheet = false
        when (item.itemId) {
            R.id.m_take_choose_photo ->
                viewModel.permissionsManager.checkOrRequestPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ChipinEditPermissionCallback(viewModel, false))
            R.id.m_choose_video -> {
                val videoPickIntent = Intent()
                videoPickIntent.type = "video/*"
                videoPickIntent.action = Intent.ACTION_GET_CONTENT
                // Request code 777 tags the chooser's result as a picked video.
                startActivityForResult(
                        Intent.createChooser(
                                videoPickIntent,
                                getString(R.string.select_video)), 777)
            }
            R.id.m_video_vimeo -> showVideoDialog(R.string.video_vimeo_dialog_title)
            R.id.m_video_youtube -> showVideoDialog(R.string.video_youtube_dialog_title)
            R.id.m_add_video_link -> {
                // Group 4 shows only chipin_edit_gr5, the video-link choices; the sheet is
                // reopened below with that group.
                setVisibleMenuGroup(4)
                showBottomSheet = true
            }
            R.id.m_delete_photo,
            R.id.m_delete_video -> {
                // selectedMedia must be set before a delete item is picked, because a null value
                // throws here.
                val media = viewModel.selectedMedia!!
                (viewModel.activity as ChipinEditActivity).showLoadingDialog()
                // The delete response is delayed by 500 ms before it reaches the remove or error
                // listener.
                viewModel.getData(
                        Api.endpoints().deleteChipinMedia(
                                TokenManager.INSTANCE.getAuthHeader(),
                                viewModel.chipinId,
                                media.id
                        ).delay(500L, TimeUnit.MILLISECONDS),
                        ChipinEditMediaRemoveListener(viewModel, media),
                        ChipinEditMediaErrorListener(viewModel))
            }
            R.id.m_record_video -> {
                val view = viewModel.view
                val recordIntent = Intent(view.context, RecordActivity::class.java)
                // Request code 778 marks the recorder's result.
                view.startActivityForResult(recordIntent, 778)
            }
            R.id.m_edit_reward -> {
                // Looks up the reward by editedAwardId; when none matches, nothing is started.
                val reward = viewModel.chipinData.getNonNull().awards
                        ?.toMutableList()
                        ?.firstOrNull {
                            it?.id == viewModel.editedAwardId
                        }
                if (reward != null) {
                    val view = viewModel.view
                    val rewardIntent = Intent(view.context, AddRewardActivity::class.java)
                    val extras = Bundle()
                    extras.putParcelable("AddRewardActivity:REWARD_ITEM_EXTRA", reward)
                    extras.putString("AddRewardActivity:CHIPIN_ID_EXTRA", viewModel.chipinId)
                    rewardIntent.putExtras(extras)
                    // Request code 342 tags the reward editor's result, which opens with the
                    // right-in and left-out animations.
                    ActivityStarter.startForResult(
                            view,
                            rewardIntent,
                            342,
                            R.anim.right_in,
                            R.anim.left_out)
                }
            }
            R.id.m_delete_reward -> {
                // Without an edited award id, nothing is deleted and no dialog is shown.
                if (!viewModel.editedAwardId.isNullOrEmpty()) {
                    val rewards = viewModel.chipinData.get()?.awards
                            ?.filterNotNull()
                            ?.toMutableList() ?: mutableListOf()
                    if (rewards.isNotEmpty()) {
                        // Precondition: editedAwardId matches an award in the non-empty list,
                        // because first throws NoSuchElementException when nothing matches.
                        val reward = rewards.first { it.id == viewModel.editedAwardId }

                        DialogHelper.getInstance().showProgressDialog(viewModel.context, R.string.saving)
                        // The listener receives the whole non-null reward list along with the view
                        // model.
                        viewModel.getData(
                                Api.endpoints().deleteAward(
                                        TokenManager.INSTANCE.getAuthHeader(),
                                        viewModel.chipinId,
                                        reward.id
                                ), ChipinEditAwardDeleteListener(rewards, viewModel))
                    }
                }
            }
        }

        // Closing first and then showing lets the sheet reopen with the group that was just made
        // visible.
        if (binding.bottomSheet.isSheetShowing()) {
            binding.bottomSheet.dismissSheet()
        }
        if (showBottomSheet) {
            binding.bottomSheet.showWithSheetView(menuSheet, null)
        }

        viewModel.selectedMedia = null
        return true
    }

    fun onVideoUrlEntered(materialDialog: MaterialDialog, charSequence: CharSequence) {
        // The dialog argument is not used; the typed text is uploaded as a video URL, and it may
        // be empty because the dialog allows empty input.
        viewModel.uploadMedia(videoUrl = charSequence.toString())
    }

    override fun onViewModelInitialized(viewModel: ChipinEditViewModel?) {
        super.onViewModelInitialized(viewModel)

        val chipinIdNullable = intent.getStringExtra("ChipinEditActivity:CHIPIN_ID_EXTRA")
        // The extra may be missing, in which case chipinId is null and the fetch below uses that
        // null id.
        viewModel!!.chipinId = chipinIdNullable

        val getChipinForEditObservable =
                Api.endpoints().getChipinWithToken(viewModel.chipinId, TokenManager.INSTANCE.getToken())
        viewModel.getData(
                getChipinForEditObservable,
                ChipinEditDataLoadListener(viewModel),
                ChipinEditUnknownErrorListener(viewModel))
    }

    /**
     * Back closes an open sheet first, then clears a non-empty status text, and only then leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (binding.bottomSheet.isSheetShowing()) {
            binding.bottomSheet.dismissSheet()
        } else if (!TextUtils.isEmpty(viewModel.statusText.get())) {
            viewModel.statusText.set("")
        } else {
            super.onBackPressed()
        }
    }

    /* lifecycle */

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate; binding is only used after super returns.
        setupViewModel(R.layout.activity_chipin_edit, ChipinEditViewModel::class.java)
        super.onCreate(savedInstanceState)

        val metrics = resources.displayMetrics
        binding.descriptionEditor.setEditorBackgroundColor(resources.getColor(android.R.color.transparent))
        binding.descriptionEditor.setEditorFontColor(resources.getColor(R.color.dormevia_black))
        // The dimension is returned in pixels and divided by density, so 14sp at density 2 and
        // font scale 1 gives 28 / 2 = 14.
        binding.descriptionEditor.setEditorFontSize((resources.getDimension(R.dimen.value_14_sp) / metrics.density).toInt())
        binding.descriptionEditor.setPlaceholder(getString(R.string.description_header))

        binding.descriptionEditor.setOnFocusChangeListener(
                this::onDescriptionFocusChange)

        binding.descriptionEditor.setOnTextChangeListener(RichEditorCallback(this))

        binding.descriptionEditor.setOnTouchListener { v, event ->
            if (v.id == binding.descriptionEditor.id) {
                // Stops a scrolling parent from taking the gesture while the editor is touched, so
                // the editor can scroll its own content; the parent gets events back on ACTION_UP.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the editor still handle the touch itself.
            false
        }

        val dragFrom = intArrayOf(-1)
        val itemList = ArrayList<Any>()

        // Helper attached with a callback that lets the media tiles be dragged into a new order
        ItemTouchHelper(ReorderCallback(this)).attachToRecyclerView(binding.mediaRecycler)
    }

    /**
     * Media tiles can be dragged sideways; each step of a drag is queued as a swap pair, and
     * SwapPairsRunnable applies the pairs to the list once the tile is dropped. The add tile does
     * not move, nor can a tile pass it.
     */
    class ReorderCallback(@JvmField val editActivity: ChipinEditActivity) : ItemTouchHelper.Callback() {
        /**
         * Each pair holds the adapter positions from one drag step, from then to, kept in the
         * order they happened.
         */
        private val pairs = ArrayList<Pair<Int, Int>>()

        /**
         * getOrNull returns null for an out-of-range index such as -1, so that position counts as
         * not media.
         */
        private fun isMedia(position: Int) = editActivity.viewModel.mediaItems.getOrNull(position) is ChipinMediaBinding

        override fun getMovementFlags(recyclerView: RecyclerView,
                                      viewHolder: RecyclerView.ViewHolder): Int =
                if (isMedia(viewHolder.adapterPosition)) makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) else 0

        override fun onMove(recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            // Refusing a non-media target keeps the add tile fixed and stops a tile from passing
            // it.
            if (!isMedia(target.adapterPosition)) return false
            pairs.add(Pair(viewHolder.adapterPosition, target.adapterPosition))
            // Only the adapter is told about the move, so the list is unchanged until the pairs
            // are applied; dragging from 0 to 2 queues (0,1) and then (1,2).
            recyclerView.adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        /**
         * Left empty because the swipe flags are 0.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (pairs.isNotEmpty()) {
                // Posted so the swaps run after the current drop and layout pass; a drag with no
                // move posts nothing.
                recyclerView.post(SwapPairsRunnable(this, pairs))
            }
        }
    }

    fun openMenuGroup(groupToIndicate: Int) {
        // The keyboard is hidden so it does not cover the sheet.
        KeyboardUtils.hideKeyboard(this)
        setVisibleMenuGroup(groupToIndicate)
        binding.bottomSheet.showWithSheetView(menuSheet, null)
    }

    /**
     * All six groups are hidden first, then the number picks which to show: 1 shows gr1 and gr2,
     * and 2 to 5 show gr3 to gr6. Any other value leaves every group hidden, and updateMenu
     * redraws the sheet.
     */
    fun setVisibleMenuGroup(groupToIndicate: Int) {
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr1, false)
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr2, false)
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr3, false)
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr4, false)
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr5, false)
        menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr6, false)

        when (groupToIndicate) {
            1 -> {
                menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr1, true)
                menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr2, true)
            }
            2 -> menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr3, true)
            3 -> menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr4, true)
            4 -> menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr5, true)
            5 -> menuSheet.menu.setGroupVisible(R.id.chipin_edit_gr6, true)
        }
        menuSheet.updateMenu()
    }

    fun showVideoDialog(
            @StringRes titleResource: Int) {
        val builder = MaterialDialog.Builder(this)
        builder.title(getText(titleResource))
        builder.content(R.string.video_dialog_content)
        // Input is optional (true), and the entered text is passed to onVideoUrlEntered.
        builder.input(R.string.video_url, R.string.empty, true, this::onVideoUrlEntered)
        builder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The active save menu appears only when validation passed and a change occurred;
        // otherwise the greyed-out menu is inflated.
        val menuToReturn =
                if (viewModel.isValidationPositive.get() && viewModel.hasChangeOccurred.get())

                    R.menu.menu_dormevia_save
                else R.menu.menu_save_greyed_out
        menuInflater.inflate(menuToReturn, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
