/*
 * Converts between JSON objects and UserData with Moshi, covering 42 JSON keys. fromJson finds
 * each key's position in a fixed options table, reads the value through a delegate adapter chosen
 * by type, and clears that key's bit in one of two Int masks. It then calls UserData's reflective
 * defaults constructor with all 42 values and both masks, so keys absent from the JSON get
 * UserData's own defaults. That constructor is looked up once and cached in a volatile field
 * shared by all calls. toJson writes each property back under its key in table order.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.joda.time.DateTime

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
    /**
     * Returns the fixed text GeneratedJsonAdapter(UserData); the 36 only presizes the builder.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    /**
     * The position of each key in this table is the index selectName returns, and fromJson ties
     * that index both to a property and to a mask bit: index n below 32 is bit n of mask0, and
     * index n from 32 up is bit n − 32 of mask1, so "terms_text" at 34 is bit 2 of mask1.
     * Inserting or reordering keys means renumbering the when branches and masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "newsletter", "gender",
  "has_password", "facebookid", "datedeleted", "rating", "linkedinid", "about_me", "forename", "surname", "www",
  "alias", "id", "slug", "email", "newterms", "dateedited", "googleid", "visibility", "rates", "avatar", "datecreated",
  "url", "countsetup", "usersaddress", "avatar_url", "phone", "companyname", "countparticipated", "usersstatus",
  "fullname", "dateregistered", "terms_update", "terms_text", "sum", "historysum", "terms",
  "additional_authorization_method", "daily_withdrawal_limit", "daily_withdrawal_notification_above",
  "next_password_update")

    /**
     * Delegates are shared by type, not by property: this one reads and writes every DateTime key.
     * The name argument only labels the property in Moshi's lookup error messages, so naming a
     * single key does not restrict its use.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime?>(DateTime::class.java,
        emptySet(), "birthday")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "newsletter")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "gender")

    /**
     * Non-null Boolean delegate used for has_password and terms_update, whose constructor
     * parameters are primitive booleans; in both branches a JSON null ends in an error rather than
     * being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "hasPassword")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "rating")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "newterms")

    private val nullableVisibilityAdapter: JsonAdapter<Visibility?> = moshi.adapter<Visibility?>(Visibility::class.java,
        emptySet(), "visibility")

    /**
     * Built from a parameterized List<UserAddress> type so that each element goes through Moshi's
     * adapter for UserAddress.
     */
    private val nullableListOfUserAddressAdapter: JsonAdapter<List<UserAddress>?> =
        moshi.adapter<List<UserAddress>?>(Types.newParameterizedType(List::class.java, UserAddress::class.java),
            emptySet(), "usersaddress")

    private val nullableUsersStatusAdapter: JsonAdapter<UsersStatus?> = moshi.adapter<UsersStatus?>(
        UsersStatus::class.java, emptySet(), "usersStatus")

    /**
     * Non-null String delegate, used only for terms_text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "termsText")

    @Volatile
    private var constructorRef: Constructor<UserData>? = null

    public override fun fromJson(reader: JsonReader): UserData {
        // Every bit starts set, which the defaults constructor reads as "use the default"; each
        // key read clears its bit. If the JSON holds only "gender" (index 2), mask0 becomes -1 and
        // 0xfffffffb with bit 2 cleared, and mask1 stays -1, so every property except gender gets
        // its default.
        var mask0 = -1
        var mask1 = -1
        var birthday: DateTime? = null
        var newsletter: Boolean? = null
        var gender: String? = null
        // Placeholder for a primitive parameter: reflection cannot pass null to a boolean, so
        // false is sent when has_password is absent, and the still-set mask bit makes the
        // constructor ignore it. termsUpdate below works the same way.
        var hasPassword: Boolean? = false
        var facebookid: String? = null
        var datedeleted: DateTime? = null
        var rating: Float? = null
        var linkedinid: String? = null
        var aboutMe: String? = null
        var forename: String? = null
        var surname: String? = null
        var www: String? = null
        var alias: String? = null
        var id: String? = null
        var slug: String? = null
        var email: String? = null
        var newterms: Int? = null
        var dateedited: DateTime? = null
        var googleid: String? = null
        var visibility: Visibility? = null
        var rates: Float? = null
        var avatar: String? = null
        var datecreated: DateTime? = null
        var url: String? = null
        var countsetup: Int? = null
        var usersaddress: List<UserAddress>? = null
        var avatarUrl: String? = null
        var phone: String? = null
        var companyname: String? = null
        var countparticipated: Int? = null
        var usersStatus: UsersStatus? = null
        var fullname: String? = null
        var dateregistered: DateTime? = null
        var termsUpdate: Boolean? = false
        // When terms_text is absent, this null is passed with its mask bit still set, so the
        // constructor uses its default in place of it.
        var termsText: String? = null
        var sum: Float? = null
        var historysum: Float? = null
        var terms: Boolean? = null
        var additionalAuthorizationMethod: String? = null
        var dailyWithdrawalLimit: Int? = null
        var dailyWithdrawalNotificationAbove: Int? = null
        var nextPasswordUpdate: DateTime? = null
        // Fails if the next token is not an object, so a JSON null for the whole user never
        // reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice; the later value wins and its bit, already
            // cleared, stays cleared. An explicit JSON null on a nullable key still clears the
            // bit, so that property becomes null instead of taking its default.
            when (reader.selectName(options)) {
                0 -> {
                    birthday = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    newsletter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // If the delegate yields null, Util.unexpectedNull builds an error naming the
                    // property, the JSON key and the reader's path, so no null ever reaches the
                    // primitive parameter.
                    hasPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPassword",
                          "has_password", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    facebookid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    datedeleted = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    linkedinid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    aboutMe = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    forename = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    www = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    alias = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    newterms = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    dateedited = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    googleid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    visibility = nullableVisibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    rates = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    datecreated = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    countsetup = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    usersaddress = nullableListOfUserAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    companyname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    countparticipated = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    usersStatus = nullableUsersStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    fullname = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit; 0x7fffffff already fits in Int, so unlike the other
                    // masks it needs no toInt.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    dateregistered = nullableDateTimeAdapter.fromJson(reader)
                    // Index 32 starts over at bit 0 of the second mask, because one Int holds only
                    // 32 flags.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    termsUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsUpdate",
                          "terms_update", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    termsText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsText", "terms_text",
                            reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    sum = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    historysum = nullableFloatAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    terms = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    additionalAuthorizationMethod = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    dailyWithdrawalLimit = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    dailyWithdrawalNotificationAbove = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    nextPasswordUpdate = nullableDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the unknown key's value, including any nested object or
                    // array; skipName runs first because selectName consumes no name it fails to
                    // match.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned at whatever follows the user
        // object.
        reader.endObject()
        // The parameter types must match UserData's properties in declaration order, followed by
        // two primitive Int masks and the marker class that sets the defaults constructor apart
        // from the regular one. Primitive entries, such as the two booleans, must line up with
        // primitive properties; any mismatch after a change to UserData throws
        // NoSuchMethodException on the first parse.
        val localConstructor: Constructor<UserData> = this.constructorRef ?:
            UserData::class.java.getDeclaredConstructor(DateTime::class.java, Boolean::class.javaObjectType,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, DateTime::class.java,
            Float::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, DateTime::class.java, String::class.java, Visibility::class.java,
            Float::class.javaObjectType, String::class.java, DateTime::class.java, String::class.java,
            Int::class.javaObjectType, List::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, UsersStatus::class.java, String::class.java, DateTime::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            DateTime::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            // Caches the result so later parses skip the reflective lookup.
            this.constructorRef = it
        }
        // Arguments follow the same order as the parameter types above; the trailing null fills
        // the marker slot, which carries no data. An exception thrown inside the constructor comes
        // back wrapped in an InvocationTargetException.
        return localConstructor.newInstance(
            birthday,
            newsletter,
            gender,
            hasPassword,
            facebookid,
            datedeleted,
            rating,
            linkedinid,
            aboutMe,
            forename,
            surname,
            www,
            alias,
            id,
            slug,
            email,
            newterms,
            dateedited,
            googleid,
            visibility,
            rates,
            avatar,
            datecreated,
            url,
            countsetup,
            usersaddress,
            avatarUrl,
            phone,
            companyname,
            countparticipated,
            usersStatus,
            fullname,
            dateregistered,
            termsUpdate,
            termsText,
            sum,
            historysum,
            terms,
            additionalAuthorizationMethod,
            dailyWithdrawalLimit,
            dailyWithdrawalNotificationAbove,
            nextPasswordUpdate,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every UserData property under its JSON key, in the options table's order; the masks
     * play no part here, so default values are written like any other value.
     */
    public override fun toJson(writer: JsonWriter, value: UserData?) {
        // This method handles only a present user; nullSafe() returns a wrapper that writes JSON
        // null itself before this point is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null property produces a "birthday": null entry or is left out depends on the
        // writer's serializeNulls setting, not on this adapter.
        writer.name("birthday")
        nullableDateTimeAdapter.toJson(writer, value.birthday)
        writer.name("newsletter")
        nullableBooleanAdapter.toJson(writer, value.newsletter)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("has_password")
        booleanAdapter.toJson(writer, value.hasPassword)
        writer.name("facebookid")
        nullableStringAdapter.toJson(writer, value.facebookid)
        writer.name("datedeleted")
        nullableDateTimeAdapter.toJson(writer, value.datedeleted)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("linkedinid")
        nullableStringAdapter.toJson(writer, value.linkedinid)
        writer.name("about_me")
        nullableStringAdapter.toJson(writer, value.aboutMe)
        writer.name("forename")
        nullableStringAdapter.toJson(writer, value.forename)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("www")
        nullableStringAdapter.toJson(writer, value.www)
        writer.name("alias")
        nullableStringAdapter.toJson(writer, value.alias)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("newterms")
        nullableIntAdapter.toJson(writer, value.newterms)
        writer.name("dateedited")
        nullableDateTimeAdapter.toJson(writer, value.dateedited)
        writer.name("googleid")
        nullableStringAdapter.toJson(writer, value.googleid)
        writer.name("visibility")
        nullableVisibilityAdapter.toJson(writer, value.visibility)
        writer.name("rates")
        nullableFloatAdapter.toJson(writer, value.rates)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("datecreated")
        nullableDateTimeAdapter.toJson(writer, value.datecreated)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("countsetup")
        nullableIntAdapter.toJson(writer, value.countsetup)
        writer.name("usersaddress")
        nullableListOfUserAddressAdapter.toJson(writer, value.usersaddress)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("companyname")
        nullableStringAdapter.toJson(writer, value.companyname)
        writer.name("countparticipated")
        nullableIntAdapter.toJson(writer, value.countparticipated)
        writer.name("usersstatus")
        nullableUsersStatusAdapter.toJson(writer, value.usersStatus)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value.fullname)
        writer.name("dateregistered")
        nullableDateTimeAdapter.toJson(writer, value.dateregistered)
        writer.name("terms_update")
        // termsUpdate and termsText go through the non-null delegates, matching the null checks
        // fromJson applies to terms_update and terms_text.
        booleanAdapter.toJson(writer, value.termsUpdate)
        writer.name("terms_text")
        stringAdapter.toJson(writer, value.termsText)
        writer.name("sum")
        nullableFloatAdapter.toJson(writer, value.sum)
        writer.name("historysum")
        nullableFloatAdapter.toJson(writer, value.historySum)
        writer.name("terms")
        nullableBooleanAdapter.toJson(writer, value.terms)
        writer.name("additional_authorization_method")
        nullableStringAdapter.toJson(writer, value.additionalAuthorizationMethod)
        writer.name("daily_withdrawal_limit")
        nullableIntAdapter.toJson(writer, value.dailyWithdrawalLimit)
        writer.name("daily_withdrawal_notification_above")
        nullableIntAdapter.toJson(writer, value.dailyWithdrawalNotificationAbove)
        writer.name("next_password_update")
        nullableDateTimeAdapter.toJson(writer, value.nextPasswordUpdate)
        // Closes the object opened by beginObject; the writer accepts this only if every name
        // above was followed by exactly one value.
        writer.endObject()
    }
}
