/*
 * Serializes a ChipinData into an Android Parcel and rebuilds it, covering fifty fields, including
 * nested model objects and a list of awards. The static TypeAdapter fields are built once and
 * shared by writeToParcel and CREATOR.createFromParcel, so each field is encoded and decoded by
 * the same adapter. Parcels are positional, so the reads in createFromParcel must mirror the
 * writes call for call and type for type. Inserting, removing or reordering a field on only one
 * side corrupts every field after it. Strings go straight to the parcel, nullable primitives carry
 * presence flags, DateTime values use Java serialization, and nested models go through
 * ParcelableAdapter instances.
 */
package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import pl.dormevia.api.model.permission.Permissions;

import paperparcel.internal.Utils;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;

public final class PaperParcelChipinData {

  /**
   * Shared by the four DateTime fields (dateblocked, datedeleted, dateEnds, datefulldeleted) on
   * both the write and read side.
   */
  public static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER =  new SerializableAdapter<>();
  /**
   * There is one adapter per nested model type, each used for a single field in both writeToParcel
   * and createFromParcel.
   */
  public static final TypeAdapter<ChipsStatus> CHIPS_STATUS_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<Currency> CURRENCY_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<Patron> PATRON_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<ChipinVideo> CHIPIN_VIDEO_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<Award> AWARD_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  /**
   * Wraps the Award adapter so that every list element is parcelled through it; the list itself
   * additionally passes through writeNullable and readNullable, which handle a null list.
   */
  public static final TypeAdapter<List<Award>> AWARD_LIST_ADAPTER =  new ListAdapter<>(AWARD_PARCELABLE_ADAPTER);

  public static final TypeAdapter<Organizer> ORGANIZER_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<Category> CATEGORY_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  public static final TypeAdapter<Permissions> PERMISSIONS_PARCELABLE_ADAPTER =  new ParcelableAdapter<>(null);

  /**
   * The order of writes here defines the wire layout that createFromParcel assumes; it currently
   * matches the constructor's parameter order too.
   */
  public static void writeToParcel(ChipinData value, Parcel parcel, int flags) {
    parcel.writeString(value.getBankNumber());
    // dateStarts, dateedited and datecreated are plain Strings, unlike the DateTime fields, so
    // they are written as-is with no parsing or serialization.
    parcel.writeString(value.getDateStarts());
    parcel.writeString(value.getPictureUrl());
    parcel.writeString(value.getPictureOriginalUrl());
    // writeNullable records whether the value is present before delegating to the boolean adapter,
    // so a null showPaid survives the round trip.
    Utils.writeNullable(value.getShowPaid(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getDateblocked(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    parcel.writeString(value.getSubject());
    Utils.writeNullable(value.getDatedeleted(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getIndexable(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getCountNews(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getChipAd(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getDateEnds(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(value.getPromoted(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    parcel.writeString(value.getContent());
    parcel.writeString(value.getSubjectEn());
    // The Doubles are flagged by hand rather than through writeNullable: null is written as int 0,
    // and a value such as 12.5 is written as int 1 followed by double 12.5. The same layout
    // applies to realBalance and nuclearSum.
    Double balance =  value.getBalance();
    if (balance == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(balance);
    }
    Double realBalance =  value.getRealBalance();
    if (realBalance == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(realBalance);
    }
    Utils.writeNullable(value.getAwardsAvailableAfterEnd(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getDatefulldeleted(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    parcel.writeString(value.getShortContent());
    Utils.writeNullable(value.getInviteFriends(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    // Nested objects go through their adapters directly, with no writeNullable wrapper, and the
    // matching reads call readFromParcel directly as well.
    CHIPS_STATUS_PARCELABLE_ADAPTER.writeToParcel(value.getChipsStatus(), parcel, flags);
    CURRENCY_PARCELABLE_ADAPTER.writeToParcel(value.getCurrency(), parcel, flags);
    parcel.writeString(value.getId());
    Utils.writeNullable(value.getTargetSum(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    parcel.writeString(value.getShortContentEn());
    parcel.writeString(value.getDateedited());
    PATRON_PARCELABLE_ADAPTER.writeToParcel(value.getPatron(), parcel, flags);
    Utils.writeNullable(value.getHomeAd(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getShareCounterValue(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    CHIPIN_VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideoIdAndService(), parcel, flags);
    Utils.writeNullable(value.getVisibility(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getShowAmounts(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getSortByAmount(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Double nuclearSum =  value.getNuclearSum();
    if (nuclearSum == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(nuclearSum);
    }
    parcel.writeString(value.getFbEvent());
    Utils.writeNullable(value.getCountComments(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    parcel.writeString(value.getContentEn());
    parcel.writeString(value.getDatecreated());
    parcel.writeString(value.getUrl());
    parcel.writeString(value.getPicture());
    parcel.writeString(value.getVideo());
    // The whole award list is wrapped in writeNullable, and its elements are written one by one by
    // AWARD_LIST_ADAPTER.
    Utils.writeNullable(value.getAwards(), parcel, flags, AWARD_LIST_ADAPTER);
    ORGANIZER_PARCELABLE_ADAPTER.writeToParcel(value.getOrganizer(), parcel, flags);
    Utils.writeNullable(value.getCountPaid(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getShowPaymentAmount(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    CATEGORY_PARCELABLE_ADAPTER.writeToParcel(value.getCategory(), parcel, flags);
    Utils.writeNullable(value.getCommentsAllowed(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value.getVerified(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    // This is the last field written, so a new field must be added at the same position in both
    // writeToParcel and createFromParcel.
    PERMISSIONS_PARCELABLE_ADAPTER.writeToParcel(value.getPermissions(), parcel, flags);
  }

  public static final Parcelable.Creator<ChipinData> CREATOR = new Parcelable.Creator<ChipinData>() {
    @Override
    public ChipinData createFromParcel(Parcel parcel) {
      // The values are read into locals strictly in write order and only passed to the constructor
      // at the end, because each read consumes the next bytes of the parcel.
      String bankNumber =  parcel.readString();
      String dateStarts =  parcel.readString();
      String pictureUrl =  parcel.readString();
      String pictureOriginalUrl =  parcel.readString();
      // readNullable consumes the presence marker written by writeNullable and returns null when
      // the value was absent.
      Boolean showPaid = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      DateTime dateblocked = Utils.readNullable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      String subject =  parcel.readString();
      DateTime datedeleted = Utils.readNullable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      Boolean indexable = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Integer countNews = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Boolean chipAd = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      DateTime dateEnds = Utils.readNullable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      Boolean promoted = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      String content =  parcel.readString();
      String subjectEn =  parcel.readString();
      Double balance;
      // A flag of 1 means a double follows; any other value gives null without reading further,
      // which mirrors the hand-written encoding of balance.
      int balanceLastBit = parcel.readInt();
      if (balanceLastBit == 1) {
        balance =  parcel.readDouble();
      } else {
        balance = null;
      }
      Double realBalance;
      int realBalanceLastBit = parcel.readInt();
      if (realBalanceLastBit == 1) {
        realBalance =  parcel.readDouble();
      } else {
        realBalance = null;
      }
      Boolean awardsAvailableAfterEnd = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      DateTime datefulldeleted = Utils.readNullable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      String shortContent =  parcel.readString();
      Boolean inviteFriends = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      // The nested objects are read back through the same adapters that wrote them, with no
      // presence flag consumed in between.
      ChipsStatus chipsStatus =  CHIPS_STATUS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Currency currency =  CURRENCY_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String id =  parcel.readString();
      Integer targetSum = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      String shortContentEn =  parcel.readString();
      String dateedited =  parcel.readString();
      Patron patron =  PATRON_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Boolean homeAd = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Integer shareCounterValue = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      ChipinVideo videoIdAndService =  CHIPIN_VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Integer visibility = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Boolean showAmounts = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean sortByAmount = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Double nuclearSum;
      int nuclearSumLastBit = parcel.readInt();
      if (nuclearSumLastBit == 1) {
        nuclearSum =  parcel.readDouble();
      } else {
        nuclearSum = null;
      }
      String fbEvent =  parcel.readString();
      Integer countComments = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      String contentEn =  parcel.readString();
      String datecreated =  parcel.readString();
      String url =  parcel.readString();
      String picture =  parcel.readString();
      String video =  parcel.readString();
      // readNullable gives null when a null list was written; otherwise the list adapter rebuilds
      // each Award through AWARD_PARCELABLE_ADAPTER.
      List<Award> awards = Utils.readNullable(parcel, AWARD_LIST_ADAPTER);
      Organizer organizer =  ORGANIZER_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Integer countPaid = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Boolean showPaymentAmount = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Category category =  CATEGORY_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Boolean commentsAllowed = Utils.readNullable(parcel, StaticAdapters.BOOLEAN_ADAPTER);
      Integer verified = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      Permissions permissions =  PERMISSIONS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // Many neighbouring arguments share a type (String, Boolean, Integer), so swapping two of
      // them compiles silently but stores values in the wrong fields.
      return new ChipinData(
          bankNumber,
          dateStarts,
          pictureUrl,
          pictureOriginalUrl,
          showPaid,
          dateblocked,
          subject,
          datedeleted,
          indexable,
          countNews,
          chipAd,
          dateEnds,
          promoted,
          content,
          subjectEn,
          balance,
          realBalance,
          awardsAvailableAfterEnd,
          datefulldeleted,
          shortContent,
          inviteFriends,
          chipsStatus,
          currency,
          id,
          targetSum,
          shortContentEn,
          dateedited,
          patron,
          homeAd,
          shareCounterValue,
          videoIdAndService,
          visibility,
          showAmounts,
          sortByAmount,
          nuclearSum,
          fbEvent,
          countComments,
          contentEn,
          datecreated,
          url,
          picture,
          video,
          awards,
          organizer,
          countPaid,
          showPaymentAmount,
          category,
          commentsAllowed,
          verified,
          permissions
      );
    }

    @Override
    public ChipinData[] newArray(int size) {
      // Parcelable.Creator needs this to unparcel ChipinData arrays; the array is returned empty
      // of elements, all nulls.
      return new ChipinData[size];
    }
  };


}
