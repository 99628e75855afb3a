/*
 * Builds Android data-binding objects for the app's layouts. getDataBinder first turns a layout
 * resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag equals the one string that layout must carry, and constructs the matching
 * binding class. The static initializer fills the lookup table once, before either method can run,
 * and nothing writes to it afterwards. An unknown layout id returns null, while a known layout
 * with a missing or unexpected tag throws. collectDependencies names three more mappers that the
 * data-binding library can ask for layouts this class does not handle.
 */
package app.attribution;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.DonationRemindFragmentBinding;
import app.databinding.PhoneNumberBinding;
import app.databinding.AuthorizationLimitsBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChipinBinding2;
import app.databinding.ChipinCreateBindingImpl;
import app.databinding.ChipinEditBinding2;
import app.databinding.SearchResultsBinding;
import app.databinding.DormeTixBinding2;
import app.databinding.ActivityContactBindingImpl;
import app.databinding.ChipinWidgetBindingImpl;
import app.databinding.DonationLayoutBinding;
import app.databinding.DonationFinishBinding;
import app.databinding.HomeBinding;
import app.databinding.LockScreenBinding;
import app.databinding.LoginBinding;
import app.databinding.MessageToOrganizerBinding;
import app.databinding.EditProfileBinding;
import app.databinding.PaymentReturnBinding;
import app.databinding.PepStatementBinding;
import app.databinding.VerificationBindingImpl;
import app.databinding.SettingsFragmentBinding;
import app.databinding.ActivityProfileBinding2;
import app.databinding.PinChipinBinding;
import app.databinding.CameraRecordBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.ActivityReportBinding2;
import app.databinding.RewardFormBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LockScreenSecurityBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.SplashBinding;
import app.databinding.TakePictureBindingImpl;
import app.databinding.TermsBindingImpl;
import app.databinding.TrackingAddressBinding;
import app.databinding.ChipinVerificationBinding;
import app.databinding.WebViewBinding;
import app.databinding.PageIndicatorBinding;
import app.databinding.WithdrawFormBinding2;
import app.databinding.WithdrawHistoryBinding;
import app.databinding.WithdrawalFormBinding;
import app.databinding.ChipinBinding;
import app.databinding.ChipinLinkFormBindingImpl;
import app.databinding.PromoItemBinding2;
import app.databinding.ChipinEditLinkBindingImpl;
import app.databinding.ChipinVideoBindingImpl;
import app.databinding.RatingDialogBindingImpl;
import app.databinding.RateDialogBindingImpl;
import app.databinding.DialogReplyBinding;
import app.databinding.MenuBinding;
import app.databinding.TabbedListBindingImpl;
import app.databinding.HomeFragmentBinding2;
import app.databinding.WithdrawBinding;
import app.databinding.ChipinActionBinding;
import app.databinding.AwardItemBinding2;
import app.databinding.ChipinItemRowBinding;
import app.databinding.ChipinEditItemBinding;
import app.databinding.ChipinAddMediaBindingImpl;
import app.databinding.ChipinMediaItemBindingImpl;
import app.databinding.ChipinFooterBindingImpl;
import app.databinding.ItemChipinsHeaderBindingImpl;
import app.databinding.ItemChipinItemLoadingBinding;
import app.databinding.ItemChipinMediaBinding;
import app.databinding.CommentItemBindingImpl;
import app.databinding.CheckedItemBinding2;
import app.databinding.PaymentDateBinding;
import app.databinding.CheckedItemBinding;
import app.databinding.HtmlActionItemViewBinding;
import app.databinding.HomeCreateChipinBinding;
import app.databinding.KeypadNumberItemBindingImpl;
import app.databinding.LoadingItemBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.UseFingerprintBinding;
import app.databinding.ChangePasswordBinding3;
import app.databinding.PinEntryBinding;
import app.databinding.PaymentItemBindingImpl;
import app.databinding.PaymentsEndBindingImpl;
import app.databinding.PromoItemBinding3;
import app.databinding.PromoItemBinding;
import app.databinding.ViewModelLayoutBinding;
import app.databinding.CommentReplyBinding;
import app.databinding.RewardItemBindingImpl;
import app.databinding.RewardPhotoAddBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.VerificationCompanyInfoBinding;
import app.databinding.VerificationPersonStep1BindingImpl;
import app.databinding.VerificationCompanyStep2BindingImpl;
import app.databinding.VerificationPersonStep2BindingImpl;
import app.databinding.FileItemBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.WithdrawItemBinding2;
import app.databinding.WithdrawHistoryItemLayoutBinding;
import app.databinding.AwardDetailBinding;
import app.databinding.DonationAwardsBinding;
import app.databinding.ProgressBarRowBinding;
import app.databinding.KeypadBindingImpl;
import app.binding.AppDataBinderMapper;
import app.binding.notifications.LayoutIdMapper;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import pl.dormevia.R;

/**
 * Holds no instance state; its only shared data is the static lookup table, which every call reads
 * and none writes. The LAYOUT_ constants run from 1 to 96 with no gaps, one per layout, so
 * getDataBinder can switch on a dense int with plain case labels instead of comparing resource ids
 * one by one.
 */
public class MainDataBinderMapper extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats only values above 0 as known layouts, so a layout given index 0 could not
   * be told apart from an unknown id and would quietly get null.
   */
  private static final int LAYOUT_ACTIVITYADDPHONENUMBER = 1;

  /**
   * Each index must stay unique. If two layouts shared a value, both would reach the same switch
   * case, and the layout whose tag is not the one that case compares against would always fail
   * with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZATIONANDLIMITS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHIPIN = 4;

  private static final int LAYOUT_ACTIVITYCHIPINCREATE = 5;

  private static final int LAYOUT_ACTIVITYCHIPINEDIT = 6;

  private static final int LAYOUT_ACTIVITYCHIPINSEARCH = 7;

  private static final int LAYOUT_ACTIVITYCHIPINVERIFY = 8;

  private static final int LAYOUT_ACTIVITYCONTACT = 9;

  private static final int LAYOUT_ACTIVITYCREATEWIDGET = 10;

  private static final int LAYOUT_ACTIVITYDONATION = 11;

  private static final int LAYOUT_ACTIVITYDONATIONFINISH = 12;

  private static final int LAYOUT_ACTIVITYDONATIONREMIND = 13;

  private static final int LAYOUT_ACTIVITYHOME = 14;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  /**
   * An index matters only in two places, its put call in the static block and its case label in
   * getDataBinder. Changing a value is safe as long as both places keep using the constant rather
   * than a literal number.
   */
  private static final int LAYOUT_ACTIVITYMESSAGE = 17;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYPAYMENTLIST = 19;

  private static final int LAYOUT_ACTIVITYPEPSTATEMENT = 20;

  private static final int LAYOUT_ACTIVITYPHONEVERIFICATION = 21;

  private static final int LAYOUT_ACTIVITYPREFERENCES = 22;

  private static final int LAYOUT_ACTIVITYPROFILE = 23;

  private static final int LAYOUT_ACTIVITYPROMOTE = 24;

  private static final int LAYOUT_ACTIVITYRECORD = 25;

  private static final int LAYOUT_ACTIVITYREGISTER = 26;

  private static final int LAYOUT_ACTIVITYREPORT = 27;

  private static final int LAYOUT_ACTIVITYREWARDADD = 28;

  private static final int LAYOUT_ACTIVITYSAFETYCHANGEPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYSECURITYSETUP = 30;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 33;

  private static final int LAYOUT_ACTIVITYTERMS = 34;

  private static final int LAYOUT_ACTIVITYTRACKINGADDRESS = 35;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 37;

  private static final int LAYOUT_ACTIVITYWELCOME = 38;

  private static final int LAYOUT_ACTIVITYWITHDRAWFORM = 39;

  private static final int LAYOUT_ACTIVITYWITHDRAWHISTORY = 40;

  private static final int LAYOUT_ACTIVITYWITHDRAWREMIND = 41;

  /**
   * The indices continue here past the activity layouts without a gap. The switch does not depend
   * on how values are grouped, only on each stored value having a case label.
   */
  private static final int LAYOUT_CONTAINERCHIPIN = 42;

  private static final int LAYOUT_DIALOGPASTELINK = 43;

  private static final int LAYOUT_DIALOGPROMODETAILS = 44;

  private static final int LAYOUT_DIALOGPUTIMG = 45;

  private static final int LAYOUT_DIALOGPUTVIDEO = 46;

  private static final int LAYOUT_DIALOGRATEAPP = 47;

  private static final int LAYOUT_DIALOGRATING = 48;

  private static final int LAYOUT_DIALOGREPLY = 49;

  private static final int LAYOUT_FRAGMENTACCOUNT = 50;

  private static final int LAYOUT_FRAGMENTCHIPINS = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 53;

  private static final int LAYOUT_ITEMACTION = 54;

  private static final int LAYOUT_ITEMAWARD = 55;

  private static final int LAYOUT_ITEMCHIPIN = 56;

  private static final int LAYOUT_ITEMCHIPINEDITADD = 57;

  private static final int LAYOUT_ITEMCHIPINEDITADDMEDIA = 58;

  private static final int LAYOUT_ITEMCHIPINEDITMEDIA = 59;

  private static final int LAYOUT_ITEMCHIPINFOOTER = 60;

  private static final int LAYOUT_ITEMCHIPINHEADER = 61;

  /**
   * LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA is paired with its layout in the static block and with its
   * binding class in its case, and nowhere else. Renaming it means changing the put call and the
   * case label together.
   */
  private static final int LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA = 62;

  private static final int LAYOUT_ITEMCHIPINMEDIA = 63;

  private static final int LAYOUT_ITEMCOMMENT = 64;

  private static final int LAYOUT_ITEMCOUNTRYDROP = 65;

  private static final int LAYOUT_ITEMDATE = 66;

  private static final int LAYOUT_ITEMDONATIONDROP = 67;

  private static final int LAYOUT_ITEMHTMLEDITOR = 68;

  private static final int LAYOUT_ITEMINFOCREATECHIPIN = 69;

  private static final int LAYOUT_ITEMKEYPADNUMBER = 70;

  private static final int LAYOUT_ITEMLOADMORE = 71;

  /**
   * LAYOUT_ITEMLOADINGZRZUTKA (72) is a separate index from LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA
   * (62). Each one leads to its own binding class, LoadingBinding for this one and
   * ItemChipinItemLoadingBinding for the other.
   */
  private static final int LAYOUT_ITEMLOADINGZRZUTKA = 72;

  private static final int LAYOUT_ITEMLOCKSCREENFINGERPRINT = 73;

  private static final int LAYOUT_ITEMLOCKSCREENPASSWORD = 74;

  private static final int LAYOUT_ITEMLOCKSCREENPIN = 75;

  private static final int LAYOUT_ITEMPAYMENT = 76;

  private static final int LAYOUT_ITEMPAYMENTLISTEND = 77;

  private static final int LAYOUT_ITEMPROMOTE = 78;

  private static final int LAYOUT_ITEMPROMOTEADDRESS = 79;

  private static final int LAYOUT_ITEMPROMOTEFOOTER = 80;

  private static final int LAYOUT_ITEMREPLY = 81;

  private static final int LAYOUT_ITEMREWARD = 82;

  private static final int LAYOUT_ITEMREWARDPHOTOADD = 83;

  private static final int LAYOUT_ITEMTOOLBAROLD = 84;

  private static final int LAYOUT_ITEMVERSTEP1COMPANY = 85;

  private static final int LAYOUT_ITEMVERSTEP1PERSON = 86;

  private static final int LAYOUT_ITEMVERSTEP2COMPANY = 87;

  private static final int LAYOUT_ITEMVERSTEP2PERSON = 88;

  private static final int LAYOUT_ITEMVERIFICATIONFILE = 89;

  private static final int LAYOUT_ITEMWELCOMESCREEN = 90;

  private static final int LAYOUT_ITEMWITHDRAW = 91;

  private static final int LAYOUT_ITEMWITHDRAWHISTORY = 92;

  private static final int LAYOUT_SHEETAWARD = 93;

  private static final int LAYOUT_SHEETAWARDS = 94;

  private static final int LAYOUT_WIDGETLOADMORE = 95;

  /**
   * 96 is the highest index and also the count of constants, which is the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP. A further entry would still fit, since SparseIntArray grows; the
   * capacity only spares resizing while the block below fills the table.
   */
  private static final int LAYOUT_ZRZUTKAKEYPAD = 96;

  // Maps layout resource ids to the local indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call reads it. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these put calls has no effect on lookups. A repeated key would
    // overwrite the earlier value rather than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_phone_number, LAYOUT_ACTIVITYADDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization_and_limits, LAYOUT_ACTIVITYAUTHORIZATIONANDLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    // Worked example: R.layout.activity_chipin is stored with value 4. getDataBinder later reads 4
    // back, reaches the LAYOUT_ACTIVITYCHIPIN case and, on the matching tag, builds
    // ChipinBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chipin, LAYOUT_ACTIVITYCHIPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chipin_create, LAYOUT_ACTIVITYCHIPINCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chipin_edit, LAYOUT_ACTIVITYCHIPINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chipin_search, LAYOUT_ACTIVITYCHIPINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chipin_verify, LAYOUT_ACTIVITYCHIPINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_widget, LAYOUT_ACTIVITYCREATEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation, LAYOUT_ACTIVITYDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_finish, LAYOUT_ACTIVITYDONATIONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_remind, LAYOUT_ACTIVITYDONATIONREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lockscreen, LAYOUT_ACTIVITYLOCKSCREEN);
    // A lookup with R.layout.activity_login returns 16, which the switch sends to the case that
    // builds LoginBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_list, LAYOUT_ACTIVITYPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pep_statement, LAYOUT_ACTIVITYPEPSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verification, LAYOUT_ACTIVITYPHONEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, LAYOUT_ACTIVITYPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promote, LAYOUT_ACTIVITYPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_add, LAYOUT_ACTIVITYREWARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety_change_password, LAYOUT_ACTIVITYSAFETYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_setup, LAYOUT_ACTIVITYSECURITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_address, LAYOUT_ACTIVITYTRACKINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_form, LAYOUT_ACTIVITYWITHDRAWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_history, LAYOUT_ACTIVITYWITHDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_remind, LAYOUT_ACTIVITYWITHDRAWREMIND);
    // container_chipin is stored under index 42, and its case builds ChipinBinding, while
    // activity_chipin at index 4 builds ChipinBinding2. Which binding class a layout gets is
    // decided only by its case, not by any match between names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_chipin, LAYOUT_CONTAINERCHIPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paste_link, LAYOUT_DIALOGPASTELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_details, LAYOUT_DIALOGPROMODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_put_img, LAYOUT_DIALOGPUTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_put_video, LAYOUT_DIALOGPUTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply, LAYOUT_DIALOGREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chipins, LAYOUT_FRAGMENTCHIPINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action, LAYOUT_ITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin, LAYOUT_ITEMCHIPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_edit_add, LAYOUT_ITEMCHIPINEDITADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_edit_add_media, LAYOUT_ITEMCHIPINEDITADDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_edit_media, LAYOUT_ITEMCHIPINEDITMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_footer, LAYOUT_ITEMCHIPINFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_header, LAYOUT_ITEMCHIPINHEADER);
    // The key is the app's R.layout field and the value is the constant
    // LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA (62). The tag string checked for it in the switch
    // repeats the resource name exactly, so renaming the layout file means changing both the R
    // reference here and that literal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_item_loading_dormevia, LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chipin_media, LAYOUT_ITEMCHIPINMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_drop, LAYOUT_ITEMCOUNTRYDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_donation_drop, LAYOUT_ITEMDONATIONDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_html_editor, LAYOUT_ITEMHTMLEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_create_chipin, LAYOUT_ITEMINFOCREATECHIPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keypad_number, LAYOUT_ITEMKEYPADNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    // Stores index 72 for this layout. Its case compares against a tag literal that repeats this
    // resource name followed by "_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_dormevia, LAYOUT_ITEMLOADINGZRZUTKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lockscreen_fingerprint, LAYOUT_ITEMLOCKSCREENFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lockscreen_password, LAYOUT_ITEMLOCKSCREENPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lockscreen_pin, LAYOUT_ITEMLOCKSCREENPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_list_end, LAYOUT_ITEMPAYMENTLISTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promote, LAYOUT_ITEMPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promote_address, LAYOUT_ITEMPROMOTEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promote_footer, LAYOUT_ITEMPROMOTEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_photo_add, LAYOUT_ITEMREWARDPHOTOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar_old, LAYOUT_ITEMTOOLBAROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ver_step1_company, LAYOUT_ITEMVERSTEP1COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ver_step1_person, LAYOUT_ITEMVERSTEP1PERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ver_step2_company, LAYOUT_ITEMVERSTEP2COMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ver_step2_person, LAYOUT_ITEMVERSTEP2PERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verification_file, LAYOUT_ITEMVERIFICATIONFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_screen, LAYOUT_ITEMWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_history, LAYOUT_ITEMWITHDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_award, LAYOUT_SHEETAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_awards, LAYOUT_SHEETAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_load_more, LAYOUT_WIDGETLOADMORE);
    // The last put call stores 96 under the keypad layout. Like every other entry, it has a
    // matching case in the switch, which returns KeypadBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dormevia_keypad, LAYOUT_ZRZUTKAKEYPAD);
  }

  /**
   * Returns a new list on each call, so callers may keep or change the result without affecting
   * later calls. The data-binding library can merge these mappers with this one, so a layout id
   * this class returns null for can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below, so the list never has to grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Per the import, this DataBinderMapperImpl is the one in
    // androidx.databinding.library.baseAdapters, not a class of this app.
    result.add(new DataBinderMapperImpl());
    // AppDataBinderMapper and LayoutIdMapper come from the app's own binding packages. They are
    // built fresh here, just as the first entry is.
    result.add(new AppDataBinderMapper());
    result.add(new LayoutIdMapper());
    return result;
  }

  /**
   * Resolves a binding for one inflated root view in three steps. It translates layoutId into a
   * local index, requires view to have a non-null tag, and compares that tag with the single
   * string accepted for the index, constructing the binding when they match. For an id missing
   * from the table it returns null without calling anything on view, so view is used only for
   * known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so any layoutId not put in the static block
    // gives 0 here. An id handled only by one of the dependency mappers therefore skips the switch
    // and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only values 1 to 96, so this test is true exactly for the layouts stored in
    // the static block. Any other id, including 0 or a negative number, falls through to return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local. Whichever case runs uses that same value for the
      // comparison and for the exception message.
      final Object tag = view.getTag();
      // A null tag fails here for any known layout, before the switch, with a generic
      // RuntimeException whose message names no layout. Because of this check, every tag that
      // reaches a case is non-null, and the "Received:" text in each case's message always shows
      // an actual tag value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Each value from 1 to 96 that the table can return has
      // its own case, and each case either returns or throws, so control leaves the switch only
      // through one of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPHONENUMBER: {
          // Every case follows this pattern. The string literal is the receiver of equals, so a
          // tag that is not a String, or a String that differs in any character, simply compares
          // false. Trace: R.layout.activity_add_phone_number gives index 1; a tag of
          // "layout/activity_add_phone_number_0" returns a new PhoneNumberBinding, and any other
          // tag reaches the throw below.
          if ("layout/activity_add_phone_number_0".equals(tag)) {
            return new PhoneNumberBinding(component, view);
          }
          // A mismatched tag is an error, not a null result, so the caller learns that the view
          // does not carry the tag expected for the layout it named. The message gives the layout
          // name and the tag actually received, for example "layout/activity_add_phone_number_1"
          // would be echoed in full.
          throw new IllegalArgumentException("The tag for activity_add_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATIONANDLIMITS: {
          if ("layout/activity_authorization_and_limits_0".equals(tag)) {
            return new AuthorizationLimitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization_and_limits is invalid. Received: " + tag);
        }
        // Index 3 builds ChangePasswordBinding. Two other indices, 31 and 74, build
        // ChangePasswordBinding2 and ChangePasswordBinding3, so the three separate classes must
        // not be mixed up when changing one of these cases.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHIPIN: {
          if ("layout/activity_chipin_0".equals(tag)) {
            return new ChipinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chipin is invalid. Received: " + tag);
        }
        // Index 5 returns ChipinCreateBindingImpl, built from component and view in the same way
        // as every other case. The only per-case differences are the tag literal, the class built
        // and the layout name in the message.
        case  LAYOUT_ACTIVITYCHIPINCREATE: {
          if ("layout/activity_chipin_create_0".equals(tag)) {
            return new ChipinCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chipin_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHIPINEDIT: {
          if ("layout/activity_chipin_edit_0".equals(tag)) {
            return new ChipinEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chipin_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHIPINSEARCH: {
          if ("layout/activity_chipin_search_0".equals(tag)) {
            return new SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chipin_search is invalid. Received: " + tag);
        }
        // A tag of "layout/activity_chipin_verify_0" with index 8 returns a DormeTixBinding2. A
        // view tagged for a different layout, such as "layout/activity_chipin_0", throws here,
        // even though the id given was valid.
        case  LAYOUT_ACTIVITYCHIPINVERIFY: {
          if ("layout/activity_chipin_verify_0".equals(tag)) {
            return new DormeTixBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chipin_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEWIDGET: {
          if ("layout/activity_create_widget_0".equals(tag)) {
            return new ChipinWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDONATION: {
          if ("layout/activity_donation_0".equals(tag)) {
            return new DonationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDONATIONFINISH: {
          if ("layout/activity_donation_finish_0".equals(tag)) {
            return new DonationFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_donation_finish is invalid. Received: " + tag);
        }
        // Index 13 builds DonationRemindFragmentBinding. The class chosen is fixed by this case
        // alone, so changing the binding for this layout touches only this return.
        case  LAYOUT_ACTIVITYDONATIONREMIND: {
          if ("layout/activity_donation_remind_0".equals(tag)) {
            return new DonationRemindFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_donation_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Index 15 returns LockScreenBinding for the exact tag. The three lockscreen item layouts
        // further down (73 to 75) each have their own index and binding class.
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lockscreen_0".equals(tag)) {
            return new LockScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lockscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new MessageToOrganizerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        // Index 19 builds PaymentReturnBinding. As in every case, the binding is created new on
        // each call; nothing here caches or reuses an earlier instance.
        case  LAYOUT_ACTIVITYPAYMENTLIST: {
          if ("layout/activity_payment_list_0".equals(tag)) {
            return new PaymentReturnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEPSTATEMENT: {
          if ("layout/activity_pep_statement_0".equals(tag)) {
            return new PepStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pep_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEVERIFICATION: {
          if ("layout/activity_phone_verification_0".equals(tag)) {
            return new VerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCES: {
          if ("layout/activity_preferences_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Index 24 returns PinChipinBinding. The item_promote layouts at 78 to 80 are separate
        // entries with their own classes: PromoItemBinding, PromoItemBinding3 and
        // ViewModelLayoutBinding.
        case  LAYOUT_ACTIVITYPROMOTE: {
          if ("layout/activity_promote_0".equals(tag)) {
            return new PinChipinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new CameraRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDADD: {
          if ("layout/activity_reward_add_0".equals(tag)) {
            return new RewardFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_add is invalid. Received: " + tag);
        }
        // Index 29 builds ForgotPasswordBinding, and index 31 further down builds
        // ChangePasswordBinding2. The layout names alone do not tell which class each one gets;
        // only these cases do.
        case  LAYOUT_ACTIVITYSAFETYCHANGEPASSWORD: {
          if ("layout/activity_safety_change_password_0".equals(tag)) {
            return new ForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safety_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYSETUP: {
          if ("layout/activity_security_setup_0".equals(tag)) {
            return new LockScreenSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
          if ("layout/activity_set_new_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if ("layout/activity_take_picture_0".equals(tag)) {
            return new TakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKINGADDRESS: {
          if ("layout/activity_tracking_address_0".equals(tag)) {
            return new TrackingAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking_address is invalid. Received: " + tag);
        }
        // Index 36 builds ChipinVerificationBinding. It is distinct from index 8, which builds
        // DormeTixBinding2, and from index 21, which builds VerificationBindingImpl.
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ChipinVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new PageIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWFORM: {
          if ("layout/activity_withdraw_form_0".equals(tag)) {
            return new WithdrawFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWHISTORY: {
          if ("layout/activity_withdraw_history_0".equals(tag)) {
            return new WithdrawHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_history is invalid. Received: " + tag);
        }
        // Index 41 returns WithdrawalFormBinding, while index 39 returns WithdrawFormBinding2. The
        // two similar names lead to different classes, so a change to one case leaves the other
        // unaffected.
        case  LAYOUT_ACTIVITYWITHDRAWREMIND: {
          if ("layout/activity_withdraw_remind_0".equals(tag)) {
            return new WithdrawalFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_remind is invalid. Received: " + tag);
        }
        // Index 42 builds ChipinBinding. Its tag literal starts with "layout/container_chipin",
        // unlike the activity layouts above, so each literal has to match its own layout's name.
        case  LAYOUT_CONTAINERCHIPIN: {
          if ("layout/container_chipin_0".equals(tag)) {
            return new ChipinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_chipin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASTELINK: {
          if ("layout/dialog_paste_link_0".equals(tag)) {
            return new ChipinLinkFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paste_link is invalid. Received: " + tag);
        }
        // Index 44 builds PromoItemBinding2. It is one of three PromoItemBinding classes in this
        // switch, at indices 44, 78 and 79.
        case  LAYOUT_DIALOGPROMODETAILS: {
          if ("layout/dialog_promo_details_0".equals(tag)) {
            return new PromoItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promo_details is invalid. Received: " + tag);
        }
        // Index 45 builds ChipinEditLinkBindingImpl, and index 43 builds
        // ChipinLinkFormBindingImpl. The pairing between layout and class comes only from these
        // returns.
        case  LAYOUT_DIALOGPUTIMG: {
          if ("layout/dialog_put_img_0".equals(tag)) {
            return new ChipinEditLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_put_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUTVIDEO: {
          if ("layout/dialog_put_video_0".equals(tag)) {
            return new ChipinVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_put_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new RatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        // Index 47 builds RatingDialogBindingImpl and index 48 builds RateDialogBindingImpl.
        // Swapping these two returns would compile but hand each dialog the other layout's
        // binding.
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new RateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLY: {
          if ("layout/dialog_reply_0".equals(tag)) {
            return new DialogReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reply is invalid. Received: " + tag);
        }
        // Index 50 returns MenuBinding when the tag is exactly "layout/fragment_account_0".
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHIPINS: {
          if ("layout/fragment_chipins_0".equals(tag)) {
            return new TabbedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chipins is invalid. Received: " + tag);
        }
        // Index 52 returns HomeFragmentBinding2, and index 14 returns HomeBinding. The two home
        // layouts therefore map to different classes.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new WithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        // From index 54 onward the cases cover the item_ layouts. They follow the same
        // check-then-build pattern as the activity cases, with no extra handling.
        case  LAYOUT_ITEMACTION: {
          if ("layout/item_action_0".equals(tag)) {
            return new ChipinActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if ("layout/item_award_0".equals(tag)) {
            return new AwardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPIN: {
          if ("layout/item_chipin_0".equals(tag)) {
            return new ChipinItemRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINEDITADD: {
          if ("layout/item_chipin_edit_add_0".equals(tag)) {
            return new ChipinEditItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_edit_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINEDITADDMEDIA: {
          if ("layout/item_chipin_edit_add_media_0".equals(tag)) {
            return new ChipinAddMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_edit_add_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINEDITMEDIA: {
          if ("layout/item_chipin_edit_media_0".equals(tag)) {
            return new ChipinMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_edit_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINFOOTER: {
          if ("layout/item_chipin_footer_0".equals(tag)) {
            return new ChipinFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINHEADER: {
          if ("layout/item_chipin_header_0".equals(tag)) {
            return new ItemChipinsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_header is invalid. Received: " + tag);
        }
        // Index 62, stored under LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA, builds
        // ItemChipinItemLoadingBinding. The tag literal must repeat the resource name exactly,
        // including the "_0" ending.
        case  LAYOUT_ITEMCHIPINITEMLOADINGZRZUTKA: {
          if ("layout/item_chipin_item_loading_dormevia_0".equals(tag)) {
            return new ItemChipinItemLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_item_loading_dormevia is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPINMEDIA: {
          if ("layout/item_chipin_media_0".equals(tag)) {
            return new ItemChipinMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chipin_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // Index 65 builds CheckedItemBinding2, and index 67 builds CheckedItemBinding. The two
        // drop layouts use separate binding classes.
        case  LAYOUT_ITEMCOUNTRYDROP: {
          if ("layout/item_country_drop_0".equals(tag)) {
            return new CheckedItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new PaymentDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDONATIONDROP: {
          if ("layout/item_donation_drop_0".equals(tag)) {
            return new CheckedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_donation_drop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHTMLEDITOR: {
          if ("layout/item_html_editor_0".equals(tag)) {
            return new HtmlActionItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_html_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCREATECHIPIN: {
          if ("layout/item_info_create_chipin_0".equals(tag)) {
            return new HomeCreateChipinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_create_chipin is invalid. Received: " + tag);
        }
        // Index 70 builds KeypadNumberItemBindingImpl, while index 96 builds KeypadBindingImpl for
        // the keypad container. Both are separate entries and neither refers to the other.
        case  LAYOUT_ITEMKEYPADNUMBER: {
          if ("layout/item_keypad_number_0".equals(tag)) {
            return new KeypadNumberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keypad_number is invalid. Received: " + tag);
        }
        // Index 71 builds LoadingItemBindingImpl, index 72 builds LoadingBinding, and index 95
        // builds ProgressBarRowBinding. These three load-related layouts do not share a class.
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new LoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGZRZUTKA: {
          if ("layout/item_loading_dormevia_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_dormevia is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCKSCREENFINGERPRINT: {
          if ("layout/item_lockscreen_fingerprint_0".equals(tag)) {
            return new UseFingerprintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lockscreen_fingerprint is invalid. Received: " + tag);
        }
        // Index 74 builds ChangePasswordBinding3. The tag compared is the lockscreen password
        // item's own, not that of the change-password activity at index 3.
        case  LAYOUT_ITEMLOCKSCREENPASSWORD: {
          if ("layout/item_lockscreen_password_0".equals(tag)) {
            return new ChangePasswordBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lockscreen_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCKSCREENPIN: {
          if ("layout/item_lockscreen_pin_0".equals(tag)) {
            return new PinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lockscreen_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENT: {
          if ("layout/item_payment_0".equals(tag)) {
            return new PaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTLISTEND: {
          if ("layout/item_payment_list_end_0".equals(tag)) {
            return new PaymentsEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_list_end is invalid. Received: " + tag);
        }
        // Trace: R.layout.item_promote gives 78. A tag of "layout/item_promote_0" returns
        // PromoItemBinding; a null tag would have already failed before the switch.
        case  LAYOUT_ITEMPROMOTE: {
          if ("layout/item_promote_0".equals(tag)) {
            return new PromoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTEADDRESS: {
          if ("layout/item_promote_address_0".equals(tag)) {
            return new PromoItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promote_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTEFOOTER: {
          if ("layout/item_promote_footer_0".equals(tag)) {
            return new ViewModelLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promote_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if ("layout/item_reply_0".equals(tag)) {
            return new CommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARD: {
          if ("layout/item_reward_0".equals(tag)) {
            return new RewardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDPHOTOADD: {
          if ("layout/item_reward_photo_add_0".equals(tag)) {
            return new RewardPhotoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBAROLD: {
          if ("layout/item_toolbar_old_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar_old is invalid. Received: " + tag);
        }
        // Indices 85 to 88 cover the two verification steps. They build
        // VerificationCompanyInfoBinding, VerificationPersonStep1BindingImpl,
        // VerificationCompanyStep2BindingImpl and VerificationPersonStep2BindingImpl, each chosen
        // by its own exact tag.
        case  LAYOUT_ITEMVERSTEP1COMPANY: {
          if ("layout/item_ver_step1_company_0".equals(tag)) {
            return new VerificationCompanyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ver_step1_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSTEP1PERSON: {
          if ("layout/item_ver_step1_person_0".equals(tag)) {
            return new VerificationPersonStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ver_step1_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSTEP2COMPANY: {
          if ("layout/item_ver_step2_company_0".equals(tag)) {
            return new VerificationCompanyStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ver_step2_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERSTEP2PERSON: {
          if ("layout/item_ver_step2_person_0".equals(tag)) {
            return new VerificationPersonStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ver_step2_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFICATIONFILE: {
          if ("layout/item_verification_file_0".equals(tag)) {
            return new FileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification_file is invalid. Received: " + tag);
        }
        // Index 90 builds VideoPlayerBinding for the welcome screen item. Index 38 builds
        // PageIndicatorBinding for the welcome activity.
        case  LAYOUT_ITEMWELCOMESCREEN: {
          if ("layout/item_welcome_screen_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new WithdrawItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWHISTORY: {
          if ("layout/item_withdraw_history_0".equals(tag)) {
            return new WithdrawHistoryItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_history is invalid. Received: " + tag);
        }
        // Index 93 builds AwardDetailBinding and index 94 builds DonationAwardsBinding. Index 55
        // builds AwardItemBinding2 for the single award item.
        case  LAYOUT_SHEETAWARD: {
          if ("layout/sheet_award_0".equals(tag)) {
            return new AwardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_award is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETAWARDS: {
          if ("layout/sheet_awards_0".equals(tag)) {
            return new DonationAwardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_awards is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLOADMORE: {
          if ("layout/widget_load_more_0".equals(tag)) {
            return new ProgressBarRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_load_more is invalid. Received: " + tag);
        }
        // The highest index, 96, which is the last value the table can return. Like the others, it
        // returns on the exact tag and throws otherwise.
        case  LAYOUT_ZRZUTKAKEYPAD: {
          if ("layout/dormevia_keypad_0".equals(tag)) {
            // This is the last index, 96, and a new layout would take 97.
            return new KeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dormevia_keypad is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 or less, since every case returns or throws. For
    // example, R.layout ids handled by a dependency mapper land here, and the null tells the
    // caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array and for a layout id missing from the table. For a known layout it checks only that the
   * first view has a tag and then also returns null, so the only non-null outcome of this method
   * is an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Both tests come before views[0] is read, so a null array cannot raise NullPointerException
    // and an empty one cannot raise ArrayIndexOutOfBoundsException. An empty array returns null
    // even when layoutId is in the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 for an unknown id, 1 to 96 for a known one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. Later elements are never examined, so their tags have no effect on
      // the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception and message as the single-view overload, so a missing tag on the first
        // view fails the same way for one view or many.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. For any array input, the result is either the
    // RuntimeException above, for a known layout whose first view has no tag, or null.
    return null;
  }
}
