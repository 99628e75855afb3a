/*
 * Declares the HTTP endpoints of a remote API for Retrofit, which generates the implementation.
 * Each method maps to one request whose path, query, form fields, multipart parts and headers come
 * from the parameter annotations, and returns a Single that emits the decoded body or an error.
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance.
 * Callers pass credentials on every call, either as an access_token field or query value or as an
 * Authorization header. Nothing is sent until the Single is subscribed.
 */
package pl.dormevia.api;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.Category;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.api.model.chipin.CommentsData;
import pl.dormevia.api.model.chipin.Media;
import pl.dormevia.api.model.confirmaccount.ConfirmAccountBody;
import pl.dormevia.api.model.confirmaccount.ConfirmAccountResponse;
import pl.dormevia.api.model.donation.TransactionData;
import pl.dormevia.api.model.link.LinkBody;
import pl.dormevia.api.model.link.LinkData;
import pl.dormevia.api.model.login.LoginData;
import pl.dormevia.api.model.message.MessageData;
import pl.dormevia.api.model.payment.PayUTokenData;
import pl.dormevia.api.model.payment.PaymentData;
import pl.dormevia.api.model.success.SuccessData;
import pl.dormevia.api.model.verification.VerificationData;
import pl.dormevia.api.model.verification.VerificationStatusData;
import pl.dormevia.api.model.verification.VerificationStep2ApiData;
import pl.dormevia.api.model.withdrawal.DonationValues;
import pl.dormevia.api.model.withdrawal.ValueData;
import pl.dormevia.api.model.withdrawal.WithdrawalList;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.user.UserData;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DormeviaPLService {

    /**
     * The body object is serialized whole by the configured converter, not split into form fields.
     */
    @POST("user/confirm_account")
    Single<Response<ConfirmAccountResponse>> confirmAccount(@Body ConfirmAccountBody body);

    /**
     * Form-encoded: both values go in the request body, and Retrofit leaves a null value out of
     * the form rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("user/permisions/chip_edit")
    Single<Response<SuccessData>> checkCanEditChip(@Field("access_token")String accessToken, @Field("chip") String chip);

    /**
     * Credentials travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Single<Response<LoginData>> login(@Field("client") String client,
                                      @Field("username") String username,
                                      @Field("password") String password);

    /**
     * socialType is URL-encoded and substituted into the path, so "abc" gives login/abc; client
     * and token go in the form body.
     */
    @FormUrlEncoded
    @POST("login/{social}")
    Single<Response<LoginData>> loginSocial(@Path("social") String socialType,
                                            @Field("client") String client,
                                            @Field("social_access_token") String socialToken);

    /**
     * The form body holds the token alone.
     */
    @FormUrlEncoded
    @POST("password/next_time")
    Single<Response<SuccessData>> postResetPasswordChangeDate(@Field("access_token") String accessToken);

    /**
     * Needs only the email, with no access token.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Single<Response<MessageData>> resetPassword(@Field("email") String email);

    /**
     * The body object is serialized whole by the converter.
     */
    @POST("routing")
    Single<Response<LinkData>> getTypeLink(@Body LinkBody body);

    /**
     * newsletter is a primitive int, so it is always sent as its decimal string, while null String
     * fields are dropped. The two password values use the bracketed names password[first] and
     * password[second].
     */
    @FormUrlEncoded
    @POST("user")
    Single<Response<MessageData>> postUser(@Field("forename") String forename, @Field("surname") String surname,
                                                  @Field("email") String email, @Field("terms") String terms,
                                                  @Field("password[first]") String passwordFirst,
                                                  @Field("password[second]") String passwordSecond, @Field("newsletter") int newsletter);

    /**
     * Multipart with a single file part. The token is placed in the Authorization header exactly
     * as passed, with nothing prefixed here.
     */
    @POST("user/verifications/upload")
    @Multipart
    Single<Response<MessageData>> uploadVerification(@Header("Authorization") String token, @Part
            MultipartBody.Part file);

    /**
     * Authenticates by header rather than by an access_token query value.
     */
    @GET("account/verification")
    Single<Response<VerificationStep2ApiData>> getAccountVerification(@Header("Authorization") String token);

    @POST("accounts/verifications")
    @Multipart
    Single<Response<MessageData>> uploadAccountVerification(@Header("Authorization") String token, @Part
            MultipartBody.Part file,
                                                     @Part("company") int company,
                                                     @Part("firstName") String firstName,
                                                     @Part("lastName") String lastName,
                                                     @Part("citizenship") String citizenship,
                                                     @Part("country") String country,
                                                     @Part("_locale") String _locale,
                                                     @Part("companyName") String companyName,
                                                     @Part("companyIdentification") String companyIdentification,
                                                     @Part("companyPlace") String companyPlace,
                                                     @Part("isOrganization") Boolean isOrganization,
                                                     @Part("isPep") Boolean isPep,
                                                     @Part("nationalIdentificationNumber") String NIN,
                                                     @Part("notHaveNationalIdentificationNumber") Boolean nothaveNIN,
                                                     @Part("birthDate") String birthDate,
                                                     @Part("identityCardNumber") String identityCardNumber,
                                                     @Part("address1") String address1,
                                                     @Part("address2") String address2);

    /**
     * No body or form; the token goes in the query string of the POST.
     */
    @POST("VERIFICATION_CODE")
    Single<Response<MessageData>> checkVerificationCode(@Query("access_token") String token);

    /**
     * agreement is boxed, so passing null leaves that part out of the request.
     */
    @POST("chipins/{id}/verifications")
    @Multipart
    Single<Response<MessageData>> uploadChipinVerification(@Header("Authorization") String token,
                                                           @Path("id") String chipId,
                                                           @Part MultipartBody.Part file,
                                                           @Part("agreement") Integer agreement);

    @GET
    Single<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * recipientId fills the path, and the token and content go in the form body.
     */
    @POST("user/{id}/message")
    @FormUrlEncoded
    Single<Response<String>> postUserMessage(@Path("id") String recipientId,@Field("access_token") String token, @Field("content") String content);

    /**
     * A null limit, page or client is dropped from the query. For example, limit 10, page null and
     * client "x" give ?limit=10&client=x.
     */
    @GET("chipins/lists/home/{category}")
    Single<Response<ChipinSearchData>> getChipinsByCategory(@Category.CategoryType @Path("category") String category, @Query("limit") Integer limit, @Query("page") Integer page, @Query("client") String client);

    /**
     * Fetches without a token; getChipinWithToken uses the same path and adds access_token to the
     * query.
     */
    @GET("chipins/{id}")
    Single<Response<ChipinData>> getChipin(@Path("id") String chipinId);

    @GET("chipins/{id}")
    Single<Response<ChipinData>> getChipinWithToken(@Path("id") String chipinId, @Query("access_token") String token);

    /**
     * Paged list. A null limit or page is omitted, which leaves the choice to the server.
     */
    @GET("user/chipins/active")
    Single<Response<ChipinSearchData>> getUserActiveChipins(@Query("access_token") String token,
                                                            @Query("limit") Integer limit,
                                                            @Query("page") Integer page);

    /**
     * Same path as getChipin, but with the DELETE method and Authorization-header auth.
     */
    @DELETE("chipins/{id}")
    Single<Response<ChipinData>> deleteChipin(@Header("Authorization") String token,
                                              @Path("id") String chipinId);

    /**
     * Partial update: any String or boxed field left null is omitted from the form, so the request
     * carries only the fields the caller set. Doubles use their string form, so 150.0 is sent as
     * "150.0", and dateEnds goes through Retrofit's string conversion of DateTime.
     */
    @PATCH("chipins/{id}")
    @FormUrlEncoded
    Single<Response<ChipinData>> patchChipin(@Path("id") String chipinId,
                                          @Field("access_token") String token,
                                          @Field("subject") String subject,
                                          @Field("subject_en") String subject_en,
                                          @Field("short_content") String shortContent,
                                          @Field("content") String content,
                                          @Field("content_en") String content_en,
                                          @Field("nuclear_sum") Double nuclearAmount,
                                          @Field("target_sum") Double targetAmount,
                                          @Field("fb_event") String fbEvent,
                                          @Field("indexable") Boolean indexable,
                                          @Field("invite_friends") Boolean inviteFriends,
                                          @Field("comments_allowed") Boolean commentsAllowed,
                                          @Field("show_amounts") Boolean showAmounts,
                                          @Field("show_paid") Boolean showPaid,
                                          @Field("show_paymentAmount") Boolean showPaymentAmount,
                                          @Field("sort_by_amount") Boolean sortByAmount,
                                          @Field("awards_available_after_end") Boolean awardsAvailableAfterEnd,
                                          @Field("date_ends") DateTime dateEnds,
                                          @Field("video") String video,
                                          @Field("picture") String picture,
                                          @Field("video_thumbnail") String videoThumbnail);

    /**
     * Each map entry becomes one form field, mapping a key to a position. Retrofit throws when
     * building the request if the map holds a null key or value.
     */
    @FormUrlEncoded
    @PATCH("chipins/{id}/medias")
    Single<Response<List<Media>>> patchChipinMedia(@Header("Authorization") String http2Token,
                                                   @Path("id") String chipinId,
                                                   @FieldMap Map<String, Integer> picturesPositions);

    /**
     * Read-only media list, authenticated by query token.
     */
    @GET("chipins/{id}/medias")
    Single<Response<List<Media>>> getChipinMedias(@Path("id") String chipinId, @Query("access_token") String token);

    /**
     * Combines a converted String part, a prebuilt RequestBody part and an unnamed file part. Any
     * of them passed as null is left out of the multipart body.
     */
    @Multipart
    @POST("chipins/{id}/medias")
    Single<Response<Media>> postChipinMedia(@Header("Authorization") String http2Token,
                                                                @Path("id") String chipinId,
                                                                @Part("url") String videoUrl,
                                                                @Part("description") RequestBody description,
                                                                @Part MultipartBody.Part imageFile);

    /**
     * mediaId is a primitive long written into the path, so 42 gives chipins/{id}/medias/42.
     */
    @DELETE("chipins/{id}/medias/{media}")
    Single<Response<MessageData>> deleteChipinMedia(@Header("Authorization") String http2Token,
                                                    @Path("id") String chipinId,
                                                    @Path("media") long mediaId);

    /**
     * page is a primitive int, so it is always sent, even when it is 0; client and token are
     * dropped when null.
     */
    @GET("chipins/{id}/comments")
    Single<Response<CommentsData>> getComments(@Path("id") String chipinId, @Query("page") int page, @Query("client") String client, @Query("access_token") String token);

    /**
     * The comment goes in the form body, while the token goes in the query string.
     */
    @FormUrlEncoded
    @POST("chipins/{id}/comments")
    Single<Response<MessageData>> postComment(@Path("id") String chipinId, @Field("body") String comment, @Query("access_token") String token);

    /**
     * parent carries the id of the comment being replied to.
     */
    @FormUrlEncoded
    @POST("chipins/{id}/comments_reply")
    Single<Response<MessageData>> postCommentReply(@Path("id") String chipinId, @Field("parent") String replyCommentId, @Field("body") String comment, @Query("access_token") String token);

    /**
     * This DELETE has no body, so the comment id and token ride in the query, and the Content-Type
     * header is fixed by annotation.
     */
    @DELETE("chipins/{id}/comments")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Single<Response<MessageData>> deleteComment(@Path("id") String chipinId, @Query("comment") String commentId, @Query("access_token") String token);

    /**
     * The parent id and the reply id both go in the query alongside the token.
     */
    @DELETE("chipins/{id}/comments_reply")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Single<Response<MessageData>> deleteCommentReply(@Path("id") String chipinId, @Query("parent") String parentCommentId, @Query("comment") String replyCommentId, @Query("access_token") String token);

    /**
     * Authenticated payment list; getPublicPayments uses a separate path and passes client instead
     * of a token.
     */
    @GET("chipins/{id}/payments")
    Single<Response<PaymentData>> getPayments(@Path("id") String chipinId, @Query("limit") Integer limit, @Query("page") Integer page, @Query("access_token") String token);

    @GET("chipins/{id}/payments_public")
    Single<Response<PaymentData>> getPublicPayments(@Path("id") String chipinId, @Query("limit") Integer limit, @Query("page") Integer page, @Query("client") String client);

    /**
     * The primitive int flags and donationValue are always sent, so a float 0 goes out as "0.0".
     * donationCheckbox, prize and the other boxed or String values are dropped when null.
     */
    @POST("chipins/{id}/payments")
    @FormUrlEncoded
    Single<Response<TransactionData>> postPayment(@Path("id") String chipinId,
                                                  @Field("fullname") String fullName,
                                                  @Field("email") String email,
                                                  @Field("amount") Double amount,
                                                  @Field("comment") String comment,
                                                  @Field("add_comment") int addComment,
                                                  @Field("terms") int terms,
                                                  @Field("annonymous") int annonymous,
                                                  @Field("amount_visible") int amountVisible,
                                                  @Field("donation_checkbox") Integer donationCheckbox,
                                                  @Field("donation_value") float donationValue,
                                                  @Field("access_token") String accessToken,
                                                  @Field("prize") String prize,
                                                  @Field("method") String method,
                                                  @Field("prize_address") String prize_address);

    /**
     * Returns the raw body undecoded, for the caller to stream or save and then close.
     */
    @GET("chipins/{id}/payments/xls")
    Single<ResponseBody> downloadPaymentsXls(@Path("id") String chipinId, @Query("access_token") String token);

    /**
     * sandbox is a primitive int and is therefore always present in the query.
     */
    @GET("chipins/{id}/payments/payu_access_token")
    Single<Response<PayUTokenData>> getPayUToken(@Path("id") String chipinId, @Query("access_token") String token, @Query("email") String email, @Query("sandbox") int sandbox);

    @GET("chipins/{id}/balance")
    Single<Response<ValueData>> getChipinBalance(@Path("id") String chipinId, @Query("access_token") String token);

    /**
     * Takes no parameters; the converter decodes the response into a map keyed by Integer.
     */
    @GET("donation/payment/range")
    Single<Response<Map<Integer, DonationValues>>> getPaymentDonationValues();

    @POST("chipins/{id}/payments/returns")
    Single<Response<MessageData>> postReturns(@Path("id") String chipinId, @Body Map<String, String> data, @Query("access_token") String token);

    /**
     * BigDecimal amounts are sent in string form; with the default toString conversion, new
     * BigDecimal("100.50") goes out as 100.50 and keeps its scale.
     */
    @FormUrlEncoded
    @POST("chipins")
    Single<Response<ChipinData>> postChipin(@Field("access_token") String token,@Field("subject") String title, @Field("nuclear_sum") BigDecimal amountTarget, @Field("target_sum") BigDecimal amountWanted);

    /**
     * Registers the given id together with the access token in a form POST.
     */
    @FormUrlEncoded
    @POST("fcm")
    Single<Response<SuccessData>> sendFcmId(@Field("access_token") String token, @Field("id") String fcmId);

    @GET("user")
    Single<Response<UserData>> getUser(@Query("access_token") String token);

    /**
     * Header auth; the avatar is sent as an unnamed file part next to a RequestBody description.
     */
    @Multipart
    @POST("user/avatar")
    Single<Response<UserData>> postUserAvatar(@Header("Authorization") String http2Token, @Part("description") RequestBody description, @Part MultipartBody.Part imageFile);

    /**
     * The Content-Type header is set on a GET that has no body; slug fills the path.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("routing/users/{slug}")
    Single<Response<UserData>> getProfile(@Path("slug") String slug, @Query("client") String client);

    /**
     * Same PATCH path as patchUser and patchUserTerms; this one sends no old_password field.
     */
    @FormUrlEncoded
    @PATCH("user/edit")
    Single<Response<UserData>> patchUserWithoutPassword(@Field("access_token") String token, @Field("forename") String forename,
                                                            @Field("surname") String surname, @Field("companyname") String companyName,
                                                            @Field("password[first]") String password, @Field("password[second]") String passwordComfirmation);

    /**
     * termsUpdate is a primitive boolean, so it is always sent as true or false.
     */
    @FormUrlEncoded
    @PATCH("user/edit")
    Single<Response<UserData>> patchUserTerms(@Field("access_token") String token, @Field("terms_update") boolean termsUpdate);


    /**
     * Adds old_password to the fields of patchUserWithoutPassword; null fields are left out of the
     * form.
     */
    @FormUrlEncoded
    @PATCH("user/edit")
    Single<Response<UserData>> patchUser(@Field("access_token") String token, @Field("forename") String forename,
                                                            @Field("surname") String surname, @Field("companyname") String companyName,
                                                            @Field("password[first]") String password, @Field("password[second]") String passwordComfirmation,
                                                            @Field("old_password") String oldPassword);

    /**
     * Header auth, with a single form field for the phone number.
     */
    @FormUrlEncoded
    @PATCH("user/edit/phone")
    Single<Response<UserData>> patchUserPhone(@Header("Authorization") String http2Token, @Field("phone") String phoneNumber);

    /**
     * Lists chipins with withdrawal data, authenticated by query token.
     */
    @GET("user/withdrawal/chipins")
    Single<Response<ChipinSearchData>> getWithdrawalChipins(@Query("access_token") String token);

    @GET("user/withdrawal/chipins/patron")
    Single<Response<ChipinData>> getWithdrawalChipinPatrons(@Query("access_token") String token);

    /**
     * Each entry of costs becomes an extra form field next to the fixed ones, and Retrofit rejects
     * a null key or value in that map. express is always sent, and a null donationCheckbox is
     * dropped.
     */
    @POST("user/withdrawals")
    @FormUrlEncoded
    Single<Response<MessageData>> postWithdrawal(@Field("access_token") String token,
                                                    @Field("title") String title,
                                                    @FieldMap Map<String, BigDecimal> costs,
                                                    @Field("city") String city,
                                                    @Field("street") String street,
                                                    @Field("postal_code") String postalCode,
                                                    @Field("house_no") String houseNumber,
                                                    @Field("express") int express,
                                                    @Field("donation_checkbox") Boolean donationCheckbox,
                                                    @Field("donation_value") String donationValue);

    /**
     * Takes no parameters, like getPaymentDonationValues, but calls the withdrawal range path.
     */
    @GET("donation/withdrawal/range")
    Single<Response<Map<Integer, DonationValues>>> getWithdrawalDonationValues();

    /**
     * Returns a single value wrapped in ValueData.
     */
    @GET("user/withdrawal/max_amount")
    Single<Response<ValueData>> getMaxWithdrawal(@Query("access_token") String token);

    @GET("user/withdrawal/express_cost")
    Single<Response<ValueData>> getExpressCost(@Query("access_token") String token);

    /**
     * Answers with SuccessData rather than a value.
     */
    @GET("user/withdrawal/express_available")
    Single<Response<SuccessData>> getExpressAvailable(@Query("access_token") String token);

    /**
     * authorize_for_old is boxed, so null omits it from the query entirely.
     */
    @GET("user/withdrawal/history")
    Single<Response<WithdrawalList>> getWithdrawalHistory(@Header("Authorization") String token,
                                                          @Query("authorize_for_old") Boolean authorize_for_old);

    /**
     * A null method or a null limit is left out, so only the given settings are sent.
     */
    @FormUrlEncoded
    @PATCH("user/edit/limit")
    Single<Response<UserData>> patchUserLimitsAuthorization(@Field("access_token") String token,
                                                            @Field("additionalAuthorizationMethod") String additionalAuthorizationMethod,
                                                            @Field("dailyWithdrawalLimit") Integer dailyWithdrawalLimit,
                                                            @Field("dailyWithdrawalNotificationAbove") Integer dailyWithdrawalNotificationAbove);

    /**
     * Status is read with a query token; the bankwire call below uses the header instead.
     */
    @GET("user/verifications/status")
    Single<Response<VerificationStatusData>> getVerificationStatus(@Query("access_token") String token);

    @GET("user/verifications/bankwire_data")
    Single<Response<VerificationData>> getBankwireData(@Header("Authorization") String token);

    /**
     * The additional authorization token goes in the path and the access token in the form body.
     */
    @FormUrlEncoded
    @POST("additional/authorization/{token}/send/code")
    Single<Response<SuccessData>> sendAdditionalAuthorizationCode(@Path("token") String additionalAuthorizationToken,
                                                                  @Field("access_token") String token);

    /**
     * Multipart POST to one award's path without a file; null Integer parts such as limited or
     * addressRequired are left out.
     */
    @Multipart
    @POST("chipins/{id}/awards/{award}")
    Single<Response<Award>> patchAward(@Header("Authorization") String http2Token,
                                       @Path("id") String chipinId,
                                       @Path("award") String awardId,
                                       @Part("title") String awardTitle,
                                       @Part("titleEn") String awardTitleEn,
                                       @Part("amount") Integer amount,
                                       @Part("delivery") String deliveryDate,
                                       @Part("content") String description,
                                       @Part("contentEn") String enDescription,
                                       @Part("picture_url") String pictureUrl,
                                       @Part("limited") Integer limited,
                                       @Part("addressRequired") Integer addressRequired);

    /**
     * Same endpoint as patchAward, plus an image description part, an unnamed file part and a
     * picture part.
     */
    @Multipart
    @POST("chipins/{id}/awards/{award}")
    Single<Response<Award>> patchAwardWithPicture(@Header("Authorization") String http2Token,
                                                  @Path("id") String chipinId,
                                                  @Path("award") String awardId,
                                                  @Part("title") String awardTitle,
                                                  @Part("titleEn") String awardTitleEn,
                                                  @Part("amount") Integer amount,
                                                  @Part("delivery") String deliveryDate,
                                                  @Part("content") String description,
                                                  @Part("contentEn") String enDescription,
                                                  @Part("picture_url") String pictureUrl,
                                                  @Part("description") RequestBody imageDescription,
                                                  @Part MultipartBody.Part imageFile,
                                                  @Part("limited") Integer limited,
                                                  @Part("picture") String picture,
                                                  @Part("addressRequired") Integer addressRequired);

    /**
     * Deletes one award, identified by both the chipin id and the award id in the path.
     */
    @DELETE("chipins/{id}/awards/{award}")
    Single<Response<MessageData>> deleteAward(@Header("Authorization") String http2Token,
                                              @Path("id") String chipinId,
                                              @Path("award") String awardId);

    /**
     * Creates an award on the collection path; deliveryDate here is a DateTime converted into a
     * part, where patchAward takes a String.
     */
    @Multipart
    @POST("chipins/{id}/awards")
    Single<Response<Award>> postAward(@Header("Authorization") String http2Token,
                                                          @Path("id") String chipinId,
                                                          @Part("title") String awardTitle,
                                                          @Part("titleEn") String awardTitleEn,
                                                          @Part("amount") Integer amount,
                                                          @Part("delivery") DateTime deliveryDate,
                                                          @Part("content") String description,
                                                          @Part("contentEn") String enDescription,
                                                          @Part("picture_url") String pictureUrl,
                                                          @Part("description") RequestBody imageDescription,
                                                          @Part MultipartBody.Part imageFile,
                                                          @Part("limited") Integer limited,
                                                          @Part("addressRequired") Integer addressRequired);

    /**
     * Paged list of the user's chipins; a null limit or page is omitted from the query.
     */
    @GET("user/chipins")
    Single<Response<ChipinSearchData>> getUserChipins(@Query("access_token") String token,
                                                      @Query("limit") Integer limit,
                                                      @Query("page") Integer page);

    /**
     * Same paging scheme as getUserChipins on the turned_off path.
     */
    @GET("user/chipins/turned_off")
    Single<Response<ChipinSearchData>> getUserTurnedOffChipins(@Query("access_token")String token,
                                                               @Query("limit") Integer limit,
                                                               @Query("page") Integer page);

    /**
     * Same paging scheme on the participated path.
     */
    @GET("user/chipins/participated")
    Single<Response<ChipinSearchData>> getUserParticipatedChipins(@Query("access_token") String token,
                                                                  @Query("limit") Integer limit,
                                                                  @Query("page") Integer page);

    /**
     * The report text goes in the form body and the token in the query.
     */
    @POST("chipins/{id}/abuses")
    @FormUrlEncoded
    Single<Response<MessageData>> reportChipin(@Path("id") String id, @Field("content") String description, @Query("access_token") String accessToken);

    /**
     * The query string value is URL-encoded by Retrofit; a null limit, page or token is omitted.
     */
    @GET("search/chipins")
    Single<Response<ChipinSearchData>> searchChipin(@Query("query") String query, @Query("limit") Integer limit,
                                                     @Query("page") Integer page, @Query("access_token") String accessToken);
}
