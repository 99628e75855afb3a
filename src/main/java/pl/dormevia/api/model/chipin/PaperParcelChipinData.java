package pl.dormevia.api.model.chipin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.joda.time.DateTime;

import pl.dormevia.api.model.permission.Permissions;

import app.ui.helpers.ViewHelpers;

import w.a;
import w.b.b;
import w.b.c;
import w.b.d;
import w.b.e_2;

/**
 * Parcel layout for ChipinData, with about fifty values in one fixed sequence. Reads in CREATOR
 * must mirror writeToParcel slot for slot. Inserting, removing or reordering a field on one side
 * shifts every later read and corrupts the rest of the object.
 */
public final class PaperParcelChipinData {

  /**
   * Each adapter is created once and shared by the write and read of its field, so both directions
   * use the same instance.
   */
  public static final a<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER =  new d();
  public static final a<ChipsStatus> CHIPS_STATUS_PARCELABLE_ADAPTER =  new c(null);

  public static final a<Currency> CURRENCY_PARCELABLE_ADAPTER =  new c(null);

  public static final a<Patron> PATRON_PARCELABLE_ADAPTER =  new c(null);

  public static final a<ChipinVideo> CHIPIN_VIDEO_PARCELABLE_ADAPTER =  new c(null);

  public static final a<Award> AWARD_PARCELABLE_ADAPTER =  new c(null);

  /**
   * AWARD_LIST_ADAPTER is built from AWARD_PARCELABLE_ADAPTER, so it must be declared after it. A
   * static field used before its initializer runs is still null.
   */
  public static final a<List<Award>> AWARD_LIST_ADAPTER =  new b(AWARD_PARCELABLE_ADAPTER);

  public static final a<Organizer> ORGANIZER_PARCELABLE_ADAPTER =  new c(null);

  public static final a<Category> CATEGORY_PARCELABLE_ADAPTER =  new c(null);

  public static final a<Permissions> PERMISSIONS_PARCELABLE_ADAPTER =  new c(null);

  public static void writeToParcel(ChipinData value, Parcel parcel, int flags) {
    parcel.writeString(value.getBankNumber());
    // dateStarts, dateedited and datecreated travel as plain strings, while dateblocked,
    // datedeleted, dateEnds and datefulldeleted go through DATE_TIME_SERIALIZABLE_ADAPTER.
    // Changing a field's type means changing its write and its read together.
    parcel.writeString(value.getDateStarts());
    parcel.writeString(value.getPictureUrl());
    parcel.writeString(value.getPictureOriginalUrl());
    // The last argument of each helper call chooses the encoding for that slot, and the matching
    // read in CREATOR must pass the same one.
    ViewHelpers.writeNullableParcelable(value.getShowPaid(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getDateblocked(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    parcel.writeString(value.getSubject());
    ViewHelpers.writeNullableParcelable(value.getDatedeleted(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    ViewHelpers.writeNullableParcelable(value.getIndexable(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getCountNews(), parcel, flags, e_2.a);
    ViewHelpers.writeNullableParcelable(value.getChipAd(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getDateEnds(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    ViewHelpers.writeNullableParcelable(value.getPromoted(), parcel, flags, e_2.b);
    parcel.writeString(value.getContent());
    parcel.writeString(value.getSubjectEn());
    // A nullable Double is a presence int then the value. A balance of 12.5 writes 1 then 12.5,
    // and a null balance writes only 0.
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
    ViewHelpers.writeNullableParcelable(value.getAwardsAvailableAfterEnd(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getDatefulldeleted(), parcel, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    parcel.writeString(value.getShortContent());
    ViewHelpers.writeNullableParcelable(value.getInviteFriends(), parcel, flags, e_2.b);
    // These object fields are written directly through their own adapters rather than through
    // writeNullableParcelable. They are read back the same way, at the same position.
    CHIPS_STATUS_PARCELABLE_ADAPTER.a(value.getChipsStatus(), parcel, flags);
    CURRENCY_PARCELABLE_ADAPTER.a(value.getCurrency(), parcel, flags);
    parcel.writeString(value.getId());
    ViewHelpers.writeNullableParcelable(value.getTargetSum(), parcel, flags, e_2.a);
    parcel.writeString(value.getShortContentEn());
    parcel.writeString(value.getDateedited());
    PATRON_PARCELABLE_ADAPTER.a(value.getPatron(), parcel, flags);
    ViewHelpers.writeNullableParcelable(value.getHomeAd(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getShareCounterValue(), parcel, flags, e_2.a);
    CHIPIN_VIDEO_PARCELABLE_ADAPTER.a(value.getVideoIdAndService(), parcel, flags);
    ViewHelpers.writeNullableParcelable(value.getVisibility(), parcel, flags, e_2.a);
    ViewHelpers.writeNullableParcelable(value.getShowAmounts(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getSortByAmount(), parcel, flags, e_2.b);
    Double nuclearSum =  value.getNuclearSum();
    if (nuclearSum == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(nuclearSum);
    }
    parcel.writeString(value.getFbEvent());
    ViewHelpers.writeNullableParcelable(value.getCountComments(), parcel, flags, e_2.a);
    parcel.writeString(value.getContentEn());
    parcel.writeString(value.getDatecreated());
    parcel.writeString(value.getUrl());
    parcel.writeString(value.getPicture());
    parcel.writeString(value.getVideo());
    ViewHelpers.writeNullableParcelable(value.getAwards(), parcel, flags, AWARD_LIST_ADAPTER);
    ORGANIZER_PARCELABLE_ADAPTER.a(value.getOrganizer(), parcel, flags);
    ViewHelpers.writeNullableParcelable(value.getCountPaid(), parcel, flags, e_2.a);
    ViewHelpers.writeNullableParcelable(value.getShowPaymentAmount(), parcel, flags, e_2.b);
    CATEGORY_PARCELABLE_ADAPTER.a(value.getCategory(), parcel, flags);
    ViewHelpers.writeNullableParcelable(value.getCommentsAllowed(), parcel, flags, e_2.b);
    ViewHelpers.writeNullableParcelable(value.getVerified(), parcel, flags, e_2.a);
    PERMISSIONS_PARCELABLE_ADAPTER.a(value.getPermissions(), parcel, flags);
  }

  public static final Parcelable.Creator<ChipinData> CREATOR = new Parcelable.Creator<ChipinData>() {
    @Override
    public ChipinData createFromParcel(Parcel parcel) {
      String bankNumber =  parcel.readString();
      String dateStarts =  parcel.readString();
      String pictureUrl =  parcel.readString();
      String pictureOriginalUrl =  parcel.readString();
      Boolean showPaid = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      DateTime dateblocked = ViewHelpers.readNullableParcelable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      String subject =  parcel.readString();
      DateTime datedeleted = ViewHelpers.readNullableParcelable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      Boolean indexable = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Integer countNews = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      Boolean chipAd = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      DateTime dateEnds = ViewHelpers.readNullableParcelable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      Boolean promoted = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      String content =  parcel.readString();
      String subjectEn =  parcel.readString();
      Double balance;
      int balanceLastBit = parcel.readInt();
      // Only a presence value of exactly 1 consumes the following double, and anything else yields
      // null.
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
      Boolean awardsAvailableAfterEnd = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      DateTime datefulldeleted = ViewHelpers.readNullableParcelable(parcel, DATE_TIME_SERIALIZABLE_ADAPTER);
      String shortContent =  parcel.readString();
      Boolean inviteFriends = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      ChipsStatus chipsStatus =  CHIPS_STATUS_PARCELABLE_ADAPTER.b(parcel);
      Currency currency =  CURRENCY_PARCELABLE_ADAPTER.b(parcel);
      String id =  parcel.readString();
      Integer targetSum = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      String shortContentEn =  parcel.readString();
      String dateedited =  parcel.readString();
      Patron patron =  PATRON_PARCELABLE_ADAPTER.b(parcel);
      Boolean homeAd = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Integer shareCounterValue = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      ChipinVideo videoIdAndService =  CHIPIN_VIDEO_PARCELABLE_ADAPTER.b(parcel);
      Integer visibility = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      Boolean showAmounts = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Boolean sortByAmount = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Double nuclearSum;
      int nuclearSumLastBit = parcel.readInt();
      if (nuclearSumLastBit == 1) {
        nuclearSum =  parcel.readDouble();
      } else {
        nuclearSum = null;
      }
      String fbEvent =  parcel.readString();
      Integer countComments = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      String contentEn =  parcel.readString();
      String datecreated =  parcel.readString();
      String url =  parcel.readString();
      String picture =  parcel.readString();
      String video =  parcel.readString();
      List<Award> awards = ViewHelpers.readNullableParcelable(parcel, AWARD_LIST_ADAPTER);
      Organizer organizer =  ORGANIZER_PARCELABLE_ADAPTER.b(parcel);
      Integer countPaid = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      Boolean showPaymentAmount = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Category category =  CATEGORY_PARCELABLE_ADAPTER.b(parcel);
      Boolean commentsAllowed = ViewHelpers.readNullableParcelable(parcel, e_2.b);
      Integer verified = ViewHelpers.readNullableParcelable(parcel, e_2.a);
      Permissions permissions =  PERMISSIONS_PARCELABLE_ADAPTER.b(parcel);
      // The argument order must match the ChipinData constructor. Many neighbouring fields share a
      // type, such as the Strings and Booleans, so swapping two of them would still compile but
      // silently exchange their values.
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
      return new ChipinData[size];
    }
  };


}
