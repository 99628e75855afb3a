/*
 * Parcels a Category as its single nameen string, which writeToParcel writes and CREATOR reads
 * back into the one-argument constructor; a null string round-trips as null.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelCategory {


  public static void writeToParcel(Category value, Parcel parcel, int flags) {
    parcel.writeString(value.getNameen());
  }

  public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel parcel) {
      String nameen =  parcel.readString();
      return new Category(
          nameen
      );
    }

    @Override
    public Category[] newArray(int size) {
      return new Category[size];
    }
  };



}
