/*
 * Describes one withdrawal, with bank number, title, amount, commission, currency and date parsed
 * from JSON, and formats these fields for display.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class WithdrawalData(
    @Json(name = "bank_number")
    val bankNumber: String? = null,
    @Json(name = "chip_subject")
    val chipSubject: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "commision")
    val commision: Double? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "date")
    val date: DateTime? = null
) {
    /**
     * Uses the default locale and two decimals, so 12.5 with currency PLN gives "12.50 PLN" or
     * "12,50 PLN". A null amount prints as "null".
     */
    val amountFormatted: String
        get() = String.format(Locale.getDefault(), "%.2f %s", amount, currency)

    /**
     * Rounds to a whole number and adds an asterisk, so 3.6 with PLN gives "4 PLN*".
     */
    val commisionFormatted: String
        get() = String.format(Locale.getDefault(), "%.0f %s*", commision, currency)

    /**
     * Gives day.month.year, such as "05.03.2021", or an empty string when date is null.
     */
    val dateFormatted: String
        get() = date?.let { DateTimeFormat.forPattern("dd.MM.yyyy").print(it) } ?: ""
}
