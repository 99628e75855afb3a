/*
 * Holds one promotion option: its type, a mutable day count, a cost and a currency string. Its
 * lookup methods map the type to string resources and drawable ids. Each lookup is a when
 * expression over PromoType with no else branch, so a new enum constant needs a branch in every
 * one of them. The class implements BaseModel and CommonPromoBinding, so instances can be used
 * wherever either type is expected.
 */
package pl.dormevia.model.promo

import android.content.Context

import pl.dormevia.R
import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.model.promo.Promo.PromoType.*

data class Promo(val promoType: PromoType, var days: PromoDaysCount = PromoDaysCount.NONE, val cost: Float = 0.0f, val currency: String? = "zł") : BaseModel, CommonPromoBinding {

    // Prints the cost with two decimals, then a space and the currency, and turns every dot into a
    // comma. For example, 12.5f with "zł" gives "12,50 zł". A null currency is printed as the text
    // null.
    fun getFormattedCost(context: Context): String {
        return String.format("%.2f $currency", cost).replace(".", ",")
    }

    // Returns the short description resource for the type.
    fun getPromoDescription(context: Context): String {
        return when (promoType) {
            PROMO_ADDRESS -> context.getString(R.string.promo_address_desc)
            PROMO_PUBLIC -> context.getString(R.string.promo_public_desc)
            PROMO_PUBLIC_SPECIAL -> context.getString(R.string.promo_public_special_desc)
            PROMO_HOME -> context.getString(R.string.promo_home_desc)
            PROMO_OTHER_CHIPINS -> context.getString(R.string.promo_other_chipins_desc)
            PROMO_FB -> context.getString(R.string.promo_fb_desc)
        }
    }

    // Returns the longer description shown alongside the detailed photo and notes.
    fun getPromoDetailedDescription(context: Context): String {
        return when (promoType) {
            PROMO_ADDRESS -> context.getString(R.string.promo_address_detailed_desc)
            PROMO_PUBLIC -> context.getString(R.string.promo_public_detailed_desc)
            PROMO_PUBLIC_SPECIAL -> context.getString(R.string.promo_public_special_detailed_desc)
            PROMO_HOME -> context.getString(R.string.promo_home_detailed_desc)
            PROMO_OTHER_CHIPINS -> context.getString(R.string.promo_other_chipins_detailed_desc)
            PROMO_FB -> context.getString(R.string.promo_fb_detailed_desc)
        }
    }

    // The return type is nullable, but every branch returns a resource string.
    fun getPromoDetailedDescriptionNotes(context: Context): String? {
        return when (promoType) {
            PROMO_ADDRESS -> context.getString(R.string.promo_address_detailed_desc_notes)
            PROMO_PUBLIC -> context.getString(R.string.promo_public_detailed_desc_notes)
            PROMO_PUBLIC_SPECIAL -> context.getString(R.string.promo_public_special_detailed_desc_notes)
            PROMO_HOME -> context.getString(R.string.promo_home_detailed_desc_notes)
            PROMO_OTHER_CHIPINS -> context.getString(R.string.promo_other_chipins_detailed_desc_notes)
            PROMO_FB -> context.getString(R.string.promo_fb_detailed_desc_notes)
        }
    }

    // PROMO_PUBLIC_SPECIAL is the only type with no detailed photo, so callers must handle a null
    // result.
    fun getPromoDetailedPhoto(): Int? {
        return when (promoType) {
            PROMO_ADDRESS -> R.drawable.icon_choose_easy_address
            PROMO_PUBLIC -> R.drawable.icon_dormevia_public
            PROMO_PUBLIC_SPECIAL -> null
            PROMO_HOME -> R.drawable.icon_hp_adv
            PROMO_OTHER_CHIPINS -> R.drawable.icon_dormevia_adv
            PROMO_FB -> R.drawable.icon_fb_adv
        }
    }

    // Unlike getPromoDetailedPhoto, every type has an icon here, and PROMO_PUBLIC_SPECIAL gets the
    // star.
    fun getPromoIcon(): Int? {
        return when (promoType) {
            PROMO_ADDRESS -> R.drawable.icon_choose_easy_address
            PROMO_PUBLIC -> R.drawable.icon_dormevia_public
            PROMO_PUBLIC_SPECIAL -> R.drawable.icon_star
            PROMO_HOME -> R.drawable.icon_hp_adv
            PROMO_OTHER_CHIPINS -> R.drawable.icon_dormevia_adv
            PROMO_FB -> R.drawable.icon_fb_adv
        }
    }

    // Returns the title resource, chosen the same way as the other lookups.
    fun getPromoTitle(context: Context): String {
        return when (promoType) {
            PROMO_ADDRESS -> context.getString(R.string.promo_address_title)
            PROMO_PUBLIC -> context.getString(R.string.promo_public_title)
            PROMO_PUBLIC_SPECIAL -> context.getString(R.string.promo_public_special_title)
            PROMO_HOME -> context.getString(R.string.promo_home_title)
            PROMO_OTHER_CHIPINS -> context.getString(R.string.promo_other_chipins_title)
            PROMO_FB -> context.getString(R.string.promo_fb_title)
        }
    }

    enum class PromoType {
        PROMO_ADDRESS, PROMO_PUBLIC, PROMO_PUBLIC_SPECIAL, PROMO_HOME, PROMO_OTHER_CHIPINS, PROMO_FB
    }

    // Gives each option its number of days. NONE carries 0 and is the default for days.
    enum class PromoDaysCount(val days: Int) {
        NONE(0), SEVEN(7), FOURTEEN(14), THIRTY(30)
    }
}
