/*
 * Drives the add-or-edit reward form hosted in AddRewardActivity. Bound observable fields hold the
 * inputs, onActivityResult takes in a picked photo, and the save menu item validates the form and
 * then sends one of four award requests. isFormValid moves the form to the step that holds the
 * first failure through setStep, which also refreshes the error fields. A save starts only after
 * hasChangeOccurred is set; the photo and date handlers set it on the first change. onViewDetached
 * empties the photoDirectory folder of filesDir when going back in the stack, and finishWithAward
 * returns the saved award to the activity's caller.
 */
package app.reward.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.AbsListView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import app.base.BaseViewModel
import app.util2.FileUploadUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.flipboard.bottomsheet.commons.MenuSheetView

import io.github.inflationx.calligraphy3.CalligraphyUtils

import java.io.File

import com.orhanobut.logger.Logger

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import app.ui.helpers.getNonNull

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.addreward.AddRewardActivity
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.addreward.RewardPhotoAddBinding
import pl.dormevia.util.TokenManager

import unnamed.AwardResponseListener
import unnamed.DialogErrorListener

class RewardEditFragment : BaseViewModel() {

    /**
     * Copy of the accepted photo. When it is set, a save attaches it as the uploadedPicture
     * multipart part. It goes back to null when the copy is over maxFileSize.
     */
    var photoFile: File? = null

    /**
     * Campaign id passed to every award request. Nothing here assigns it, so it has to be set
     * before a save.
     */
    var campaignId: String? = null

    /**
     * Award being created or edited. isFormValid writes amount into it and a save writes limited,
     * then each request reads those fields back from it.
     */
    val award = ObservableField<Award>()

    /**
     * Byte limit for photoFile: 5,242,880 is 5 × 1024 × 1024. A copy longer than this is deleted
     * and a toast is shown.
     */
    val maxFileSize: Long = 5242880

    /**
     * Passed to FileUploadUtils when a picked photo is copied; the folder of this name under
     * filesDir is emptied in onViewDetached.
     */
    val photoDirectory = "/reward/"

    /**
     * Current form step, 1 or 2. setStep compares against it to decide whether to refresh the
     * error fields.
     */
    @JvmField
    var step = 1

    /**
     * Bound copy of step, seeded with 1 at construction. It is set on every setStep call, even
     * when the step does not change.
     */
    val observableStep = ObservableField(step)

    val descriptionError = ObservableField<String>()

    val descriptionInput = ObservableField<String>()

    val limitInput = ObservableField<String>()

    val limitEnabled = ObservableBoolean(false)

    /**
     * Minimum length, in characters, that isFormValid requires of the title and of any non-empty
     * description.
     */
    val minDescriptionLength = 50

    val nameInput = ObservableField<String>()

    val subtitleInput = ObservableField<String>()

    val titleInput = ObservableField<String>()

    val amountInput = ObservableField<String>()

    val titleError = ObservableField<String>()

    /**
     * Delivery date picked on this screen. updateDeliveryDate formats it into deliveryDateText,
     * and a new award sends it unformatted to postAward.
     */
    var selectedDate: DateTime? = null

    val photoName = ObservableField("")

    val pictureUri = ObservableField(Uri.EMPTY)

    /**
     * Stays Uri.EMPTY until onActivityResult accepts a photo. The edit save treats any other value
     * as a newly picked photo.
     */
    val selectedPhotoUri = ObservableField(Uri.EMPTY)

    /**
     * Starts true and is cleared by RewardResetRunnable.
     */
    var ignoreChanges = true

    /**
     * Text sent as the delivery date on edits. When it is null, the award's stored delivery is
     * formatted as yyyy-MM-dd instead, or null is sent if both are missing.
     */
    val deliveryDateText = ObservableField<String>()

    var contentText: CharSequence? = null


    var hintText: CharSequence? = null

    /**
     * True when the award has a non-empty pictureUrl or a photo was picked.
     * updatePictureVisibility keeps it current.
     */
    var hasPicture = ObservableBoolean(false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result leaves the current photo as it is.
        if (resultCode != Activity.RESULT_OK) return

        var uri: Uri? = null
        // Request 4666 reads the uri from the intent's data, and 777 reads it from the
        // RecordActivity photo extra. Any other code leaves uri null, so the method returns.
        when (requestCode) {
            4666 ->
                uri = data!!.data
            777 ->
                uri = data!!.getParcelableExtra("RecordActivity:PHOTO_URI_EXTRA")
        }
        uri ?: return

        // A save uploads this copy rather than the uri, so the copy's length is what gets checked
        // against maxFileSize.
        photoFile = FileUploadUtils.copyUriToFile(activity!!, photoDirectory, uri)
        Logger.d("file lenght: %s, limit: %s", photoFile!!.length(), maxFileSize)
        // When the copy is too big it is deleted and photoFile is cleared. selectedPhotoUri keeps
        // its old value and no part is sent.
        if (photoFile!!.length() > maxFileSize) {
            Toast.makeText(context, R.string.error_file_too_big, Toast.LENGTH_SHORT).show()
            photoFile!!.delete()
            photoFile = null
        } else {
            selectedPhotoUri.set(uri)
            // Clearing pictureUrl while selectedPhotoUri is set steers an edit save into the third
            // branch, which uploads the new part.
            award.getNonNull().pictureUrl = null
            // Only the first change sets hasChangeOccurred and revalidates. Later picks go
            // straight to the visibility update.
            if (!hasChangeOccurred.get()) {
                hasChangeOccurred.set(true)
                conductValidation()
            }
            updatePictureVisibility()
        }
    }

    /**
     * Stops at the first failure and moves to the step that holds it. An empty title, or one
     * shorter than minDescriptionLength, goes to

     * step 1. Subtitle and description must be both empty, or both set with the description at
     * least minDescriptionLength long; otherwise it goes to step 2. For example, a 49-character
     * title fails and a 50-character one passes.
     */
    private fun isFormValid(): Boolean {

        if (TextUtils.isEmpty(titleInput.get())) {
            setStep(1)
            return false
        } else if (titleInput.get()!!.length < minDescriptionLength) {
            setStep(1)
            return false
        } else if (!TextUtils.isEmpty(subtitleInput.get()) && TextUtils.isEmpty(
                descriptionInput.get()
            )
        ) {
            setStep(2)
            return false
        } else if (!TextUtils.isEmpty(descriptionInput.get()) ||
            !TextUtils.isEmpty(subtitleInput.get())
        ) {
            if (descriptionInput.get()!!.length < minDescriptionLength || TextUtils.isEmpty(
                    subtitleInput.get()
                )
            ) {
                setStep(2)
                return false
            }
        }
        // An empty or unparsable amount returns false without calling setStep, so the form stays
        // on its current step.
        if (TextUtils.isEmpty(amountInput.get())) return false
        try {
            // Side effect: the parsed amount is stored on the award, and every save request reads
            // it from there. Text such as "12a" throws, so validation fails.
            award.getNonNull().amount = Integer.valueOf(amountInput.get()!!)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Every item id returns true. Only action_save does any work, and even that does nothing until
     * hasChangeOccurred is set.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean { return when (itemId) {
        R.id.action_save -> {
            if (hasChangeOccurred.get()) {
                if (isFormValid()) {
                    var limit: Int? = null
                    // limit stays null when the field is empty; non-numeric or out-of-range text
                    // shows the missing-data dialog and stops the save.
                    if (limitInput.get() != null && !TextUtils.isEmpty(
                            limitInput.get()
                        )
                    ) {
                        try {
                            limit = limitInput.get()!!.toInt()
                        } catch (e: NumberFormatException) {
                            MaterialDialog.Builder(context)
                                .title(R.string.error)
                                .content(R.string.enter_missing_data)
                                .positiveText(R.string.ok)
                                .show()
                            return true
                        }
                    }
                    // When editing an award that already has participants, the limit must be set
                    // and must be at least that count. With 3 participants, a limit of 2 or an
                    // empty limit shows a toast and stops the save.
                    if (isInEditMode.get()) {
                        val participants = award.getNonNull().participants?.toInt() ?: 0
                        if (participants > 0) {
                            if (limit == null || limit < participants) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.limited_value_warning, participants),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return true
                            }
                        }
                    }
                    // Stored before the branches below, so each request reads the checked limit
                    // from award.limited. limitEnabled is sent separately, as 1 or null.
                    award.getNonNull().limited = limit
                    val bundle = Bundle()

                    var picture: RequestBody? = null
                    var part: MultipartBody.Part? = null
                    // Only an accepted photo produces the multipart part and its form-text
                    // companion. Otherwise both stay null.
                    if (photoFile != null) {
                        val requestFile = RequestBody.create(MediaType.parse("image/*"), photoFile!!)
                        val fileName = photoFile!!.name
                        // The upload's file name goes through stripAccents before it is sent.
                        part = MultipartBody.Part.createFormData(
                            "uploadedPicture",
                            pl.dormevia.core.util.TextUtils.stripAccents(fileName),
                            requestFile
                        )
                        picture = RequestBody.create(MultipartBody.FORM, "Obrazek zrzutki")
                    }

                    if (isInEditMode.get()) {
                        // The bundle goes to AwardResponseListener together with a branch code
                        // from 0 to 3. The REWARD_WAS_EDITING flag tells the edit path from the
                        // create path.
                        bundle.putBoolean("AddRewardActivity:REWARD_WAS_EDITING", true)
                        DialogHelper.getInstance()
                            .showProgressDialog(context, R.string.saving)
                        // No photo picked and no stored pictureUrl: the picture call runs with an
                        // empty string where the third branch passes award.picture.
                        if (Uri.EMPTY == selectedPhotoUri.get() &&
                            award.getNonNull().pictureUrl == null
                        ) {
                            // The delivery argument is deliveryDateText if it is set, otherwise
                            // the award's delivery formatted as yyyy-MM-dd, or null. The next two
                            // branches use the same rule.
                            getData(
                                Api.endpoints().patchAwardWithPicture(
                                    TokenManager.INSTANCE.getAuthHeader(),
                                    campaignId,
                                    award.get()!!.id,
                                    nameInput.get()?.trim()?.toString(),
                                    subtitleInput.get()?.trim()?.toString(),
                                    award.get()!!.amount,
                                    if (deliveryDateText.get() != null) deliveryDateText.get() else award.get()!!.delivery?.let {
                                        it.toString(
                                            "yyyy-MM-dd"
                                        )
                                    },
                                    titleInput.get()?.trim()?.toString(),
                                    descriptionInput.get()?.trim()?.toString(),
                                    award.get()!!.pictureUrl,
                                    picture,
                                    part,
                                    award.get()!!.limited,
                                    "",
                                    if (limitEnabled.get()) 1 else null
                                ),
                                AwardResponseListener(
                                    0,
                                    this,
                                    bundle
                                ),
                                DialogErrorListener(0, this)
                            )
                        } else if (Uri.EMPTY == selectedPhotoUri.get() && award.getNonNull().pictureUrl != null) {
                            // The stored picture is kept: this call carries no multipart parts and
                            // passes pictureUrl back unchanged.
                            getData(
                                Api.endpoints().patchAward(
                                    TokenManager.INSTANCE.getAuthHeader(),
                                    campaignId,
                                    award.get()!!.id,
                                    nameInput.get()?.trim()?.toString(),
                                    subtitleInput.get()?.trim()?.toString(),
                                    award.get()!!.amount,
                                    if (deliveryDateText.get() != null) deliveryDateText.get() else award.get()!!.delivery?.let {
                                        it.toString(
                                            "yyyy-MM-dd"
                                        )
                                    },
                                    titleInput.get()?.trim()?.toString(),
                                    descriptionInput.get()?.trim()?.toString(),
                                    award.get()!!.pictureUrl,
                                    award.get()!!.limited,
                                    if (limitEnabled.get()) 1 else null
                                ),
                                AwardResponseListener(
                                    2,
                                    this,
                                    bundle
                                ), DialogErrorListener(2, this)
                            )
                        } else {
                            // A new photo was picked (selectedPhotoUri is set and pictureUrl was
                            // cleared in onActivityResult). This call uploads the part along with
                            // award.picture.
                            getData(
                                Api.endpoints().patchAwardWithPicture(
                                    TokenManager.INSTANCE.getAuthHeader(),
                                    campaignId,
                                    award.get()!!.id,
                                    nameInput.get()?.trim()?.toString(),
                                    subtitleInput.get()?.trim()?.toString(),
                                    award.get()!!.amount,
                                    if (deliveryDateText.get() != null) deliveryDateText.get() else award.get()!!.delivery?.let {
                                        it.toString(
                                            "yyyy-MM-dd"
                                        )
                                    },
                                    titleInput.get()?.trim()?.toString(),
                                    descriptionInput.get()?.trim()?.toString(),
                                    award.get()!!.pictureUrl,
                                    picture,
                                    part,
                                    award.get()!!.limited,
                                    award.getNonNull().picture,
                                    if (limitEnabled.get()) 1 else null
                                ),
                                AwardResponseListener(
                                    1,
                                    this,
                                    bundle
                                ),
                                DialogErrorListener(
                                    1,
                                    this
                                )
                            )
                        }
                    } else {
                        // The new-award call sends the date picked on this screen.
                        bundle.putBoolean("AddRewardActivity:REWARD_WAS_EDITING", false)
                        DialogHelper.getInstance()
                            .showProgressDialog(context, R.string.saving)
                        getData(
                            Api.endpoints().postAward(
                                TokenManager.INSTANCE.getAuthHeader(),
                                campaignId,
                                nameInput.get()?.trim()?.toString(),
                                subtitleInput.get()?.trim()?.toString(),
                                award.get()!!.amount,
                                selectedDate,
                                titleInput.get()?.trim()?.toString(),
                                descriptionInput.get()?.trim()?.toString(),
                                award.get()!!.pictureUrl,
                                picture,
                                part,
                                award.get()!!.limited,
                                if (limitEnabled.get()) 1 else null
                            ),
                            AwardResponseListener(3, this, bundle),
                            DialogErrorListener(3, this)
                        )
                    }
                } else {
                    // Every validation failure ends here with the missing-data dialog. For title,
                    // subtitle and description failures, setStep has already moved the form to the
                    // failing step.
                    MaterialDialog.Builder(context)
                        .title(R.string.error)
                        .content(R.string.enter_missing_data)
                        .positiveText(R.string.ok)
                        .show()
                }
            }
            true
        }
        else -> true
    } }

    override fun onViewAttached(firstAttach: Boolean) {
        super.onViewAttached(firstAttach)
        // The menu sheet is built and stored on the activity only on the first attach.
        if (firstAttach) {
            (activity as AddRewardActivity).apply {

                // The sheet's RewardMenuListener receives the activity, and its items come from
                // menu_add_reward.
                menuSheetView = MenuSheetView(
                    this,
                    MenuSheetView.MenuType.LIST,
                    R.string.choose_option,
                    RewardMenuListener(this)
                )
                (menuSheetView.findViewById<AbsListView>(R.id.list)).apply {
                    // Removes only the list's top padding and keeps the left, right and bottom
                    // padding.
                    setPadding(
                        paddingLeft, 0, paddingRight,
                        paddingBottom
                    )
                }
                val title = menuSheetView.findViewById<TextView>(R.id.title)
                // The title gets the font named by the font_poppins_regular string through
                // Calligraphy.
                CalligraphyUtils.applyFontToTextView(
                    activity,
                    title,
                    getString(R.string.font_poppins_regular)
                )
                // 16 sp, black text, and top padding from menu_sheet_padding rounded to whole
                // pixels.
                title.textSize = 16f
                title.setTextColor(resources.getColor(android.R.color.black))
                title.setPadding(
                    title.paddingLeft, Math.round(
                        resources.getDimension(
                            R.dimen.menu_sheet_padding
                        )
                    ), title.paddingRight,
                    title.paddingBottom
                )
                menuSheetView.setListItemLayoutRes(R.layout.menu_sheet_item)
                menuSheetView.inflateMenu(R.menu.menu_add_reward)
            }
        }
    }

    override fun onViewDetached(goingBackInStack: Boolean) {
        // Only when going back in the stack, each file directly inside filesDir/photoDirectory is
        // deleted before the base class handles the detach. Subfolders are not walked.
        if (goingBackInStack) {
            context?.apply {
                val dir = File(filesDir, photoDirectory)
                if (dir.exists()) {
                    for (file in dir.listFiles())
                        file.delete()
                }
            }
        }
        super.onViewDetached(goingBackInStack)
    }

    /**
     * True when pictureUrl is non-null and non-empty, or when selectedPhotoUri differs from
     * Uri.EMPTY. && binds before ||, so either side alone is enough.
     */
    fun updatePictureVisibility() {
        hasPicture.set(
            award.getNonNull().pictureUrl != null &&
                    !TextUtils.isEmpty(
                award.getNonNull().pictureUrl
            ) || Uri.EMPTY != selectedPhotoUri.get()
        )
    }

    // steps
    fun setStep(step: Int) {
        // observableStep is set on every call. The error fields below change only when step
        // differs from the stored value.
        observableStep.set(step)
        if (this.step != step) {
            this.step = step
            // Step 1 copies titleInput and nameInput into the two error fields, and any other step
            // copies descriptionInput and subtitleInput. For example, moving from step 1 to step 2
            // puts the description text into titleError.
            if (step == 1) {
                titleError.set(titleInput.get())
                descriptionError.set(nameInput.get())
            } else {
                titleError.set(descriptionInput.get())
                descriptionError.set(subtitleInput.get())
            }
        }
    }

    fun updateDeliveryDate() {
        // Does nothing while selectedDate is null.
        selectedDate?.apply {
            // Formatted in the Europe/Warsaw zone, so near midnight the day shown can differ from
            // the UTC day of the same instant.
            deliveryDateText.set(
                withZone(DateTimeZone.forID("Europe/Warsaw")).toString(
                    "yyyy-MM-dd"
                )
            )
            // As with a photo pick, the first date choice marks the form as changed and
            // revalidates once.
            if (!hasChangeOccurred.get()) {
                hasChangeOccurred.set(true)
                conductValidation()
            }
        }
    }

    val itemAdapter = BindingRecyclerViewAdapter<BaseItemBinding>()

    val items: ObservableList<BaseItemBinding> = ObservableArrayList()

    /**
     * Each RewardPhotoAddBinding item gets its old extras cleared, then gets variable id 36 with
     * layout item_reward_photo_add and this fragment bound as extra 83.
     */
    val itemBinding = OnItemBindClass<BaseItemBinding>()
        .map(RewardPhotoAddBinding::class.java) { binding, _, _ ->
            binding.clearExtras()
                .set(36, R.layout.item_reward_photo_add)
                .bindExtra(83, this)
        }

    companion object {

        /**
         * Does nothing when the fragment has no award. Otherwise it puts the passed award, not the
         * fragment's own, into the bundle, sets RESULT_OK with it, hides the activity's dialog and
         * finishes the activity.
         */
        @JvmStatic
        fun finishWithAward(context: RewardEditFragment, award: Award, bundle: Bundle) {
            if (context.award.get() != null) {
                bundle.putParcelable("AddRewardActivity:REWARD_ITEM_EXTRA", award)
                val returnIntent = Intent()
                returnIntent.putExtras(bundle)
                context.activity!!.setResult(Activity.RESULT_OK, returnIntent)
                (context.activity as AddRewardActivity).dialogDepository.hideDialog()
                (context.activity as AddRewardActivity).finish()
            }
        }
    }
}
