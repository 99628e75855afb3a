/*
 * Parcels an Organizer as three strings, avatarUrl, fullname and id, written and read in that
 * order by writeToParcel and CREATOR.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelOrganizer {


  public static void writeToParcel(Organizer value, Parcel parcel, int flags) {
    parcel.writeString(value.getAvatarUrl());
    parcel.writeString(value.getFullname());
    parcel.writeString(value.getId());
  }

  public static final Parcelable.Creator<Organizer> CREATOR = new Parcelable.Creator<Organizer>() {
    @Override
    public Organizer createFromParcel(Parcel parcel) {
      // This order differs from Patron's, which is id, fullname, avatarUrl; each reader has to
      // match only its own writer.
      String avatarUrl =  parcel.readString();
      String fullname =  parcel.readString();
      String id =  parcel.readString();
      return new Organizer(
          avatarUrl,
          fullname,
          id
      );
    }

    @Override
    public Organizer[] newArray(int size) {
      return new Organizer[size];
    }
  };



}
