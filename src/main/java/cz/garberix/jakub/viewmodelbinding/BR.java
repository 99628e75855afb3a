/*
 * Assigns a fixed int id to each name used by the binding layer, from _all at 0 up to
 * visibleValidationResults at 84, with no gaps and no duplicates. After _all, the ids follow the
 * alphabetical order of the names, so adding a name in the middle would renumber every later one.
 * The fields are compile-time constants, so Java copies their values into any class that reads
 * them. Such classes must be rebuilt whenever a number changes, or they keep using the old value.
 */
package cz.garberix.jakub.viewmodelbinding;

public class BR {
  public static final int _all = 0;

  /**
   * This is the first id after _all, where the alphabetical numbering starts; a new name sorting
   * before this one would take 1 and push this and every later id up by one.
   */
  public static final int actionRequiredParticipantList = 1;

  public static final int additionalDescription = 2;

  public static final int allowBack = 3;

  public static final int allowClose = 4;

  public static final int amount = 5;

  public static final int amountPerUser = 6;

  public static final int availableParticipants = 7;

  public static final int award = 8;

  public static final int binding = 9;

  public static final int borrowed = 10;

  public static final int calculatingSummary = 11;

  public static final int checkedExpenseParticipants = 12;

  public static final int checkedParticipantsList = 13;

  public static final int checkingChipin = 14;

  public static final int chipinClickListener = 15;

  public static final int choice = 16;

  public static final int choiceList = 17;

  public static final int currency = 18;

  public static final int currentSettlement = 19;

  public static final int date = 20;

  public static final int debtSummary = 21;

  public static final int deletionEnabled = 22;

  public static final int description = 23;

  public static final int descriptionDebtParticipantList = 24;

  public static final int displayComment = 25;

  public static final int editionAllowed = 26;

  public static final int email = 27;

  public static final int endClickListener = 28;

  public static final int expenseList = 29;

  /**
   * This is a different slot from expenseList (29); the names differ by one letter, so mixing them
   * up addresses the other id without any error.
   */
  public static final int expensesList = 30;

  public static final int file = 31;

  public static final int forename = 32;

  public static final int hasChangeOccurred = 33;

  public static final int id = 34;

  public static final int inEditMode = 35;

  public static final int item = 36;

  public static final int itemChipinsFooter = 37;

  public static final int itemChipinsHeader = 38;

  public static final int itemChoice = 39;

  public static final int itemComment = 40;

  public static final int itemExpense = 41;

  public static final int itemHeader = 42;

  /**
   * itemId (43) is separate from id (34) and item (36), despite the shared words.
   */
  public static final int itemId = 43;

  public static final int itemParticipant = 44;

  public static final int itemPromo = 45;

  public static final int itemReply = 46;

  public static final int itemRes = 47;

  public static final int itemSettlement = 48;

  public static final int loading = 49;

  public static final int myDebt = 50;

  public static final int oldChoice = 51;

  public static final int oldExpenseParticipants = 52;

  public static final int oldParticipantsList = 53;

  public static final int othersDebt = 54;

  public static final int ownChipin = 55;

  public static final int paidByParticipant = 56;

  public static final int parentComment = 57;

  public static final int participants = 58;

  /**
   * participants is 58, this is 59 and participantsSearchQuery is 60, so each is its own slot
   * despite the shared prefix.
   */
  public static final int participantsList = 59;

  public static final int participantsSearchQuery = 60;

  public static final int phone = 61;

  public static final int position = 62;

  public static final int recalculateOrderAmountCalled = 63;

  public static final int relatedChipin = 64;

  public static final int relatedSettlement = 65;

  public static final int removeListener = 66;

  public static final int searching = 67;

  public static final int selectedItem = 68;

  public static final int settlementList = 69;

  public static final int settlementSearchQuery = 70;

  public static final int settlementToEdit = 71;

  public static final int shouldAddAmountListToDescription = 72;

  public static final int singleItemLoadingId = 73;

  public static final int state = 74;

  public static final int subtitle = 75;

  public static final int surname = 76;

  public static final int title = 77;

  public static final int titleBig = 78;

  public static final int titleMiddle = 79;

  public static final int togglingDisabled = 80;

  public static final int validationPositive = 81;

  public static final int view = 82;

  public static final int viewModel = 83;

  /**
   * This is the highest id, 84, so the class holds 85 distinct values counting _all.
   */
  public static final int visibleValidationResults = 84;
}
