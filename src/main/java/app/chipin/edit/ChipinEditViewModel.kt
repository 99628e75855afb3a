/*
 * Backs the chip-in edit screen: it holds the chip-in data and the form fields as observables for
 * the layout, and turns cropped, recorded or picked media into upload requests. Child activities
 * report back through onActivityResult, which dispatches by request code to uploadMedia or to
 * updates of the award list. refreshMediaItems and refreshRewardItems rebuild the bound lists from
 * mediaList and chipinData.awards. Saving in onMenuItemSelected checks the amounts and subject,
 * copies the HTML from the description editor, and patches the chip-in. Several methods cast
 * activity to ChipinEditActivity, so they need this model to be attached to that activity.
 */
package app.chipin.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.databinding.ChipinEditBinding
import app.util2.FileUploadUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.flipboard.bottomsheet.commons.MenuSheetView
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import app.ui.helpers.ViewHelpers
import io.github.inflationx.calligraphy3.CalligraphyUtils
import java.io.File
import java.io.IOException
import java.util.Comparator
import java.util.concurrent.TimeUnit
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.chipin.Media
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.RewardItemBinding
import pl.dormevia.model.chipinedit.ChipinEditAddMediaBinding
import pl.dormevia.model.chipinedit.ChipinEditAddPhotoVideoBinding
import pl.dormevia.model.chipinedit.ChipinMediaBinding
import pl.dormevia.model.chipinedit.HtmlActionItemBinding
import pl.dormevia.util.TokenManager

class ChipinEditViewModel : BaseViewModel() {
    var placeholderText: CharSequence? = null
    var chipinId: String? = null
    /**
     * Id of the award being edited; when an edited reward comes back, onActivityResult looks it up
     * by this id and replaces it in place.
     */
    var editedAwardId: String? = null
    /**
     * Read through ViewHelpers.getNonNull throughout; the award list and the content are written
     * back into this object rather than replacing it.
     */
    val chipinData = ObservableField<ChipinData>()
    val canEditObjective = ObservableBoolean(false)
    val dateText = ObservableField<String>()
    val targetAmount = ObservableField<String>()
    val minAmount = ObservableField<String>()
    val statusText = ObservableField("")
    var lastChangedText: CharSequence? = null
    var lastDescription: String? = null
    @JvmField
    var isDirty = false

    var isEditing: Boolean? = false
    var isEnabled: Boolean? = true
    var isActive = true
    var isProcessing = false
    var videoThumbnailUrl = ObservableField<String>()
    var hasAwards = ObservableBoolean(false)
    /**
     * When true, onBackClick reports RESULT_OK before the screen closes.
     */
    var shouldSetResult: Boolean = false
    /**
     * When non-null, drives dateText and is sent in place of dateEnds when saving.
     */
    var endDate: DateTime? = null
    /**
     * Source list for refreshMediaItems; mediaItems is rebuilt from it and not edited directly.
     */
    val mediaList = ArrayList<Media>()
    val rewardItems = ObservableArrayList<BaseItemBinding>()
    val htmlActionItems = ObservableArrayList<BaseItemBinding>()
    val mediaItems = ObservableArrayList<BaseItemBinding>()

    var selectedMedia: Media? = null

    init {
        // The description editor's actions: 1 undo, 2 redo, 3 bold, 4 italic, 5-7 align left,
        // centre, right, 8 link, 9 image, 10 video; bold and italic stay highlighted while on.
        for (actionType in 1..10) {
            htmlActionItems.add(HtmlActionItemBinding(actionType, actionType == 3 || actionType == 4))
        }
    }


    /**
     * Each mapping clears extras left over from a previously bound item, picks the row layout for
     * that item class, and passes this view model as an extra so that rows can call back into it.
     */
    val rewardItemBinding = OnItemBindClass<BaseItemBinding>()
            .map(RewardItemBinding::class.java) { itemBinding, position, item ->
                itemBinding.clearExtras()
                        .set(36, R.layout.item_reward)
                        .bindExtra(83, this)
            }
    val htmlItemBinding = OnItemBindClass<BaseItemBinding>()
            .map(HtmlActionItemBinding::class.java) { itemBinding, position, item ->
                itemBinding.clearExtras()
                        .set(36, R.layout.item_html_editor)
                        .bindExtra(83, this)
            }
    /**
     * Covers the three item classes that refreshMediaItems puts into mediaItems; an item of any
     * other class has no layout mapped here.
     */
    val mediaItemBinding = OnItemBindClass<BaseItemBinding>()
            .map(ChipinEditAddPhotoVideoBinding::class.java) { itemBinding, position, item ->
                itemBinding.clearExtras()
                        .set(36, R.layout.item_chipin_edit_add)
                        .bindExtra(83, this)
            }
            .map(ChipinMediaBinding::class.java) { itemBinding, position, item ->
                itemBinding.clearExtras()
                        .set(36, R.layout.item_chipin_edit_media)
                        .bindExtra(83, this)
            }
            .map(ChipinEditAddMediaBinding::class.java) { itemBinding, position, item ->
                itemBinding.clearExtras()
                        .set(36, R.layout.item_chipin_edit_add_media)
                        .bindExtra(83, this)
            }

    /**
     * With true, requests the cover's original picture and hands the response to
     * ChipinEditImageSaveListener; with false, opens the cropper with no source file.
     */
    fun downloadCoverPicture(download: Boolean) {
        if (download) {
            val pictureOriginalUrl = ViewHelpers.getNonNull(chipinData).pictureOriginalUrl
            (activity as ChipinEditActivity).dialogDepository.showLoadingDialog()
            val getResponse = Api.endpoints().downloadFileWithDynamicUrlSync(pictureOriginalUrl)
            getDataDifferentResponse(getResponse,
                                     ChipinEditImageSaveListener(this), null)
            loading.set(false)
        } else {
            startCropActivity(null)
        }
    }

    fun finishWithSkipLoading() {
        DialogHelper.getInstance().hideDialog()
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("ChipinEditActivity:SKIP_LOADING_ACTIONS_EXTRA", true))
        activity.finish()
    }

    /**
     * Does nothing when both arguments are null. With a uri, the content is copied into a file
     * under "/crop/" and sent as the "file" form part, together with a description part; with only
     * videoUrl, both parts stay null and only the URL is posted.
     */
    fun uploadMedia(uri: Uri? = null, videoUrl: String? = null) {
        if (uri != null || videoUrl != null) {
            var requestFile: RequestBody? = null
            var body: MultipartBody.Part? = null
            if (uri != null) {
                val imageFile = FileUploadUtils.copyUriToFile(activity, "/crop/", uri)
                // Falls back to PNG when no MIME type can be detected for the copied file.
                val mimeType = FileUploadUtils.getMimeType(context, Uri.fromFile(imageFile)) ?: "image/png"
                body = FileUploadUtils.createFormPart(imageFile, mimeType, "file")
                requestFile = RequestBody.create(MultipartBody.FORM, "Chipin media")
            }
            (activity as ChipinEditActivity).showLoadingDialog()
            val response = Api.endpoints()
                    .postChipinMedia(TokenManager.INSTANCE.getAuthHeader(), chipinId, videoUrl, requestFile, body)
                    .delay(500, TimeUnit.MILLISECONDS)
            getData(response,
                    ChipinEditAddSuccessListener(this),
                    ChipinEditAddErrorListener(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped for every request code, including the reward
        // result.
        if (resultCode != Activity.RESULT_OK) return
        // 203 is the code that startCropActivity launches the cropper with; the cropped image's
        // Uri comes back inside the result parcel. An IOException from copying the file ends as a
        // toast rather than an upload.
        if (requestCode == 203) {
            try {
                val result = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                uploadMedia(result!!.uri)
            } catch (e: IOException) {
                Logger.e(e, "File copy exception")
                Toast.makeText(context, R.string.error_add_verification_file, Toast.LENGTH_SHORT).show()
            }

        } else if (requestCode == 778) {
            if (data != null) {
                val uri: Uri? = data.getParcelableExtra("RecordActivity:VIDEO_URI_EXTRA")
                if (uri != null) {
                    uploadMedia(uri)
                }
            }
        } else if (requestCode == 777) {
            // A null intent or null data reaches uploadMedia as null, which then does nothing.
            uploadMedia(data?.data)
        } else if (requestCode == 342) {
            val isRewardEditing = data?.extras?.getBoolean("AddRewardActivity:REWARD_WAS_EDITING")
            val rewardItem = data?.getParcelableExtra<Award>("AddRewardActivity:REWARD_ITEM_EXTRA")
            // Both the editing flag and the award must be present; if either is missing, the
            // result is ignored.
            if (isRewardEditing != null && rewardItem != null) {
                val currentRewardsList: MutableList<Award>

                // Copies the awards into a mutable list, or starts from an empty one when there
                // are none, so both the add branch and the replace branch can change it.
                currentRewardsList = if (ViewHelpers.getNonNull(chipinData).awards == null) {
                    emptyList<Award>()
                } else {
                    ViewHelpers.getNonNull(chipinData).awards!!
                }.toMutableList()
                if (isRewardEditing) {
                    // first throws NoSuchElementException if no award carries editedAwardId;
                    // otherwise the match is replaced at its own index, so the list length stays
                    // the same.
                    val item = currentRewardsList.first { it?.id == editedAwardId }
                    val position = currentRewardsList.indexOf(item)
                    currentRewardsList[position] = rewardItem
                } else
                    currentRewardsList.add(rewardItem)
                // Stored back as a read-only list; refreshRewardItems then sorts it and rebuilds
                // the rows.
                ViewHelpers.getNonNull(chipinData).awards = currentRewardsList.toList()
                refreshRewardItems()
            }
        }
    }

    override fun onBackClick(v: View) {
        if (shouldSetResult) activity.setResult(Activity.RESULT_OK)
        super.onBackClick(v)
    }

    /**
     * Acts only on the save action, and only once hasChangeOccurred is set; it returns true for
     * every item id.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean {
        if (itemId == R.id.action_save && hasChangeOccurred.get()) {
            // Both amount strings must be non-null and non-empty, and chipinData must exist with a
            // non-empty subject; otherwise the error dialog is shown and nothing is sent.
            if (targetAmount.get() == null || ViewHelpers.getNonNull(targetAmount).isEmpty() || minAmount.get() == null || ViewHelpers.getNonNull(minAmount).isEmpty() || chipinData.get() == null || ViewHelpers.getNonNull(chipinData).subject.isEmpty()) {
                val dialog = MaterialDialog.Builder(context)
                        .title(R.string.error)
                        .content(R.string.enter_missing_data)
                        .positiveText(R.string.ok)
                dialog.show()
            } else {
                val data = ViewHelpers.getNonNull(chipinData)

                val editor = (activity as ChipinEditActivity).binding.descriptionEditor
                // Copies the editor's current HTML into the data first, so the patch carries the
                // latest description text.
                data.content = editor.html

                DialogHelper.getInstance().showProgressDialog(context, R.string.saving)

                val response = with(ViewHelpers.getNonNull(chipinData)) {
                    Api.endpoints().patchChipin(
                            chipinId,
                            TokenManager.INSTANCE.getToken(), subject, subjectEn, shortContent, content, contentEn,
                            (targetAmount.get() ?: "0").toDouble(),
                            (minAmount.get() ?: "0").toDouble(),
                            fbEvent, indexable, inviteFriends, commentsAllowed, showAmounts, showPaid, showPaymentAmount, sortByAmount, awardsAvailableAfterEnd,
                            endDate ?: this.dateEnds, video,
                            null,
                            videoThumbnailUrl.get())
                }
                // Only a success listener is passed; no error listener is given for the save.
                getDataDifferentResponse(response, ChipinMediaOrderListener(this), null)
            }
        }
        return true
    }

    /**
     * Builds a fresh menu sheet on every attach; a chosen item is forwarded to the activity's
     * onOptionsItemSelected2.
     */
    override fun onViewAttached(attached: Boolean) {
        super.onViewAttached(attached)
        if (attached) {
            val activity = activity as ChipinEditActivity
            activity.menuSheet = MenuSheetView(activity, MenuSheetView.MenuType.LIST, R.string.choose_option) {
                activity.onOptionsItemSelected2(it)
            }
            // padding fix
            val listView = activity.menuSheet.findViewById<AbsListView>(R.id.list)
            // Only the top padding is zeroed; the other three sides keep their values.
            listView.setPadding(listView.paddingLeft, 0, listView.paddingRight, listView.paddingBottom)
            // font fix
            val textView = activity.menuSheet.findViewById<TextView>(R.id.title)
            CalligraphyUtils.applyFontToTextView(activity.getActivity(), textView, activity.getString(R.string.font_poppins_regular))
            // The title gets 16sp black text and a top padding taken from a dimension resource,
            // rounded to whole pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(activity.resources.getColor(android.R.color.black))
            textView.setPadding(
                    textView.paddingLeft,
                    Math.round(activity.resources.getDimension(R.dimen.menu_sheet_padding)),
                    textView.paddingRight,
                    textView.paddingBottom)
            activity.menuSheet.setListItemLayoutRes(R.layout.menu_sheet_item)
            activity.menuSheet.inflateMenu(R.menu.menu_chipin_edit)
        }
    }

    /**
     * Stores a TEMPORARILY_LEAVING_APP flag in Hawk before leaving for the cropper. A null file
     * gives a null source Uri.
     */
    fun startCropActivity(file: File?) {
        Hawk.put("TEMPORARILY_LEAVING_APP", true)
        val res = context.resources
        val minWidth = res.getInteger(R.integer.cover_size_min_width)
        val minHeight = res.getInteger(R.integer.cover_size_min_height)
        val aspectRatioX = res.getInteger(R.integer.cover_aspect_ratio_x)
        val aspectRatioY = res.getInteger(R.integer.cover_aspect_ratio_y)
        val activity = activity
        val cropShape = CropImageView.CropShape.RECTANGLE
        val source = if (file == null) {
            null
        } else {
            Uri.fromFile(file)
        }
        val pink = ContextCompat.getColor(activity, R.color.dormevia_pink)
        val background = ContextCompat.getColor(activity, R.color.dormevia_black_60_alpha)
        // crop options are set directly on the options object handed to the cropper
        val options = CropImageOptions()
        options.backgroundColor = background
        options.initialRotation = -1
        options.fixAspectRatio = true
        options.aspectRatioX = aspectRatioX
        options.aspectRatioY = aspectRatioY
        options.fixAspectRatio = true
        options.cropShape = cropShape
        // The minimum result size and the fixed aspect ratio come from integer resources, so they
        // can vary by resource configuration.
        options.minCropResultWidth = minWidth
        options.minCropResultHeight = minHeight
        options.maxCropResultWidth = 99999
        options.maxCropResultHeight = 99999
        options.guidelinesColor = pink
        options.borderLineColor = pink
        options.borderCornerColor = pink
        // With zero corner thickness and rotation and flipping turned off, the user can only move
        // and resize a rectangle locked to the resource aspect ratio.
        options.borderCornerThickness = 0f
        options.allowRotation = false
        options.allowCounterRotation = false
        options.allowFlipping = false
        options.validate()
        options.validate()
        val intent = Intent()
        intent.setClass(activity, CropImageActivity::class.java)
        val bundle = Bundle()
        // The source and the options travel inside a nested bundle under a single extra; because
        // the request code is 203, the result comes back through the 203 branch of
        // onActivityResult.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        activity.startActivityForResult(intent, 203)
    }

    fun dismissLoadingDialog() {
        DialogHelper.getInstance().hideDialog(activity)
    }

    fun insertLink(name: String, link: String) {
        val activity = activity as ChipinEditActivity
        val formattedUrl = if (!link.startsWith("http"))
            "http://$link"
        else
            link

        (activity.binding as ChipinEditBinding).descriptionEditor.insertLink(formattedUrl, name)
        // Closes whatever dialog DialogHelper is showing for this activity once the link is
        // inserted.
        dismissLoadingDialog()
    }

    fun updateDateText() {
        if (endDate != null) {
            // Formats the end instant in the Europe/Warsaw zone, so an instant late in the UTC
            // evening can show the next calendar day; a null endDate leaves dateText as it is.
            dateText.set(endDate!!.withZone(DateTimeZone.forID("Europe/Warsaw")).toString("dd.MM.yyyy"))

        }
    }

    fun refreshMediaItems() {
        mediaItems.clear()
        // An empty list shows only the add photo or video tile. Otherwise there is one row per
        // media item plus a trailing add tile while there are fewer than 10 items: 3 media give 4
        // rows, and 10 give 10 rows with no tile.
        if (mediaList.size == 0) {
            mediaItems.add(ChipinEditAddPhotoVideoBinding())
        } else {
            for (media in mediaList) {
                mediaItems.add(ChipinMediaBinding(media))
            }
            if (mediaList.size < 10)
                mediaItems.add(ChipinEditAddMediaBinding())
        }

    }

    fun refreshRewardItems() {
        // hasAwards is true only when the list is non-null and non-empty; it controls whether any
        // rows get built.
        hasAwards.set(ViewHelpers.getNonNull(chipinData).awards != null && !ViewHelpers.getNonNull(chipinData).awards!!.isEmpty())
        rewardItems.clear()
        if (hasAwards.get()) {
            // The sorted list replaces the stored awards, so the data's own order changes too,
            // ascending by amount.
            ViewHelpers.getNonNull(chipinData).awards = ViewHelpers.getNonNull(chipinData).awards!!.sortedWith(AwardAmountComparator<Award?>())
            for (award in ViewHelpers.getNonNull(chipinData).awards!!) {
                rewardItems.add(RewardItemBinding(award))
            }
        }
    }

    /**
     * Casts each argument to Award and compares amounts with compareValues, which orders a null
     * value before any non-null one; an argument that is not an Award throws ClassCastException.
     */
    class AwardAmountComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Award).amount, (o2 as Award).amount)
        }

    }

}
