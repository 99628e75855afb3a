/*
 * Holds one user's profile as read from JSON. The annotation on the class tells Moshi to generate
 * an adapter that maps each quoted JSON key to the constructor parameter beside it. When a key is
 * absent from the input, the parameter's default is used: null for nullable fields, false for
 * hasPassword and termsUpdate, and an empty string for termsText. Five fields are var and can be
 * changed after parsing: hasPassword, forename, surname, avatarUrl and companyname. All other
 * fields are fixed once the object is built.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * The generated adapter throws a JsonDataException if the input has an explicit null for a
 * non-null field such as hasPassword, termsUpdate or termsText. The Moshi instance that parses
 * this class must also have an adapter for Joda DateTime registered, because Moshi has no built-in
 * one and every date field here uses that type.
 */
@JsonClass(generateAdapter = true)
open class UserData(
    @Json(name = "birthday") val birthday: DateTime? = null,
    @Json(name = "newsletter") val newsletter: Boolean? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "has_password") var hasPassword: Boolean = false,
    @Json(name = "facebookid") val facebookid: String? = null,
    @Json(name = "datedeleted") val datedeleted: DateTime? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "linkedinid") val linkedinid: String? = null,
    @Json(name = "about_me") val aboutMe: String? = null,
    @Json(name = "forename") var forename: String? = null,
    @Json(name = "surname") var surname: String? = null,
    @Json(name = "www") val www: String? = null,
    @Json(name = "alias") val alias: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "newterms") val newterms: Int? = null,
    @Json(name = "dateedited") val dateedited: DateTime? = null,
    @Json(name = "googleid") val googleid: String? = null,
    @Json(name = "visibility") val visibility: Visibility? = null,
    @Json(name = "rates") val rates: Float? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "datecreated") val datecreated: DateTime? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "countsetup") val countsetup: Int? = null,
    @Json(name = "usersaddress") val usersaddress: List<UserAddress>? = null,
    @Json(name = "avatar_url") var avatarUrl: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "companyname") var companyname: String? = null,
    @Json(name = "countparticipated") val countparticipated: Int? = null,
    @Json(name = "usersstatus") val usersStatus: UsersStatus? = null,
    @Json(name = "fullname") val fullname: String? = null,
    @Json(name = "dateregistered") val dateregistered: DateTime? = null,
    @Json(name = "terms_update") val termsUpdate: Boolean = false,
    @Json(name = "terms_text") val termsText : String = "",
    @Json(name = "sum") val sum: Float? = null,
    @Json(name = "historysum") val historySum: Float? = null,
    @Json(name = "terms") val terms: Boolean? = null,
    @Json(name="additional_authorization_method") val additionalAuthorizationMethod: String? = null,
    @Json(name="daily_withdrawal_limit") val dailyWithdrawalLimit: Int? = null,
    @Json(name="daily_withdrawal_notification_above") val dailyWithdrawalNotificationAbove: Int? = null,
    @Json(name="next_password_update") val nextPasswordUpdate: DateTime? = null
)
