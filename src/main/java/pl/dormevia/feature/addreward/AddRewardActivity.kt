/*
 * Creates or edits a reward for a chip-in. The start helper packs an optional Award and a chip-in
 * id into the intent. Once the view model is ready, the activity fills the form from that Award,
 * or from a blank one when none is passed. It also drives a bottom menu sheet for options and
 * photo source, and picks an enabled or greyed-out save menu from the view model's validation and
 * change flags.
 */
package pl.dormevia.feature.addreward

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import app.base.BaseValidatedActivity
import app.databinding.RewardAddBinding
import app.reward.edit.RewardEditFragment
import app.reward.edit.RewardResetRunnable
import com.flipboard.bottomsheet.commons.MenuSheetView
import app.ui.helpers.getNonNull
import cz.garberix.jakub.viewmodelbinding.ViewInterface
import cz.garberix.jakub.viewmodelbinding.ViewModel
import launcher.activity.result.helpers.ActivityStarter
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.core.util.KeyboardUtils
import pl.dormevia.model.addreward.RewardPhotoAddBinding

class AddRewardActivity : BaseValidatedActivity<RewardAddBinding, RewardEditFragment>() {
    companion object {
        /**
         * Intent extra keys, namespaced with the class name so they do not clash with other
         * extras.
         */
        private const val REWARD_ITEM_EXTRA = "AddRewardActivity:REWARD_ITEM_EXTRA"
        private const val CHIPIN_ID_EXTRA = "AddRewardActivity:CHIPIN_ID_EXTRA"

        /**
         * Launches this screen for a result with request code 342 and slide animations; a null
         * reward opens it in create mode.
         */
        @JvmStatic
        fun start(view: ViewInterface<*, out ViewModel>, reward: Award?, chipinId: String?) {
            val intent = Intent(view.context, AddRewardActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(REWARD_ITEM_EXTRA, reward)
            bundle.putString(CHIPIN_ID_EXTRA, chipinId)
            intent.putExtras(bundle)
            ActivityStarter.startForResult(view, intent, 342, R.anim.right_in, R.anim.left_out)
        }
    }

    /**
     * Must be assigned before showMenu runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuSheetView: MenuSheetView
    var sheetEnabled = true


    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_reward_add, RewardEditFragment::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * Fills the form from the intent extras. An Award extra switches to edit mode and copies its
     * fields in; without one, a fresh Award is used.
     */
    override fun onViewModelInitialized(viewModel: RewardEditFragment?) {
        super.onViewModelInitialized(viewModel)

        val item = intent.getParcelableExtra<Award>(REWARD_ITEM_EXTRA)
        val chipinId = intent.getStringExtra(CHIPIN_ID_EXTRA)

        // The checkbox keeps its layout default when addressNeeded is null.
        item?.addressNeeded?.let { binding.limitCheckBox.isChecked = it }

        // Throws if the view model is null and smart-casts it to non-null for the rest of the
        // method.
        viewModel!!
        // edit is true only when an Award extra was present.
        val edit = item.let {
            if (it != null) {
                viewModel.run {
                    award.set(it)
                    isInEditMode.set(true)
                    descriptionInput.set(it.contentEn)
                    titleInput.set(it.content)
                    titleError.set(it.content)
                    subtitleInput.set(it.titleEn)
                    nameInput.set(it.title)
                    descriptionError.set(it.title)
                    it.addressNeeded?.let { limitEnabled.set(it) }
                }
                true

            } else false
        }

        // Create mode sets an empty Award so that award.getNonNull() below has a value.
        if (!edit) {
            viewModel.run {
                isInEditMode.set(false)
                award.set(Award())
            }
        }

        viewModel.run {
            campaignId = chipinId
            // Seeds the date picker state from the award's delivery date before refreshing the
            // displayed date.
            selectedDate = award.getNonNull().delivery
            updateDeliveryDate()
            award.get()?.let { award ->
                award.amount?.let {
                    amountInput.set(it.toInt().toString())
                } ?: amountInput.set("")
                award.limited?.let {
                    limitInput.set(it.toInt().toString())
                } ?: limitInput.set("")
            }
            updatePictureVisibility()
            items.add(RewardPhotoAddBinding())
            // Posts the reset runnable 100 ms later, after the current initialization has
            // finished.
            postDelayed(RewardResetRunnable(viewModel), 100L)
        }

    }

    /**
     * Type 1 shows only the option group and type 2 only the photo-source group; any other value
     * opens the sheet with both groups hidden.
     */
    internal fun showMenu(type: Int) {
        KeyboardUtils.hideKeyboard(this)

        menuSheetView.menu.setGroupVisible(R.id.reward_g1, false)
        menuSheetView.menu.setGroupVisible(R.id.reward_g2, false)

        when (type) {
            1 -> {
                menuSheetView.setTitle(getString(R.string.choose_option))
                menuSheetView.menu.setGroupVisible(R.id.reward_g1, true)
            }
            2 -> {
                menuSheetView.setTitle(getString(R.string.choose_photo_source))
                menuSheetView.menu.setGroupVisible(R.id.reward_g2, true)
            }
        }

        menuSheetView.updateMenu()
        binding.bottomSheet.showWithSheetView(menuSheetView, null)
    }


    /**
     * Save is offered as active only when validation passes and something has changed; otherwise
     * the greyed-out menu is used.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val res =
                if (viewModel.isValidationPositive.get() && viewModel.hasChangeOccurred.get())
                    R.menu.menu_dormevia_save
                else R.menu.menu_save_greyed_out
        menuInflater.inflate(res, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Back first closes an open sheet, then clears a chosen photo, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {
        when {
            binding.bottomSheet.isSheetShowing() -> binding.bottomSheet.dismissSheet()
            !TextUtils.isEmpty(viewModel.photoName.get()) -> {
                viewModel.photoName.set("")
                viewModel.pictureUri.set(Uri.EMPTY)

            }
            else -> super.onBackPressed()
        }
    }

}
