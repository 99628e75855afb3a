/*
 * Drives the account verification pager. It binds person and company step pages, collects document
 * files no larger than 5242880 bytes (5 MiB) from activity results, checks the form and uploads
 * it. On attach it starts a chipin check and builds the file source sheet; on detach it deletes
 * the files in the verification folder. sendVerificationData checks fields in a fixed order, stops
 * at the first failure with a toast, turns the country name into its code and derives the birth
 * date from the national number. It then sends one upload request per file, each carrying the
 * whole form, and merges them into one stream.
 */
package app.verification

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import app.base.BaseViewModel
import app.base.file.FileMarker
import app.util2.FileUploadUtils

import com.flipboard.bottomsheet.commons.MenuSheetView

import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.reactivex.Single

import java.io.File
import java.util.Calendar
import java.util.Locale

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber as ErrorLogger

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.verification.VerificationStep2Data
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.verification.VerificationActivity
import pl.dormevia.model.BaseViewPagerItemBinding
import pl.dormevia.model.verification.VerificationCompanyStep1Binding
import pl.dormevia.model.verification.VerificationCompanyStep2Binding
import pl.dormevia.model.verification.VerificationPersonStep1Binding
import pl.dormevia.model.verification.VerificationPersonStep2Binding
import pl.dormevia.util.TokenManager

class VerificationFragment : BaseViewModel(), FileMarker {

    /**
     * Built on every attach, so it stays null before the first attach; the !! uses in
     * onViewAttached rely on it being set just before.
     */
    var menuSheet: MenuSheetView? = null
    @JvmField val hasChipin: ObservableBoolean = ObservableBoolean(false)
    /**
     * The PEP answer on the person page: -1 none yet, 0 not PEP, 1 PEP.
     */
    @JvmField val selectedPosition = ObservableInt(-1)
    /**
     * The pager's pages; each page's class picks its layout through itemBinding.
     */
    @JvmField val items: ObservableList<BaseViewPagerItemBinding> = ObservableArrayList()
    val pageTitles: BindingViewPagerAdapter.PageTitles<BaseViewPagerItemBinding> = PageTitleProvider(this)
    /**
     * Maps each of the four page binding classes to its own layout, all with the same variable id;
     * a page of any other class has no mapping here.
     */
    val itemBinding: OnItemBind<BaseViewPagerItemBinding> =
        OnItemBindClass<BaseViewPagerItemBinding>()
            .map(
                VerificationPersonStep1Binding::class.java,
                9,
                R.layout.item_ver_step1_person
            )
            .map(
                VerificationCompanyStep1Binding::class.java,
                9,
                R.layout.item_ver_step1_company
            )
            .map(
                VerificationPersonStep2Binding::class.java,
                9,
                R.layout.item_ver_step2_person
            )
            .map(
                VerificationCompanyStep2Binding::class.java,
                9,
                R.layout.item_ver_step2_company
            )
    val selectedCountry: ObservableField<String> = ObservableField(null)
    /**
     * The files to upload; sendVerificationData makes one upload request for each entry, so an
     * empty list sends no request.
     */
    @JvmField val files: ObservableList<File> = ObservableArrayList()
    /**
     * The file shown full-screen, null when none.
     */
    @JvmField val previewPictureUrl: ObservableField<String> = ObservableField()

    /**
     * Copied into form.isPep at submit, and the upload reads it with !!, so it must be non-null by
     * the time the form is sent.
     */
    var pep: Boolean? = false

    var step = 2

    /**
     * A non-OK result adds nothing. Request 777 carries its uri in an extra and request 3451 as
     * the intent data; any other code leaves uri null, so no file is added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var uri: Uri? = null
        when (requestCode) {
            // data!! expects an OK result for these codes always to come with an intent.
            777 -> uri = data!!.getParcelableExtra("RecordActivity:PHOTO_URI_EXTRA")
            3451 -> uri = data!!.data
        }
        if (uri != null) {
            // The picked content is copied to a local file under a folder named /verification/,
            // the same name that onViewDetached empties.
            val file = FileUploadUtils.copyUriToFile(activity, "/verification/", uri)
            ErrorLogger.d(
                "file lenght: %s, limit: %s",
                file!!.length(),
                5242880L
            )
            // Only files larger than the limit are rejected: a file of exactly 5242880 bytes is
            // kept, one of 5242881 bytes gets a toast and its copy is deleted so it does not stay
            // on disk.
            if (file.length() > 5242880L) {
                Toast.makeText(context, R.string.error_file_too_big, Toast.LENGTH_SHORT).show()
                file.delete()
            } else {
                files.add(file)
            }
        }
    }


    /**
     * Each attach starts a new chipin check, handled by ChipinsCheckListener or LoadErrorListener,
     * and builds a new menu sheet that replaces any earlier one.
     */
    override fun onViewAttached(attached: Boolean) {
        super.onViewAttached(attached)
        if (attached) {
            val call =
                Api.endpoints()
                    .getUserChipins(TokenManager.INSTANCE.getToken()!!, 1, 0)
            getData(call, ChipinsCheckListener(this), LoadErrorListener(this))
            menuSheet = MenuSheetView(
                activity,
                MenuSheetView.MenuType.LIST,
                R.string.choose_file_source,
                FileSourceClickListener(this)
            )
            // The sheet's title gets the Poppins regular font at 14sp before the menu items are
            // inflated into it.
            val title = (menuSheet)!!.findViewById<TextView>(R.id.title)
            CalligraphyUtils.applyFontToTextView(activity, title, getString(R.string.font_poppins_regular))
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            menuSheet!!.inflateMenu(R.menu.choose_file_source)
        }
    }

    /**
     * Only a real detach with a context present empties the folder. The cleanup runs before
     * super.onViewDetached, while the context can still be read.
     */
    override fun onViewDetached(detached: Boolean) {
        if (detached && context != null) {
            val folder = File(context!!.filesDir, "/verification/")
            if (folder.exists()) {
                // Each entry is deleted one by one; File.delete does not remove a subfolder that
                // still has content, and the folder itself stays.
                for (file in folder.listFiles()!!) {
                    file.delete()
                }
            }
        }
        super.onViewDetached(detached)
    }

    fun sendVerificationData(formObservable: ObservableField<VerificationStep2Data>) {

        // Returns at once while loading is set, so a second tap during an upload sends nothing
        // more.
        if (loading.get()) return

        val form = formObservable.get()

        // pep is copied before the checks, so the form holds it even when a check below stops the
        // submit.
        form.isPep = pep

        // Each check below shows its own toast and returns, so only the first missing field is
        // reported per tap.
        if (TextUtils.isEmpty(form.firstName)) {
            Toast.makeText(context, R.string.fill_name, Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(form.lastName)) {
            Toast.makeText(context, R.string.fill_last_name, Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(form.citizenship)) {
            Toast.makeText(context, R.string.fill_citizenship, Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(form.address1)) {
            Toast.makeText(context, R.string.enter_city_postal_code, Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(form.address2)) {
            Toast.makeText(context, R.string.enter_street_number, Toast.LENGTH_SHORT).show()
            return
        }
        // If the user has no national number, a birth date is required; otherwise the number must
        // be exactly 11 characters long. For example, the number 1234 with the flag off fails
        // here.
        if (form.notHaveNationalIdentificationNumber && TextUtils.isEmpty(form.birthDate)
            || !form.notHaveNationalIdentificationNumber && form.nationalIdentificationNumber.length != 11
        ) {
            Toast.makeText(context, R.string.fill_pesel_or_birth_date, Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(form.identityCardNumber)) {
            Toast.makeText(context, R.string.fill_id_data, Toast.LENGTH_SHORT).show()
            return
        }
        // Company fields are checked only when company is 1. The identifier must have 9, 10 or 14
        // characters, and a place is required unless the form is an organization.
        if (form.company == 1) {
            if (TextUtils.isEmpty(form.companyName)) {
                Toast.makeText(context, R.string.fill_company_name, Toast.LENGTH_SHORT).show()
                return
            }
            if (form.companyIdentification.length != 14 && form.companyIdentification.length != 9 && form.companyIdentification.length != 10) {
                Toast.makeText(context, R.string.fill_company_id, Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(form.companyPlace) && !form.isOrganization) {
                Toast.makeText(context, R.string.fill_company_address, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Compares the chosen display name with each country string in turn and takes the
        // two-letter code of the first match; a name not in the list gives an empty code, which is
        // still sent.
        val countryShort = if (getString(R.string.AT) == form.country) "AT" else
            if (getString(R.string.BE) == form.country) "BE" else
                if (getString(R.string.BG) == form.country) "BG" else
                    if (getString(R.string.HR) == form.country) "HR" else
                        if (getString(R.string.CY) == form.country) "CY" else
                            if (getString(R.string.CZ) == form.country) "CZ" else
                                if (getString(R.string.DK) == form.country) "DK" else
                                    if (getString(R.string.EE) == form.country) "EE" else
                                        if (getString(R.string.FI) == form.country) "FI" else
                                            if (getString(R.string.FR) == form.country) "FR" else
                                                if (getString(R.string.GR) == form.country) "GR" else
                                                    if (getString(R.string.ES) == form.country) "ES" else
                                                        if (getString(R.string.NL) == form.country) "NL" else
                                                            if (getString(R.string.IE) == form.country) "IE" else
                                                                if (getString(R.string.LT) == form.country) "LT" else
                                                                    if (getString(R.string.LU) == form.country) "LU" else
                                                                        if (getString(R.string.MT) == form.country) "MT" else
                                                                            if (getString(R.string.DE) == form.country) "DE" else
                                                                                if (getString(R.string.PL) == form.country) "PL" else
                                                                                    if (getString(
                                                                                            R.string.PT
                                                                                        ) == form.country
                                                                                    ) "PT" else
                                                                                        if (getString(
                                                                                                R.string.RO
                                                                                            ) == form.country
                                                                                        ) "RO" else
                                                                                            if (getString(
                                                                                                    R.string.SE
                                                                                                ) == form.country
                                                                                            ) "SE" else
                                                                                                if (getString(
                                                                                                        R.string.SK
                                                                                                    ) == form.country
                                                                                                ) "SK" else
                                                                                                    if (getString(
                                                                                                            R.string.SI
                                                                                                        ) == form.country
                                                                                                    ) "SI" else
                                                                                                        if (getString(
                                                                                                                R.string.GB
                                                                                                            ) == form.country
                                                                                                        ) "GB" else
                                                                                                            if (getString(
                                                                                                                    R.string.HU
                                                                                                                ) == form.country
                                                                                                            ) "HU" else
                                                                                                                if (getString(
                                                                                                                        R.string.IT
                                                                                                                    ) == form.country
                                                                                                                ) "IT" else
                                                                                                                    if (getString(
                                                                                                                            R.string.LV
                                                                                                                        ) == form.country
                                                                                                                    ) "LV" else
                                                                                                                        ""

        // form.country keeps the display name; the code is sent in its place.

        // The birth date comes from the first six digits, read as YYMMDD. A month outside the encoded ranges or
        // an impossible day leaves birthDate as "", and the submit still continues.
        if (!form.notHaveNationalIdentificationNumber) {
            // Cleared first so that a date set in an earlier attempt is not sent when the number
            // does not decode.
            form.birthDate = ""
            val pesel = form.nationalIdentificationNumber
            val now = Calendar.getInstance()
            // The substrings up to index 6 cannot fail on length, because the check above already
            // required 11 characters. If any of the first six characters is not a digit, toInt
            // throws.
            var year = pesel.substring(0, 2)
            val month = pesel.substring(2, 4)
            val day = pesel.substring(4, 6)
            // The century comes from the month field: 81-92 is 18xx, 01-12 is 19xx, 21-32 is 20xx,
            // 41-52 is 21xx and 61-72 is 22xx.
            year = (when (month.toInt() / 20) { 4 -> 1800; 0 -> 1900; 1 -> 2000; 2 -> 2100; else -> 2200 } + year.toInt()).toString()
            val realMonth = month.toInt() % 20
            // Month fields that map outside 1 to 12, such as 13 to 20, leave birthDate empty.
            if (realMonth < 13 && realMonth > 0) {
                now.set(Calendar.YEAR, year.toInt())
                now.set(Calendar.MONTH, realMonth - 1)
                // The day is set to 1 before the maximum is read, so that today's day, such as the
                // 31st, cannot roll the calendar into the next month.
                now.set(Calendar.DAY_OF_MONTH, 1)
                // The day must be between 1 and the real length of that month in that year, so a
                // day of 29 passes in February only in a leap year.
                if (day.toInt() > 0 && day.toInt() <= now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    // The month is padded to two digits and the day keeps its two source digits,
                    // so 052507 gives 2005-05-07.
                    form.birthDate = "$year-${String.format(Locale.US, "%02d", realMonth)}-$day"
                }
            }
            if (TextUtils.isEmpty(pesel)) {
                Toast.makeText(context, R.string.fill_pesel, Toast.LENGTH_SHORT).show()
                return
            }
        }

        (activity as VerificationActivity).showLoadingDialog()

        val uploadSingles =
            ArrayList<Single<Response<MessageData>>>()

        for (file in files) {
            val fileUri = Uri.fromFile(file)
            // The MIME type comes from the content resolver for content uris and from the
            // lowercased file extension otherwise; if it is unknown, image/png is used.
            val mimeType: String? = if (fileUri.scheme.equals(
                    ContentResolver.SCHEME_CONTENT,
                    ignoreCase = true
                )
            ) {
                activity!!.contentResolver.getType(fileUri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            }
            val mediaType = MediaType.parse(mimeType ?: "image/png")
            val requestFile = RequestBody.create(mediaType, file)

            // MultipartBody.Part is used to send also the actual file name
            val fileName = file.name
            // Each part goes under the same verificationFiles[][uploadedFile] name, with accents
            // stripped from the file name.
            val body = MultipartBody.Part.createFormData(
                "verificationFiles[][uploadedFile]", pl.dormevia.core.util.TextUtils.stripAccents(fileName),
                requestFile
            )

            // Every request repeats the full form next to its single file. The organization, PEP
            // and no-national-number flags are passed as true or null, never as false.
            uploadSingles.add(
                Api.endpoints().uploadAccountVerification(
                    TokenManager.INSTANCE.getAuthHeader(),
                    body,
                    form.company,
                    form.firstName,
                    form.lastName,
                    form.citizenship,
                    countryShort,
                    form._locale,
                    form.companyName,
                    form.companyIdentification,
                    form.companyPlace,
                    if (form.getIsOrganization()) true else null,
                    if (form.isPep!!) true else null,
                    form.nationalIdentificationNumber,
                    if (form.notHaveNationalIdentificationNumber) true else null,
                    form.birthDate,
                    form.identityCardNumber,
                    form.address1,
                    form.address2
                )
            )
        }

        // Single.merge subscribes to all uploads at once and passes their results to the three
        // listeners as one stream.
        getData(
            Single.merge(uploadSingles),
            EmptyNextListener.INSTANCE,
            ChipinFilesSentListener(this),
            HttpErrorListener(this)
        )
    }

    /**
     * Receives the PEP choice as a boolean.
     */
    interface PepClickCallback {
        fun onPepClick(pep: Boolean)
    }


    interface FileRemoveListener {
        fun onPictureClick(file: String)
    }

    /**
     * Opens the full-screen preview by setting previewPictureUrl to the given file string.
     */
    fun onPictureClick(file: String) {
        previewPictureUrl.set(file)
    }
}
