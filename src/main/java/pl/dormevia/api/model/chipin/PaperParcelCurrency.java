/*
 * Parcels a Currency as two strings, symbol first and then unitsymbol, restored in the same order
 * by CREATOR.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelCurrency {


  public static void writeToParcel(Currency value, Parcel parcel, int flags) {
    parcel.writeString(value.getSymbol());
    parcel.writeString(value.getUnitsymbol());
  }

  public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
    @Override
    public Currency createFromParcel(Parcel parcel) {
      String symbol =  parcel.readString();
      String unitsymbol =  parcel.readString();
      // Both values are Strings, so reversing the order on one side would silently exchange symbol
      // and unitsymbol.
      return new Currency(
          symbol,
          unitsymbol
      );
    }

    @Override
    public Currency[] newArray(int size) {
      return new Currency[size];
    }
  };



}
