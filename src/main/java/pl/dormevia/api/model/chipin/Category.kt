/*
 * Holds one optional category name, serialized under the JSON key "nameen" and parcelable through
 * PaperParcel, with its allowed values listed as five string constants.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable
import androidx.annotation.StringDef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
@JsonClass(generateAdapter = true)
data class Category(@Json(name = "nameen") @CategoryType
                    val nameen: String? = null) : PaperParcelable {

  companion object {
    const val PROJECTS = "projects"
    const val NEEDS = "needs"
    const val CHARITY = "charity"
    const val ALL = "all"
    const val SELECTED = "selected"

    /**
     * Parcel creation is handed to PaperParcelCategory's creator.
     */
    @JvmField val CREATOR: Parcelable.Creator<Category> = PaperParcelCategory.CREATOR
  }

  override fun describeContents() = 0
  /**
   * Runtime-retained StringDef marks nameen as one of the five constants for lint checks; the
   * compiler still accepts any string.
   */
  @Retention(AnnotationRetention.RUNTIME)
  @StringDef(PROJECTS, ALL, NEEDS, CHARITY, SELECTED)
  annotation class CategoryType
}
