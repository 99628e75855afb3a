/*
 * Holds one payment record from JSON, with defaults for missing fields, and turns its amount and
 * payer name into display text.
 */
package pl.dormevia.api.model.payment

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import pl.dormevia.R

@JsonClass(generateAdapter = true)
data class Payment(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "fullname")
        val fullname: String? = null,
        @Json(name = "email")
        val email: String? = null,
        @Json(name = "amount")
        val amount: Double = 0.0,
        @Json(name = "currency")
        val currency: String? = null,
        @Json(name = "date")
        val date: DateTime? = null,
        @Json(name = "canReturn")
        val canReturn: Boolean? = true,
        @Json(name = "returned")
        val returned: Boolean? = false,
        @Json(name = "selected_award_id")
        val selectedAwardId: String? = null) {

    /**
     * Formats a nonzero amount to two decimals followed by the currency, then swaps every dot,
     * including any in the currency text, for a comma, so 12.5 with PLN becomes 12,50 PLN; exactly
     * 0.0 shows the hidden string.
     */
    fun getFormattedAmount(context: Context): String {
        return if (amount != 0.0) {
            String.format("%.2f ${currency}", amount).replace(".", ",")
        } else {
            context.getString(R.string.hidden)
        }
    }

    /**
     * Uses fullname unless it is null, empty or only whitespace; otherwise it uses the anonymous
     * string.
     */
    fun getName(context: Context): String {
        return fullname?.takeIf { !it.isBlank() }
                ?: context.getString(R.string.anonymous)
    }
}
