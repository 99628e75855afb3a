/*
 * Parcels a Patron as three strings, id, fullname and avatarUrl, restored in the same order by
 * CREATOR.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelPatron {


  public static void writeToParcel(Patron value, Parcel parcel, int flags) {
    parcel.writeString(value.getId());
    parcel.writeString(value.getFullname());
    parcel.writeString(value.getAvatarUrl());
  }

  public static final Parcelable.Creator<Patron> CREATOR = new Parcelable.Creator<Patron>() {
    @Override
    public Patron createFromParcel(Parcel parcel) {
      // All three values are Strings, so the read order must match writeToParcel exactly, or the
      // fields get swapped without any error.
      String id =  parcel.readString();
      String fullname =  parcel.readString();
      String avatarUrl =  parcel.readString();
      return new Patron(
          id,
          fullname,
          avatarUrl
      );
    }

    @Override
    public Patron[] newArray(int size) {
      return new Patron[size];
    }
  };



}
