/*
 * Flattens an Award into an Android Parcel and rebuilds it, so an award can be passed as a
 * Parcelable or sit inside the award list that ChipinData parcels. writeToParcel emits the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order before calling
 * the Award constructor. A Parcel carries no field names, so the two sequences must stay in
 * lockstep. Nullable numbers and booleans are preceded by an int presence flag, and the delivery
 * DateTime goes through the shared serializable adapter.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import paperparcel.internal.Utils;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;

public final class PaperParcelAward {

  /**
   * One instance serves both directions, so the delivery date is encoded and decoded the same way
   * through Java serialization.
   */
  public static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER =  new SerializableAdapter<>();

  public static void writeToParcel(Award value, Parcel parcel, int flags) {
    parcel.writeString(value.getId());
    parcel.writeString(value.getTitle());
    parcel.writeString(value.getTitleEn());
    parcel.writeString(value.getPictureUrl());
    parcel.writeString(value.getPicture());
    parcel.writeString(value.getContent());
    parcel.writeString(value.getContentEn());
    // A nullable Integer is written as a presence int followed by the value only when present: 5
    // becomes ints 1, 5, while null becomes a single 0.
    Integer amount =  value.getAmount();
    if (amount == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(amount);
    }
    Integer limited =  value.getLimited();
    if (limited == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(limited);
    }
    Integer participants =  value.getParticipants();
    if (participants == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(participants);
    }
    Utils.writeNullable(value.getDelivery(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    Boolean available =  value.getAvailable();
    if (available == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      // The Boolean becomes an int after the presence flag, so true is written as 1, 1 and false
      // as 1, 0.
      parcel.writeInt(available ? 1 : 0);
    }
    Boolean addressNeeded =  value.getAddressNeeded();
    if (addressNeeded == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(addressNeeded ? 1 : 0);
    }
  }

  public static final Parcelable.Creator<Award> CREATOR = new Parcelable.Creator<Award>() {
    @Override
    public Award createFromParcel(Parcel parcel) {
      String id =  parcel.readString();
      String title =  parcel.readString();
      String titleEn =  parcel.readString();
      String pictureUrl =  parcel.readString();
      String picture =  parcel.readString();
      String content =  parcel.readString();
      String contentEn =  parcel.readString();
      Integer amount;
      // Any flag other than 1 means null, and no payload is read; reading one anyway would shift
      // every later field.
      int amountLastBit = parcel.readInt();
      if (amountLastBit == 1) {
        amount =  parcel.readInt();
      } else {
        amount = null;
      }
      Integer limited;
      int limitedLastBit = parcel.readInt();
      if (limitedLastBit == 1) {
        limited =  parcel.readInt();
      } else {
        limited = null;
      }
      Integer participants;
      int participantsLastBit = parcel.readInt();
      if (participantsLastBit == 1) {
        participants =  parcel.readInt();
      } else {
        participants = null;
      }
      DateTime delivery = Utils.readNullable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      Boolean available;
      int availableLastBit = parcel.readInt();
      if (availableLastBit == 1) {
        int availableLowestBit = parcel.readInt();
        // Only a payload of 1 maps to true; any other int reads as false.
        available = (availableLowestBit == 1);
      } else {
        available = null;
      }
      Boolean addressNeeded;
      int addressNeededLastBit = parcel.readInt();
      if (addressNeededLastBit == 1) {
        int addressNeededLowestBit = parcel.readInt();
        addressNeeded = (addressNeededLowestBit == 1);
      } else {
        addressNeeded = null;
      }
      // Arguments must follow the constructor's parameter order; swapping same-typed neighbours
      // such as title and titleEn would compile but mix up the fields.
      return new Award(
          id,
          title,
          titleEn,
          pictureUrl,
          picture,
          content,
          contentEn,
          amount,
          limited,
          participants,
          delivery,
          available,
          addressNeeded
      );
    }

    @Override
    public Award[] newArray(int size) {
      // Parcelable.Creator needs this to unparcel arrays; the array comes back filled with nulls.
      return new Award[size];
    }
  };



}
