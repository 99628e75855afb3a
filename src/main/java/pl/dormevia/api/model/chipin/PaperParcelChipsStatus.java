/*
 * Parcels a ChipsStatus as its single name string, which writeToParcel writes and CREATOR reads
 * back into the one-argument constructor; a null name stays null after the round trip.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelChipsStatus {


  public static void writeToParcel(ChipsStatus value, Parcel parcel, int flags) {
    parcel.writeString(value.getName());
  }

  public static final Parcelable.Creator<ChipsStatus> CREATOR = new Parcelable.Creator<ChipsStatus>() {
    @Override
    public ChipsStatus createFromParcel(Parcel parcel) {
      String name =  parcel.readString();
      return new ChipsStatus(
          name
      );
    }

    @Override
    public ChipsStatus[] newArray(int size) {
      return new ChipsStatus[size];
    }
  };



}
