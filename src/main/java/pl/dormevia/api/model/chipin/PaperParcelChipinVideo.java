/*
 * Parcels a ChipinVideo as three strings, id, service and thumbnail, written and read in that
 * order. ChipinData's CHIPIN_VIDEO_PARCELABLE_ADAPTER carries the object when it is nested.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelChipinVideo {


  public static void writeToParcel(ChipinVideo value, Parcel parcel, int flags) {
    parcel.writeString(value.getId());
    parcel.writeString(value.getService());
    parcel.writeString(value.getThumbnail());
  }

  public static final Parcelable.Creator<ChipinVideo> CREATOR = new Parcelable.Creator<ChipinVideo>() {
    @Override
    public ChipinVideo createFromParcel(Parcel parcel) {
      String id =  parcel.readString();
      String service =  parcel.readString();
      String thumbnail =  parcel.readString();
      // Arguments follow the read order; all three are Strings, so a swap would compile but
      // misassign them.
      return new ChipinVideo(
          id,
          service,
          thumbnail
      );
    }

    @Override
    public ChipinVideo[] newArray(int size) {
      return new ChipinVideo[size];
    }
  };



}
