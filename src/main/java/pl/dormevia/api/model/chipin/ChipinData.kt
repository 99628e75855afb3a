/*
 * Holds one fundraiser record as read from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable through PaperParcel. Beyond the raw fields, its methods
 * derive display text: a count of days left to the end date that includes today, an ended flag and
 * label, formatted money amounts, a fallback description and a cover image choice. The day-based
 * methods share one rule, days = daysBetween(today, end date) + 1, where a missing end date counts
 * as today, so they agree on when a fundraiser has ended. Each such call reads the current clock,
 * so results can change between calls.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import pl.dormevia.api.model.permission.Permissions
import pl.dormevia.core.util.TextUtils

@JsonClass(generateAdapter = true)
@PaperParcel
data class ChipinData (
        @Json(name = "bank_number")
        val bankNumber: String? = null,
        @Json(name = "date_starts")
        val dateStarts: String? = null,
        @Json(name = "picture_url")
        var pictureUrl: String? = null,
        @Json(name = "picture_orginal_url")
        var pictureOriginalUrl: String? = null,
        @Json(name = "show_paid")
        val showPaid: Boolean? = null,
        @Json(name = "dateblocked")
        val dateblocked: DateTime? = null,
        @Json(name = "subject")
        var subject: String = "",
        @Json(name = "datedeleted")
        val datedeleted: DateTime? = null,
        @Json(name = "indexable")
        var indexable: Boolean? = null,
        @Json(name = "count_news")
        val countNews: Int? = null,
        @Json(name = "chip_ad")
        val chipAd: Boolean? = null,
        @Json(name = "date_ends")
        val dateEnds: DateTime? = null,
        @Json(name = "promoted")
        val promoted: Boolean? = null,
        @Json(name = "content")
        var content: String? = null,
        @Json(name = "subject_en")
        val subjectEn: String? = null,
        @Json(name = "balance")
        val balance: Double? = null,
        @Json(name = "real_balance")
        val realBalance: Double? = null,
        @Json(name = "awards_available_after_end")
        var awardsAvailableAfterEnd: Boolean? = null,
        @Json(name = "datefulldeleted")
        val datefulldeleted: DateTime? = null,
        @Json(name = "short_content")
        var shortContent: String? = null,
        @Json(name = "invite_friends")
        val inviteFriends: Boolean? = null,
        @Json(name = "chips_status")
        val chipsStatus: ChipsStatus? = null,
        @Json(name = "currency")
        val currency: Currency? = null,
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "target_sum")
        val targetSum: Int? = null,
        @Json(name = "short_content_en")
        val shortContentEn: String? = null,
        @Json(name = "dateedited")
        val dateedited: String? = null,
        @Json(name = "patron")
        var patron: Patron? = null,
        @Json(name = "home_ad")
        val homeAd: Boolean? = null,
        @Json(name = "share_counter_value")
        val shareCounterValue: Int? = null,
        @Json(name = "video_id_and_service")
        val videoIdAndService: ChipinVideo? = null,
        @Json(name = "visibility")
        val visibility: Int? = null,
        @Json(name = "show_amounts")
        val showAmounts: Boolean? = null,
        @Json(name = "sort_by_amount")
        val sortByAmount: Boolean? = null,
        @Json(name = "nuclear_sum")
        val nuclearSum: Double? = null,
        @Json(name = "fb_event")
        val fbEvent: String? = null,
        @Json(name = "count_comments")
        var countComments: Int? = null,
        @Json(name = "content_en")
        val contentEn: String? = null,
        @Json(name = "datecreated")
        val datecreated: String? = null,
        @Json(name = "url")
        val url: String? = null,
        @Json(name = "picture")
        var picture: String? = null,
        @Json(name = "video")
        var video: String? = null,
        @Json(name = "awards")
        var awards: List<Award>? = null,
        @Json(name = "organizer")
        val organizer: Organizer? = null,
        @Json(name = "count_paid")
        val countPaid: Int? = null,
        @Json(name = "show_payment_amount")
        val showPaymentAmount: Boolean? = null,
        @Json(name = "category")
        val category: Category? = null,
        @Json(name = "comments_allowed")
        val commentsAllowed: Boolean? = null,
        val verified: Int? = null,
        val permissions: Permissions? = null

): PaperParcelable {
        // Awards are unavailable only when they are not offered after the end and the end date has passed
        fun getAwardsAvailable(): Boolean {
                // Example: an end date of yesterday gives -1 + 1 = 0, so a false flag yields
                // false, while an end date of today gives 1 and stays true. A null or true flag
                // keeps awards available whatever the date.
                return (awardsAvailableAfterEnd != false || dateEnds == null || Days.daysBetween(DateTime().toLocalDate(),dateEnds!!.toLocalDate()).days +1 > 0)
        }
        fun getBalanceFormatted():String{
                // Joins the balance, formatted by TextUtils, and the currency's unit symbol with a
                // single space.
                return TextUtils.alwaysDecimalsNumberFormat.format(balance) + " " + currency?.unitsymbol
        }
        fun getTargetFormatted():String{
                // Same layout as the balance, applied to targetSum.
                return TextUtils.alwaysDecimalsNumberFormat.format(targetSum) + " " + currency?.unitsymbol
        }
        fun hasEnded():Boolean{
                // Dates are compared as calendar days, so the hour of the end time does not
                // matter. Today comes from the device's default zone, while dateEnds gives its
                // date in its own zone.
                val today = DateTime().toLocalDate()
                // Ended means days <= 0, so the end date is before today. A fundraiser ending
                // today is still running, and a null dateEnds counts as today, so it never ends.
                return ((Days.daysBetween(
                        today,
                        (dateEnds?.toLocalDate() ?: today)
                ).days +1) <= 0)
        }

        fun getDateEndsFormatted(): String{
                val today = DateTime().toLocalDate()
                // The +1 counts today as a remaining day: ending today gives 1, tomorrow gives 2
                // and yesterday gives 0.
                val days = (Days.daysBetween(
                        today,
                        (dateEnds?.toLocalDate() ?: today)
                ).days +1)

                if (days <= 0)
                        // An ended fundraiser shows "Zakończona" and the end date in Europe/Warsaw
                        // as dd.MM.yyyy. A null dateEnds never reaches this branch because it
                        // yields days = 1.
                        return "Zakończona ${dateEnds?.withZone(DateTimeZone.forID("Europe/Warsaw"))?.toString("dd.MM.yyyy")}"
                // Uses "dzień" for exactly one day and "dni" otherwise, so 5 gives "5 dni".
                return if(days==1)
                        "1 dzień"
                else
                        "$days dni"
        }

        fun getDaysEndsFormatted(): String{
                val today = DateTime().toLocalDate()
                val days = (Days.daysBetween(
                        today,
                        (dateEnds?.toLocalDate() ?: today)
                ).days +1)

                if (days <= 0)
                        // Uses the same count as getDateEndsFormatted, but an ended fundraiser
                        // shows only the date, without the prefix.
                        return dateEnds?.withZone(DateTimeZone.forID("Europe/Warsaw"))?.toString("dd.MM.yyyy")
                                ?: ""
                return if(days==1)
                        "1 dzień"
                else
                        "$days dni"
        }

        fun getToEndsText(): String{
                val today = DateTime().toLocalDate()
                val days = (Days.daysBetween(
                        today,
                        (dateEnds?.toLocalDate() ?: today)
                ).days +1)

                // Gives the label for the day text from the two methods above: "Zakończona:" goes
                // before an end date and "Do końca:" before a remaining count.
                if (days <= 0)
                        return "Zakończona:"
                return "Do końca:"
        }

        fun getContentFormatted(): String{
                // A null, empty or whitespace-only shortContent falls back to "Brak opisu", and
                // the longer content field is not used here.
                return  shortContent.orEmpty().ifBlank {
                        "Brak opisu"
                }
        }

        fun getCoverImage(): String{
                // The placeholder video image address counts as no thumbnail. A real thumbnail
                // wins, then pictureUrl, and the placeholder itself is returned only when both are
                // missing.
                return  (if (videoIdAndService?.thumbnail == "https://fundraiser.example/assets/imgs/video.png") null else  videoIdAndService?.thumbnail) ?: pictureUrl ?: "https://fundraiser.example/assets/imgs/video.png"
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<ChipinData> = PaperParcelChipinData.CREATOR
        }
}
