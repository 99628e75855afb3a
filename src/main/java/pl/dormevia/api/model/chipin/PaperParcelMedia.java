/*
 * Parcels a Media item as a long id, an enum type, four strings and an int order number, with
 * CREATOR reading them back in the exact write order. The enum goes through a shared EnumAdapter,
 * while the primitives and strings are written directly. Keeping the write and read sequences
 * identical is what lets the positional parcel map back onto the right fields.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;

public final class PaperParcelMedia {

  /**
   * This one instance encodes and decodes the MediaType field, so both directions use the same
   * enum representation.
   */
  public static final TypeAdapter<Media.MediaType> MEDIA__MEDIA_TYPE_ENUM_ADAPTER =  new EnumAdapter<>(Media.MediaType.class);

  public static void writeToParcel(Media value, Parcel parcel, int flags) {
    parcel.writeLong(value.getId());
    MEDIA__MEDIA_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), parcel, flags);
    parcel.writeString(value.getUrl());
    parcel.writeString(value.getThumbnailUrl());
    parcel.writeString(value.getVideoId());
    parcel.writeString(value.getService());
    // This is the only int in the layout and is read last, so anything added after it must also be
    // read after readInt on the read side.
    parcel.writeInt(value.getOrderNumber());
  }

  public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
    @Override
    public Media createFromParcel(Parcel parcel) {
      long id =  parcel.readLong();
      Media.MediaType type =  MEDIA__MEDIA_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
      String url =  parcel.readString();
      String thumbnailUrl =  parcel.readString();
      String videoId =  parcel.readString();
      String service =  parcel.readString();
      int orderNumber =  parcel.readInt();
      return new Media(
          id,
          type,
          url,
          thumbnailUrl,
          videoId,
          service,
          orderNumber
      );
    }

    @Override
    public Media[] newArray(int size) {
      return new Media[size];
    }
  };



}
