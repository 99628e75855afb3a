/*
 * Models one expense of a settlement, decoded from JSON keys such as title and bill_id by Moshi's
 * generated adapter and passed between Android components as a Parcelable. The parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. Participants are never written,
 * so a copy restored from a parcel has participants set to null.
 */
package pl.dormevia.settlements.data.model.expense

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant

@JsonClass(generateAdapter = true)
class Expense(
        @Json(name = "id")
        var id: String = "",
        @Json(name = "title")
        var name: String = "",
        @Json(name = "description")
        var description: String? = null,
        @Json(name = "bill_id")
        var settlementId: String = "",
        @Json(name = "borrowed")
        var borrowed: Float = 0f,
        @Json(name = "date_end")
        var dateEnd: Date? = null,
        @Json(name = "participator_expenses")
        var participants: List<ExpenseParticipant>? = null
) : BaseModel, ExpenseBase, Parcelable {

  constructor(parcel: Parcel) : this(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readFloat(),
          parcel.readLong().let { if (it != -1L) Date(it) else null },
          null
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeString(settlementId)
    parcel.writeFloat(borrowed)
    // A null end date is written as -1, which the parcel constructor turns back into null.
    parcel.writeLong(dateEnd?.time ?: -1)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the companion is exposed as the static CREATOR field that Android's
   * Parcelable machinery looks up.
   */
  companion object CREATOR : Parcelable.Creator<Expense> {

    override fun createFromParcel(parcel: Parcel): Expense {
      return Expense(parcel)
    }

    override fun newArray(size: Int): Array<Expense?> {
      return arrayOfNulls(size)
    }
  }

}
