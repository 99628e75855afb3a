/*
 * Describes a single picture or video item that is read from JSON and passed between Android
 * components as a Parcel. The parcel holds the boxed id, then the type as its enum ordinal, then
 * four nullable strings. The Parcel constructor must read these back in exactly that order. The
 * companion serves as the Parcelable CREATOR and also sorts lists by orderNumber.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
@JsonClass(generateAdapter = true)
data class Media(@Json(name = "id") val id: Long = 0, @Json(name = "type") val type: MediaType = MediaType.Picture,
                 @Json(name = "url") val url: String? = null,
                 @Json(name = "thumbnail") val thumbnailUrl: String? = null,
                 @Json(name = "videoId") val videoId: String? = null,
                 @Json(name = "service") val service: String? = null, @Json(name = "orderNumber") val orderNumber: Int = 0) :
    PaperParcelable {
    
    // orderNumber is not part of the parcel and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long,
        MediaType.values()[parcel.readInt()],
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        // Storing the ordinal ties the parcel to the declaration order of MediaType, because the
        // reading side indexes values() with it.
        dest.writeInt(type.ordinal)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
        dest.writeString(videoId)
        dest.writeString(service)
    }
    
    override fun describeContents(): Int = 0
    
    enum class MediaType {
        @Json(name = "video") Video, @Json(name = "picture") Picture;
    }
    
    companion object CREATOR : Parcelable.Creator<Media> {
        
        @JvmStatic fun sortByOrder(mediaList: List<Media>): List<Media> {
            // sortedBy returns a new list and is stable, so items with equal orderNumber keep
            // their input order.
            return mediaList.sortedBy(Media::orderNumber)
        }
        
        override fun createFromParcel(parcel: Parcel): Media = Media(parcel)
        
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
    
}
