/*
 * Backs a verification screen where the user picks a type and sub-type, ticks consent checkboxes
 * and attaches files. Picked or captured files arrive in onActivityResult, are copied by addFile,
 * and are kept in the observable files list only if they are under the size limit; removeFile
 * drops them from that list. selectType and selectSubType reset the checkboxes, rewrite the linked
 * consent text on cbTwo through updateCheckboxText, and then recompute verifyEnabled. The
 * file-source menu sheet is built on first attachment, and the folder of copied files is emptied
 * on final detachment.
 */
package dormetix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.AbsListView
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.flipboard.bottomsheet.commons.MenuSheetView
import app.base.BaseViewModel
import app.base.file.FileRemover
import app.verification.VerificationFragment
import app.util2.FileUploadUtils
import timber.log.Timber as ErrorLogger
import io.github.inflationx.calligraphy3.CalligraphyUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File
import pl.dormevia.R
import pl.dormevia.feature.dormetix.DormeTixActivity

class DormeTixViewModel : BaseViewModel(), FileRemover, VerificationFragment.FileRemoveListener {
    /**
     * Each File is shown with item_verification_file, and this view model is bound to each item as
     * two extra variables.
     */
    val itemBinding = ItemBinding.of<File>(31, R.layout.item_verification_file)
            .bindExtra(66, this)
            .bindExtra(36, this)
    /**
     * Holds only accepted copies, because addFile rejects oversized files before adding them.
     */
    val files = ObservableArrayList<File>()


    var text = "";

    /**
     * Adres ostatnio klikniętego zdjęcia
     */
    val previewPictureUrl = ObservableField("");

    /**
     * Czy spełniono warunki weryfikacji
     */
    val verifyEnabled = ObservableField(false);

    val shouldShowReadMore = ObservableBoolean(true);

    /**
     * Both flags are read by updateVerifyEnabled, but nothing in this class sets them.
     */
    var cbOneChecked = false
    var cbTwoChecked = false

    /**
     * This must be assigned before updateCheckboxText runs, or reading it throws.
     */
    lateinit var cbTwo: CheckBox

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, so nothing is added.
        if (resultCode != Activity.RESULT_OK) return;
        var uri: Uri? = null
        when (requestCode) {
            777 ->
                uri = data!!.getParcelableExtra<Uri>("RecordActivity:PHOTO_URI_EXTRA")
            3451 -> {
                val clipData = data!!.clipData;
                // With multiple selection, each picked Uri is added in order and uri stays null,
                // so the block below adds nothing twice; a single pick comes through data instead.
                if (clipData != null) {
                    (0 until clipData.itemCount).forEach {
                        addFile(clipData.getItemAt(it).uri)
                    }
                } else {
                    uri = data.data
                }
            }
        }

        // Unknown request codes leave uri null, so nothing is added.
        uri?.run {
            addFile(this)
        }

    }

    override fun onPictureClick(pictureUrl: String) {
        previewPictureUrl.set(pictureUrl);
    }

    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
        // The menu sheet is built only once, and later attachments reuse it.
        if (firstAttachment) {
            val activity = activity as DormeTixActivity
            activity.menuSheetView = MenuSheetView(
                    activity,
                    MenuSheetView.MenuType.LIST,
                    R.string.choose_file_source, SourceMenuListener(activity)
            )
            val listView = activity.menuSheetView.findViewById<AbsListView>(R.id.list)
            val padding = listView.paddingLeft
            // Removes the list's top padding and keeps the left, right and bottom padding as they
            // were.
            listView.setPadding(padding, 0, listView.paddingRight, listView.paddingBottom)

            val titleView = activity.menuSheetView.findViewById<TextView>(R.id.title)
            CalligraphyUtils.applyFontToTextView(activity.activity, titleView, activity.getString(R.string.font_poppins_regular))
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView.setTextColor(activity.resources.getColor(android.R.color.black))
            titleView.setPadding(titleView.paddingLeft, Math.round(activity.resources.getDimension(R.dimen.menu_sheet_padding)), titleView.paddingRight, titleView.paddingBottom)

            activity.menuSheetView.setListItemLayoutRes(R.layout.menu_sheet_item)
            activity.menuSheetView.inflateMenu(R.menu.choose_file_source)
        }
    }

    override fun onViewDetached(finalDetachment: Boolean) {
        // This runs only on final detachment, so copied attachments survive a temporary detach.
        // Only the direct entries of the folder are deleted, and a failed delete() is ignored.
        if (finalDetachment && context != null) {
            val file = File(context.filesDir, "/dormetix/")
            if (file.exists()) {
                file.listFiles().forEach { it.delete() }
            }
        }
        super.onViewDetached(finalDetachment)
    }

    val type = ObservableField(1);

    val subType = ObservableField(1);

    /**
     * Wymagane zgody zależą od typu i podtypu
     */
    fun updateVerifyEnabled() {
        val type = type.get();
        val subType = subType.get();

        // For example, type 1 with subType 2 needs only cbTwoChecked, type 1 with subType 4 needs
        // both flags, and type 2 needs neither. Any other pair, including a null, gives false.
        verifyEnabled.set(when {
            type == 2 -> true;
            type == 1 && ( subType == 1 || subType == 2) -> cbTwoChecked
            type == 1 && ( subType == 3 || subType == 4) -> (cbOneChecked && cbTwoChecked)
            else ->  false
        })
    }

    /**
     * Dodaje plik do listy załączników
     */
    fun addFile(uri: Uri) {
        val file = FileUploadUtils.copyUriToFile(activity, "/dormetix/", uri)
        ErrorLogger.d("file lenght: %s, limit: %s", file.length(), 5242880L)
        // The limit is 5242880 bytes (5 MiB). A file of exactly that size is accepted, while a
        // larger copy is deleted and never listed.
        if (file.length() > 5242880L) {
            Toast.makeText(context, R.string.error_file_too_big, Toast.LENGTH_SHORT).show()
            file.delete()
            return
        }

        files.add(file)
    }

    override fun removeFile(file: File) {
        // This only removes the entry from the list; the copy on disk is not deleted here.
        files.remove(file);
    }

    fun selectType(type: Int) {
        // Type 1 always restarts at sub-type 1 with refreshed checkbox text, while other types
        // keep the current sub-type and text.
        if (type == 1) {
            subType.set(1)
            shouldShowReadMore.set(true);
            updateCheckboxText()
        }
        this.type.set(type);
        (activity as DormeTixActivity).resetCheckBoxes()
        // This runs last because it reads both type and subType after they have been set.
        updateVerifyEnabled()
    }

    fun selectSubType(type: Int) {
        shouldShowReadMore.set(true);
        subType.set(type)
        (activity as DormeTixActivity).resetCheckBoxes()
        updateCheckboxText()
        updateVerifyEnabled()
    }

    /**
     * ustaw checkbox
     */
    fun updateCheckboxText() {
        // The text and the link range depend only on the sub-type; a null sub-type becomes 0 and
        // falls to the empty case.
        val type = subType.get() ?: 0
        val text: String
        val start: Int
        val end: Int

        // zakres linku w tekście zgody
        when {
            type == 1 -> {
                text = getString(R.string.chipin_verify_cb_1_1)
                // start and end are character offsets into the string resource and must stay
                // within its length, or setSpan throws.
                start = 1119
                end = 1126
            }
            type == 2 -> {
                text = getString(R.string.chipin_verify_cb_2_1)
                start = 1191
                end = 1198
            }
            type == 3 || type == 4 -> {
                text = getString(R.string.chipin_verify_cb_3_2)
                start = 123
                end = 134
            }
            else -> {
                start = 0
                end = 0
                text = ""
            }
        }


        val spannable = SpannableString(text)
        // The sub-type is passed on, so PrivacyLinkSpan opens the privacy page for 1 and 2 and the
        // statement page for 3 and 4.
        spannable.setSpan(PrivacyLinkSpan(this, type), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(getColor(R.color.dormevia_pink)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbTwo.text = spannable
        val method = cbTwo.movementMethod
        // A ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod. It is
        // installed only when links are clickable and the current method is not already a
        // LinkMovementMethod.
        if ((method == null || method !is LinkMovementMethod) && cbTwo.linksClickable) {
            cbTwo.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
