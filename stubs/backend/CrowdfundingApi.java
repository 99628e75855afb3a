// Stand-in for the crowdfunding REST API (pl/dormevia/api/DormeviaPLService.java): accounts and
// tokens, two-step authorization codes, chip-ins by category with paging and search, media,
// comments and replies, awards, payments and refunds, balances, verification and withdrawals, kept
// in memory. Part of the backend replacement started by Backend.start().
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend.ApiError;
import backend.Backend.Raw;
import backend.Backend.Request;

import static backend.Backend.DAY;
import static backend.Backend.iso;
import static backend.Backend.object;
import static backend.Backend.round;

public final class CrowdfundingApi {

    static final String CURRENCY = "zł";

    static final class User {
        String id, email, password, forename, surname, companyName, phone, avatarUrl, confirmCode;
        /** The push-service token the app registered last (POST fcm). */
        String fcmId;
        String method = "email_code", bankNumber, city, street, postalCode, houseNo;
        boolean confirmed = true, termsUpdate, newsletter, blocked;
        Integer dailyLimit, notifyAbove;
        long nextPasswordUpdate = System.currentTimeMillis() + 90 * DAY, registered = System.currentTimeMillis();
        int verificationStatus;
        JSONObject verificationData;

        String fullname() {
            return (forename + " " + (surname == null ? "" : surname)).trim();
        }

        String slug() {
            return fullname().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + id;
        }
    }

    static final class Chip {
        String id, url, organizerId, subject, subjectEn, shortContent, content, contentEn, category, pictureUrl;
        String fbEvent, video;
        boolean promoted, active = true, commentsAllowed = true, showAmounts = true, showPaid = true;
        boolean showPaymentAmount = true, sortByAmount, awardsAvailableAfterEnd = true, indexable = true, inviteFriends;
        int targetSum, verified;
        double nuclearSum, withdrawn;
        long created = System.currentTimeMillis(), dateEnds = System.currentTimeMillis() + 30 * DAY;
        final List<Award> awards = new ArrayList<>();
        final List<Media> medias = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<String> abuses = new ArrayList<>();
        int verificationFiles;
    }

    static final class Award {
        String id, title, titleEn, content, contentEn, pictureUrl;
        Integer amount, limited;
        Long delivery;
        boolean addressRequired;
    }

    static final class Media {
        long id;
        String type, url, thumbnail, videoId, service;
        int orderNumber;
    }

    static final class Comment {
        String id, userId, body;
        long date = System.currentTimeMillis();
        final List<Comment> replies = new ArrayList<>();
    }

    static final class Payment {
        String id, chipId, userId, fullname, email, comment, awardId, address, status = "pending";
        double amount, tip;
        boolean anonymous, amountVisible = true;
        long date = System.currentTimeMillis();
    }

    static final class Withdrawal {
        String userId, title;
        final Map<String, Double> amounts = new LinkedHashMap<>();
        double commission;
        long date = System.currentTimeMillis();
    }

    /** A pending two-step authorization: codes sent, the request waits for them. */
    static final class Challenge {
        String token, userId, method, code, secondaryCode, phone;
    }

    private final Backend backend;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, Chip> chips = new LinkedHashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Challenge> challenges = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    private int nextId = 1000;

    CrowdfundingApi(Backend backend) {
        this.backend = backend;
        seed();
    }

    String id() {
        return String.valueOf(++nextId);
    }

    // region routes

    void register(Backend b, String p) {
        // accounts
        b.route("POST", p, "login", this::login);
        b.route("GET", p, "user", r -> userJson(user(r), true));
        b.route("POST", p, "user", this::register);
        b.route("POST", p, "user/confirm_account", this::confirmAccount);
        b.route("POST", p, "user/reset_password", this::resetPassword);
        b.route("PATCH", p, "user/edit", this::editUser);
        b.route("POST", p, "password/next_time", this::postponePasswordChange);
        b.route("PATCH", p, "user/edit/phone", this::editPhone);
        b.route("PATCH", p, "user/edit/limit", this::editLimits);
        b.route("POST", p, "additional/authorization/{token}/send/code", this::sendCode);
        b.route("POST", p, "user/avatar", this::postAvatar);
        b.route("GET", p, "routing/users/{slug}", this::profile);
        b.route("POST", p, "routing", this::routing);
        b.route("POST", p, "fcm", this::registerPushToken);
        b.route("POST", p, "user/{id}/message", this::message);
        b.route("GET", p, "files/{name}", r -> new Raw(file(r.param(0)), fileTypes.get(r.param(0))));
        // verification
        b.route("GET", p, "user/verifications/status", this::verificationStatus);
        b.route("GET", p, "user/verifications/bankwire_data", this::bankwireData);
        b.route("GET", p, "account/verification", this::accountVerification);
        b.route("POST", p, "accounts/verifications", this::uploadAccountVerification);
        // chip-ins
        b.route("GET", p, "chipins/lists/home/{category}", this::byCategory);
        b.route("POST", p, "chipins", this::createChip);
        b.route("GET", p, "chipins/{id}", r -> chipJson(chip(r.param(0)), optionalUser(r)));
        b.route("PATCH", p, "chipins/{id}", this::editChip);
        b.route("DELETE", p, "chipins/{id}", this::turnOffChip);
        b.route("GET", p, "search/chipins", this::search);
        b.route("GET", p, "user/chipins", r -> userChips(r, "all"));
        b.route("GET", p, "user/chipins/active", r -> userChips(r, "active"));
        b.route("GET", p, "user/chipins/turned_off", r -> userChips(r, "turned_off"));
        b.route("GET", p, "user/chipins/participated", r -> userChips(r, "participated"));
        b.route("POST", p, "chipins/{id}/abuses", this::report);
        b.route("POST", p, "chipins/{id}/verifications", this::uploadChipVerification);
        // media
        b.route("GET", p, "chipins/{id}/medias", r -> mediasJson(chip(r.param(0))));
        b.route("POST", p, "chipins/{id}/medias", this::postMedia);
        b.route("PATCH", p, "chipins/{id}/medias", this::orderMedias);
        b.route("DELETE", p, "chipins/{id}/medias/{media}", this::deleteMedia);
        // comments
        b.route("GET", p, "chipins/{id}/comments", this::comments);
        b.route("POST", p, "chipins/{id}/comments", this::comment);
        b.route("POST", p, "chipins/{id}/comments_reply", this::reply);
        b.route("DELETE", p, "chipins/{id}/comments", this::deleteComment);
        b.route("DELETE", p, "chipins/{id}/comments_reply", this::deleteComment);
        // awards
        b.route("POST", p, "chipins/{id}/awards", r -> saveAward(r, null));
        b.route("POST", p, "chipins/{id}/awards/{award}", r -> saveAward(r, r.param(1)));
        b.route("DELETE", p, "chipins/{id}/awards/{award}", this::deleteAward);
        // payments
        b.route("GET", p, "donation/payment/range", r -> donationRange());
        b.route("POST", p, "chipins/{id}/payments", this::pay);
        b.route("GET", p, "chipins/{id}/payments", r -> payments(r, false));
        b.route("GET", p, "chipins/{id}/payments_public", r -> payments(r, true));
        b.route("GET", p, "chipins/{id}/payments/xls", this::paymentsXls);
        b.route("GET", p, "chipins/{id}/payments/payu_access_token", this::payuToken);
        b.route("POST", p, "chipins/{id}/payments/returns", this::refund);
        b.route("GET", p, "chipins/{id}/balance", r -> object("value", balance(ownChip(r))));
        b.route("POST", p, "payu/notify", this::payuNotify);
        // withdrawals
        b.route("GET", p, "user/withdrawal/chipins", this::withdrawalChips);
        b.route("GET", p, "user/withdrawal/max_amount", r -> object("value", maxWithdrawal(user(r))));
        b.route("GET", p, "user/withdrawal/express_cost", r -> object("value", user(r) == null ? 0 : 5.0));
        b.route("GET", p, "user/withdrawal/express_available", r -> object("success", user(r) != null));
        b.route("POST", p, "user/withdrawals", this::withdraw);
        b.route("GET", p, "user/withdrawal/history", this::withdrawalHistory);
        b.route("GET", p, "donation/withdrawal/range", r -> donationRange());
    }

    // endregion

    // region accounts

    User optionalUser(Request r) {
        String token = r.token();
        return token == null ? null : users.get(tokens.get(token));
    }

    User user(Request r) throws ApiError {
        User user = optionalUser(r);
        if (user == null) throw new ApiError(401, "Sesja wygasła. Zaloguj się ponownie.");
        return user;
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    Object login(Request r) throws Exception {
        User user = userByEmail(r.require("username", "Podaj adres e-mail."));
        if (user == null || user.password == null || !user.password.equals(r.get("password"))) {
            throw new ApiError(400, "Nieprawidłowy e-mail lub hasło.");
        }
        if (!user.confirmed) throw new ApiError(400, "Konto nie zostało jeszcze potwierdzone. Sprawdź skrzynkę e-mail.");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return object("access_token", token);
    }

    Object register(Request r) throws Exception {
        String forename = r.require("forename", "Podaj imię.");
        String surname = r.require("surname", "Podaj nazwisko.");
        String email = r.require("email", "Podaj adres e-mail.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Nieprawidłowy adres e-mail.");
        if (userByEmail(email) != null) throw new ApiError(400, "Konto z tym adresem e-mail już istnieje.");
        if (!"1".equals(r.get("terms"))) throw new ApiError(400, "Zaakceptuj regulamin.");
        String password = checkNewPassword(r);
        if (password == null) throw new ApiError(400, "Podaj hasło.");
        User user = new User();
        user.id = id();
        user.email = email;
        user.forename = forename;
        user.surname = surname;
        user.password = password;
        user.newsletter = Boolean.TRUE.equals(r.bool("newsletter"));
        user.confirmed = false;
        user.confirmCode = backend.code() + backend.code();
        users.put(user.id, user);
        backend.send(email, "Potwierdź konto: https://fundraiser.example/ca/" + user.confirmCode);
        return object("msg", "Konto zostało utworzone. Potwierdź je linkiem wysłanym na " + email + ".");
    }

    /** password[first] and password[second] must match and be at least 8 characters; null when absent. */
    static String checkNewPassword(Request r) throws ApiError {
        String first = r.get("password[first]");
        if (first == null || first.isEmpty()) return null;
        if (!first.equals(r.get("password[second]"))) throw new ApiError(400, "Hasła nie są takie same.");
        if (first.length() < 8) throw new ApiError(400, "Hasło musi mieć co najmniej 8 znaków.");
        return first;
    }

    Object confirmAccount(Request r) throws Exception {
        String code = r.require("code", "Brak kodu potwierdzenia.");
        for (User user : users.values()) {
            if (code.equals(user.confirmCode)) {
                user.confirmed = true;
                user.confirmCode = null;
                return object("msg", "Konto zostało potwierdzone. Możesz się zalogować.");
            }
        }
        throw new ApiError(404, "Link potwierdzający jest nieprawidłowy lub został już użyty.");
    }

    Object resetPassword(Request r) throws Exception {
        String email = r.require("email", "Podaj adres e-mail.");
        User user = userByEmail(email);
        if (user != null) {
            user.password = "Nowe" + backend.code();
            user.nextPasswordUpdate = System.currentTimeMillis();
            backend.send(user.email, "Twoje nowe hasło: " + user.password);
        }
        return object("msg", "Jeśli konto istnieje, wysłaliśmy nowe hasło na " + email + ".");
    }

    Object editUser(Request r) throws Exception {
        User user = user(r);
        Boolean terms = r.bool("terms_update");
        if (terms != null) user.termsUpdate = terms;
        String oldPassword = r.get("old_password");
        if (oldPassword != null && !oldPassword.equals(user.password)) throw new ApiError(400, "Obecne hasło jest nieprawidłowe.");
        String password = checkNewPassword(r);
        if (password != null) {
            if (password.equals(user.password)) throw new ApiError(400, "Nowe hasło musi się różnić od obecnego.");
            user.password = password;
            user.nextPasswordUpdate = System.currentTimeMillis() + 90 * DAY;
        }
        if (r.get("forename") != null) user.forename = r.require("forename", "Podaj imię.");
        if (r.get("surname") != null) user.surname = r.get("surname");
        if (r.get("companyname") != null) user.companyName = r.get("companyname");
        return userJson(user, true);
    }

    Object postponePasswordChange(Request r) throws Exception {
        user(r).nextPasswordUpdate = System.currentTimeMillis() + 30 * DAY;
        return object("success", true);
    }

    Object registerPushToken(Request r) throws Exception {
        user(r).fcmId = r.get("id");
        return object("success", true);
    }

    /** The push token registered for this account, or null. */
    public String pushToken(String email) {
        User user = userByEmail(email);
        return user == null ? null : user.fcmId;
    }

    /**
     * A new phone number is confirmed in two steps: a link mailed to the account address, then
     * codes texted to the new number (and to the old one, when there is one).
     */
    Object editPhone(Request r) throws Exception {
        User user = user(r);
        String phone = r.require("phone", "Podaj numer telefonu.").replaceAll("\\s", "");
        if (!phone.matches("\\d{9}")) throw new ApiError(400, "Numer telefonu musi mieć 9 cyfr.");
        Challenge challenge = challenges.get(r.header("Additional-Authorization-Token"));
        if (challenge != null && challenge.code != null && phone.equals(challenge.phone)) {
            Object refused = verify(r, user, challenge);
            if (refused != null) return refused;
            user.phone = phone;
            return userJson(user, true);
        }
        challenge = new Challenge();
        challenge.token = UUID.randomUUID().toString();
        challenge.userId = user.id;
        challenge.method = "email_link_and_sms_code";
        challenge.phone = phone;
        challenges.put(challenge.token, challenge);
        backend.send(user.email, "Potwierdź zmianę numeru telefonu: "
                + "https://fundraising.example/bezpieczenstwo/dodatkowa-autoryzacja/" + challenge.token);
        return userJson(user, true);
    }

    /** The mailed link was opened: text the codes and ask the app for them. */
    Object sendCode(Request r) throws Exception {
        User user = user(r);
        Challenge challenge = challenges.get(r.param(0));
        if (challenge == null || !challenge.userId.equals(user.id)) throw new ApiError(404, "Link jest nieprawidłowy lub wygasł.");
        // the app asks first for the code sent to the current number, when there is one, then for the new number's
        challenge.code = backend.code();
        backend.send(user.phone != null ? user.phone : challenge.phone, "Kod potwierdzający: " + challenge.code);
        if (user.phone != null) {
            challenge.secondaryCode = backend.code();
            backend.send(challenge.phone, "Kod potwierdzający zmianę numeru: " + challenge.secondaryCode);
        }
        return demand(challenge, null);
    }

    /**
     * Null when the request carries the codes of a challenge for this user; otherwise the answer
     * the app turns into the code screen (a new challenge, or the old one with an alert).
     */
    Object authorize(Request r, User user) throws Exception {
        Challenge challenge = challenges.get(r.header("Additional-Authorization-Token"));
        if (challenge != null && challenge.userId.equals(user.id) && !"email_link_and_sms_code".equals(challenge.method)) {
            return verify(r, user, challenge);
        }
        challenge = new Challenge();
        challenge.token = UUID.randomUUID().toString();
        challenge.userId = user.id;
        challenge.method = "sms_code".equals(user.method) && user.phone != null ? "sms_code" : "email_code";
        challenge.code = backend.code();
        challenges.put(challenge.token, challenge);
        backend.send("sms_code".equals(challenge.method) ? user.phone : user.email, "Kod autoryzacyjny: " + challenge.code);
        return demand(challenge, null);
    }

    private Object verify(Request r, User user, Challenge challenge) throws Exception {
        boolean ok = challenge.code.equals(r.header("Additional-Authorization-Primary-Code"))
                && (challenge.secondaryCode == null || challenge.secondaryCode.equals(r.header("Additional-Authorization-Secondary-Code")));
        if (!ok) return demand(challenge, "Nieprawidłowy kod autoryzacyjny.");
        challenges.remove(challenge.token);
        return null;
    }

    private static JSONObject demand(Challenge challenge, String alert) throws JSONException {
        JSONObject authorization = object("token", challenge.token, "method", challenge.method,
                "messages", alert == null ? new JSONArray() : object("alert", new JSONArray().put(alert)));
        return object("additional_authorization", authorization);
    }

    Object editLimits(Request r) throws Exception {
        User user = user(r);
        String method = r.get("additionalAuthorizationMethod");
        if (method != null && !method.equals("sms_code") && !method.equals("email_code")) throw new ApiError(400, "Nieznana metoda autoryzacji.");
        if ("sms_code".equals(method) && user.phone == null) throw new ApiError(400, "Dodaj numer telefonu, aby otrzymywać kody SMS.");
        Object refused = authorize(r, user);
        if (refused != null) return refused;
        if (method != null) user.method = method;
        user.dailyLimit = r.integer("dailyWithdrawalLimit");
        user.notifyAbove = r.integer("dailyWithdrawalNotificationAbove");
        return userJson(user, true);
    }

    Object postAvatar(Request r) throws Exception {
        User user = user(r);
        String url = store(r, "Dodaj zdjęcie.");
        user.avatarUrl = url;
        return userJson(user, true);
    }

    /** Keeps the request's file part and returns the URL it is served at. */
    String store(Request r, String missing) throws ApiError {
        if (r.files.isEmpty()) throw new ApiError(400, missing);
        String part = r.files.keySet().iterator().next();
        byte[] bytes = r.files.get(part);
        if (bytes.length > 5 * 1024 * 1024) throw new ApiError(400, "Plik jest za duży (maks. 5 MB).");
        String fileName = r.fileNames.get(part);
        String name = id() + (fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(name, bytes);
        fileTypes.put(name, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        return backend.url() + "/api/v1/files/" + name;
    }

    byte[] file(String name) throws ApiError {
        byte[] bytes = files.get(name);
        if (bytes == null) throw new ApiError(404, "Nie ma takiego pliku.");
        return bytes;
    }

    Object profile(Request r) throws Exception {
        for (User user : users.values()) {
            if (user.slug().equals(r.param(0)) || user.id.equals(r.param(0))) return userJson(user, false);
        }
        throw new ApiError(404, "Nie ma takiego użytkownika.");
    }

    /** Resolves a link path: a chip-in's address or id, or "profil/<user slug>". */
    Object routing(Request r) throws Exception {
        String query = r.require("query", "Brak adresu.").replaceAll("^/+|/+$", "");
        for (Chip chip : chips.values()) {
            if (query.equals(chip.url) || query.equals(chip.id)) return object("type", "chip", "object", chipJson(chip, optionalUser(r)));
        }
        for (User user : users.values()) {
            if (query.equals("profil/" + user.slug())) return object("type", "user", "object", object("id", user.slug()));
        }
        throw new ApiError(404, "Nie znaleziono strony.");
    }

    Object message(Request r) throws Exception {
        User sender = user(r);
        User recipient = users.get(r.param(0));
        if (recipient == null) throw new ApiError(404, "Nie ma takiego użytkownika.");
        backend.send(recipient.email, "Wiadomość od " + sender.fullname() + ": " + r.require("content", "Wpisz wiadomość."));
        return "Wiadomość została wysłana.";
    }

    JSONObject userJson(User user, boolean own) throws JSONException {
        JSONObject json = object("id", user.id, "forename", user.forename, "surname", user.surname,
                "fullname", user.fullname(), "slug", user.slug(), "url", "profil/" + user.slug(),
                "avatar_url", user.avatarUrl, "datecreated", iso(user.registered));
        if (!own) return json;
        json.put("email", user.email).put("phone", user.phone).put("companyname", user.companyName)
                .put("has_password", user.password != null).put("newsletter", user.newsletter)
                .put("terms", true).put("terms_update", user.termsUpdate)
                .put("terms_text", "<p>Regulamin serwisu zbiórek. Korzystając z serwisu, akceptujesz jego zasady.</p>")
                .put("usersstatus", object("id", user.blocked ? 6 : 1, "name", user.blocked ? "blocked" : "active"))
                .put("next_password_update", iso(user.nextPasswordUpdate))
                .put("additional_authorization_method", user.method)
                .put("daily_withdrawal_limit", user.dailyLimit == null ? JSONObject.NULL : user.dailyLimit)
                .put("daily_withdrawal_notification_above", user.notifyAbove == null ? JSONObject.NULL : user.notifyAbove);
        JSONArray addresses = new JSONArray();
        if (user.city != null) {
            addresses.put(object("city", user.city, "street", user.street, "postalcode", user.postalCode,
                    "houseno", user.houseNo, "valid", true));
        }
        return json.put("usersaddress", addresses);
    }

    // endregion

    // region verification

    Object verificationStatus(Request r) throws Exception {
        User user = user(r);
        return object("status", user.verificationStatus, "account",
                user.bankNumber == null ? null : object("bank_number", user.bankNumber, "data", user.fullname()));
    }

    Object bankwireData(Request r) throws Exception {
        User user = user(r);
        return object("bank_number", "12 3456 7890 1234 5678 9012 3456", "amount", "1,00 " + CURRENCY,
                "address", "ul. Przykładowa 1, 00-001 Warszawa", "receiiver", "Serwis zbiórek",
                "title", "Weryfikacja konta " + user.id);
    }

    Object accountVerification(Request r) throws Exception {
        User user = user(r);
        if (user.verificationData == null) throw new ApiError(404, "Brak danych weryfikacji.");
        return user.verificationData;
    }

    Object uploadAccountVerification(Request r) throws Exception {
        User user = user(r);
        store(r, "Dołącz dokument.");
        boolean company = "1".equals(r.get("company"));
        JSONObject data = object("first_name", r.require("firstName", "Podaj imię."),
                "last_name", r.require("lastName", "Podaj nazwisko."), "citizenship", r.get("citizenship"),
                "country", r.get("country"), "is_pep", r.bool("isPep"),
                "national_identification_number", r.get("nationalIdentificationNumber"),
                "birth_date", r.get("birthDate"), "identity_card_number", r.get("identityCardNumber"),
                "address1", r.get("address1"), "address2", r.get("address2"));
        if (company) {
            data.put("company_name", r.require("companyName", "Podaj nazwę firmy."))
                    .put("company_identification", r.get("companyIdentification")).put("company_place", r.get("companyPlace"));
        }
        user.verificationData = data;
        user.verificationStatus = 2;
        return object("msg", "Dokumenty zostały przesłane.");
    }

    // endregion

    // region chip-ins

    Chip chip(String idOrUrl) throws ApiError {
        Chip chip = chips.get(idOrUrl);
        if (chip == null) {
            for (Chip candidate : chips.values()) {
                if (idOrUrl.equals(candidate.url)) chip = candidate;
            }
        }
        if (chip == null) throw new ApiError(404, "Nie znaleziono zbiórki.");
        return chip;
    }

    /** The chip-in of the path, when the request's user organizes it. */
    Chip ownChip(Request r) throws ApiError {
        User user = user(r);
        Chip chip = chip(r.param(0));
        if (!chip.organizerId.equals(user.id)) throw new ApiError(403, "Tylko organizator może to zrobić.");
        return chip;
    }

    static boolean ended(Chip chip) {
        return chip.dateEnds < System.currentTimeMillis();
    }

    double collected(Chip chip) {
        double sum = 0;
        for (Payment payment : payments) {
            if (payment.chipId.equals(chip.id) && payment.status.equals("completed")) sum += payment.amount - payment.tip;
        }
        return round(sum);
    }

    double balance(Chip chip) {
        return round(collected(chip) - chip.withdrawn);
    }

    List<Payment> completed(Chip chip) {
        List<Payment> list = new ArrayList<>();
        for (Payment payment : payments) {
            if (payment.chipId.equals(chip.id) && !payment.status.equals("pending")) list.add(0, payment);
        }
        return list;
    }

    int participants(Award award) {
        int count = 0;
        for (Payment payment : payments) {
            if (award.id.equals(payment.awardId) && payment.status.equals("completed")) count++;
        }
        return count;
    }

    JSONObject chipJson(Chip chip, User viewer) throws JSONException {
        User organizer = users.get(chip.organizerId);
        boolean own = viewer != null && viewer.id.equals(chip.organizerId);
        boolean paid = !completed(chip).isEmpty();
        double balance = balance(chip);
        JSONArray awards = new JSONArray();
        for (Award award : chip.awards) awards.put(awardJson(award));
        JSONObject permissions = object(
                "edit_chip", permission(own, "Tylko organizator może edytować zbiórkę."),
                "edit_chip_objective", permission(own && !paid, "Kwot nie można zmienić po pierwszej wpłacie."),
                "pay", permission(chip.active && !ended(chip), "Zbiórka jest zakończona."),
                "withdraw", permission(own && balance > 0, "Brak środków do wypłaty."));
        return object("id", chip.id, "url", chip.url, "subject", chip.subject, "subject_en", chip.subjectEn,
                "short_content", chip.shortContent, "content", chip.content, "content_en", chip.contentEn,
                "picture_url", chip.pictureUrl, "picture_orginal_url", chip.pictureUrl, "video", chip.video,
                "category", chip.category == null ? null : object("nameen", chip.category),
                "organizer", object("id", organizer.id, "fullname", organizer.fullname(), "avatar_url", organizer.avatarUrl),
                "currency", object("symbol", "PLN", "unitsymbol", CURRENCY),
                "balance", collected(chip), "real_balance", balance, "target_sum", chip.targetSum,
                "nuclear_sum", chip.nuclearSum, "count_paid", completed(chip).size(),
                "count_comments", chip.comments.size(), "datecreated", iso(chip.created),
                "date_starts", iso(chip.created), "date_ends", iso(chip.dateEnds), "promoted", chip.promoted,
                "chips_status", object("name", !chip.active ? "turned_off" : ended(chip) ? "finished" : "inprogress"),
                "verified", chip.verified, "comments_allowed", chip.commentsAllowed, "show_amounts", chip.showAmounts,
                "show_paid", chip.showPaid, "show_payment_amount", chip.showPaymentAmount,
                "sort_by_amount", chip.sortByAmount, "awards_available_after_end", chip.awardsAvailableAfterEnd,
                "indexable", chip.indexable, "invite_friends", chip.inviteFriends, "fb_event", chip.fbEvent,
                "awards", awards, "permissions", permissions);
    }

    static JSONObject permission(boolean success, String refusal) throws JSONException {
        return object("success", success, "msg", success ? null : refusal);
    }

    JSONObject awardJson(Award award) throws JSONException {
        int participants = participants(award);
        return object("id", award.id, "title", award.title, "title_en", award.titleEn, "content", award.content,
                "content_en", award.contentEn, "picture_url", award.pictureUrl, "amount", award.amount,
                "limited", award.limited, "participants", participants,
                "delivery", award.delivery == null ? null : iso(award.delivery),
                "available", award.limited == null || participants < award.limited, "address_required", award.addressRequired);
    }

    /** One page of chip-ins ({"chipins":[...]}); an empty page is a 404, which ends the paging. */
    JSONObject page(List<Chip> list, Request r, User viewer) throws Exception {
        Integer limit = r.integer("limit");
        Integer page = r.integer("page");
        int size = limit == null ? 10 : limit;
        int from = (page == null ? 0 : page) * size;
        if (from >= list.size()) throw new ApiError(404, "Brak zbiórek do wyświetlenia.");
        JSONArray array = new JSONArray();
        for (Chip chip : list.subList(from, Math.min(list.size(), from + size))) array.put(chipJson(chip, viewer));
        return object("chipins", array);
    }

    Object byCategory(Request r) throws Exception {
        String category = r.param(0);
        List<Chip> list = new ArrayList<>();
        for (Chip chip : chips.values()) {
            boolean in = category.equals("all") || (category.equals("selected") ? chip.promoted : category.equals(chip.category));
            if (in && chip.active && !ended(chip)) list.add(0, chip);
        }
        return page(list, r, optionalUser(r));
    }

    Object search(Request r) throws Exception {
        String query = r.get("query") == null ? "" : r.get("query").toLowerCase(Locale.ROOT).trim();
        List<Chip> list = new ArrayList<>();
        for (Chip chip : chips.values()) {
            String text = (chip.subject + " " + chip.shortContent + " " + chip.content).toLowerCase(Locale.ROOT);
            if (chip.active && text.contains(query)) list.add(0, chip);
        }
        return page(list, r, optionalUser(r));
    }

    Object userChips(Request r, String which) throws Exception {
        User user = user(r);
        List<Chip> list = new ArrayList<>();
        for (Chip chip : chips.values()) {
            boolean own = chip.organizerId.equals(user.id);
            boolean in;
            if (which.equals("participated")) {
                in = false;
                for (Payment payment : payments) {
                    in |= payment.chipId.equals(chip.id) && user.id.equals(payment.userId) && payment.status.equals("completed");
                }
            } else {
                in = own && (which.equals("all") || chip.active == which.equals("active"));
            }
            if (in) list.add(0, chip);
        }
        return page(list, r, user);
    }

    Object createChip(Request r) throws Exception {
        User user = user(r);
        if (user.blocked) throw new ApiError(403, "Konto jest zablokowane.");
        Chip chip = new Chip();
        chip.id = id();
        chip.organizerId = user.id;
        chip.subject = r.require("subject", "Podaj tytuł zbiórki.");
        chip.url = chip.subject.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + chip.id;
        Double nuclear = r.decimal("nuclear_sum");
        Double target = r.decimal("target_sum");
        if ((nuclear == null || nuclear <= 0) && (target == null || target <= 0)) throw new ApiError(400, "Podaj kwotę zbiórki.");
        chip.nuclearSum = nuclear == null ? 0 : nuclear;
        chip.targetSum = target == null ? 0 : (int) Math.round(target);
        chip.category = "needs";
        chips.put(chip.id, chip);
        return chipJson(chip, user);
    }

    Object editChip(Request r) throws Exception {
        Chip chip = ownChip(r);
        User user = user(r);
        boolean paid = !completed(chip).isEmpty();
        if (r.get("subject") != null) chip.subject = r.require("subject", "Podaj tytuł zbiórki.");
        if (r.get("subject_en") != null) chip.subjectEn = r.get("subject_en");
        if (r.get("short_content") != null) chip.shortContent = r.get("short_content");
        if (r.get("content") != null) {
            if (chip.verified == 1 && !r.get("content").equals(chip.content)) throw new ApiError(400, "Opisu zweryfikowanej zbiórki nie można zmienić.");
            chip.content = r.get("content");
        }
        if (r.get("content_en") != null) chip.contentEn = r.get("content_en");
        Double nuclear = r.decimal("nuclear_sum");
        Double target = r.decimal("target_sum");
        boolean amountsChange = (nuclear != null && nuclear != chip.nuclearSum) || (target != null && Math.round(target) != chip.targetSum);
        if (amountsChange && paid) throw new ApiError(400, "Kwot nie można zmienić po pierwszej wpłacie.");
        if (nuclear != null) chip.nuclearSum = nuclear;
        if (target != null) chip.targetSum = (int) Math.round(target);
        if (r.get("fb_event") != null) chip.fbEvent = r.get("fb_event");
        if (r.get("video") != null) chip.video = r.get("video");
        if (r.get("picture") != null) chip.pictureUrl = r.get("picture");
        if (r.get("date_ends") != null) chip.dateEnds = Backend.parseDate(r.get("date_ends"));
        Boolean flag;
        if ((flag = r.bool("indexable")) != null) chip.indexable = flag;
        if ((flag = r.bool("invite_friends")) != null) chip.inviteFriends = flag;
        if ((flag = r.bool("comments_allowed")) != null) chip.commentsAllowed = flag;
        if ((flag = r.bool("show_amounts")) != null) chip.showAmounts = flag;
        if ((flag = r.bool("show_paid")) != null) chip.showPaid = flag;
        if ((flag = r.bool("show_paymentAmount")) != null) chip.showPaymentAmount = flag;
        if ((flag = r.bool("sort_by_amount")) != null) chip.sortByAmount = flag;
        if ((flag = r.bool("awards_available_after_end")) != null) chip.awardsAvailableAfterEnd = flag;
        return chipJson(chip, user);
    }

    Object turnOffChip(Request r) throws Exception {
        Chip chip = ownChip(r);
        chip.active = false;
        return chipJson(chip, user(r));
    }

    Object report(Request r) throws Exception {
        user(r);
        chip(r.param(0)).abuses.add(r.require("content", "Opisz zgłoszenie."));
        return object("msg", "Dziękujemy, zgłoszenie zostało przyjęte.");
    }

    Object uploadChipVerification(Request r) throws Exception {
        Chip chip = ownChip(r);
        store(r, "Dołącz dokument.");
        chip.verificationFiles++;
        return object("msg", "Dokumenty zostały przesłane do weryfikacji.");
    }

    // endregion

    // region media

    JSONArray mediasJson(Chip chip) throws JSONException {
        chip.medias.sort((a, b) -> Integer.compare(a.orderNumber, b.orderNumber));
        JSONArray array = new JSONArray();
        for (Media media : chip.medias) array.put(mediaJson(media));
        return array;
    }

    static JSONObject mediaJson(Media media) throws JSONException {
        return object("id", media.id, "type", media.type, "url", media.url, "thumbnail", media.thumbnail,
                "videoId", media.videoId, "service", media.service, "orderNumber", media.orderNumber);
    }

    Object postMedia(Request r) throws Exception {
        Chip chip = ownChip(r);
        if (chip.medias.size() >= 10) throw new ApiError(400, "Zbiórka może mieć najwyżej 10 multimediów.");
        Media media = new Media();
        media.id = Long.parseLong(id());
        media.orderNumber = chip.medias.size();
        String link = r.get("url");
        if (link != null && !link.isEmpty()) {
            Matcher youtube = Pattern.compile("(?:youtube\\.com/watch\\?v=|youtu\\.be/)([\\w-]+)").matcher(link);
            Matcher vimeo = Pattern.compile("vimeo\\.com/(\\d+)").matcher(link);
            if (youtube.find()) {
                media.service = "youtube";
                media.videoId = youtube.group(1);
                media.thumbnail = "https://img.youtube.com/vi/" + media.videoId + "/0.jpg";
            } else if (vimeo.find()) {
                media.service = "vimeo";
                media.videoId = vimeo.group(1);
            } else {
                throw new ApiError(400, "Obsługujemy filmy z YouTube i Vimeo.");
            }
            media.type = "video";
            media.url = link;
        } else {
            media.url = store(r, "Dodaj zdjęcie lub film.");
            media.type = media.url.endsWith(".mp4") ? "video" : "picture";
            media.thumbnail = media.type.equals("picture") ? media.url : null;
            if (chip.pictureUrl == null && media.type.equals("picture")) chip.pictureUrl = media.url;
        }
        chip.medias.add(media);
        return mediaJson(media);
    }

    /** objects[i][id] / objects[i][orderNumber] pairs. */
    Object orderMedias(Request r) throws Exception {
        Chip chip = ownChip(r);
        for (int i = 0; r.get("objects[" + i + "][id]") != null; i++) {
            long id = Long.parseLong(r.get("objects[" + i + "][id]"));
            for (Media media : chip.medias) {
                if (media.id == id) media.orderNumber = r.integer("objects[" + i + "][orderNumber]");
            }
        }
        return mediasJson(chip);
    }

    Object deleteMedia(Request r) throws Exception {
        Chip chip = ownChip(r);
        long id = Long.parseLong(r.param(1));
        Media removed = null;
        for (Media media : chip.medias) if (media.id == id) removed = media;
        if (removed == null) throw new ApiError(404, "Nie ma takiego pliku.");
        chip.medias.remove(removed);
        if (removed.url.equals(chip.pictureUrl)) chip.pictureUrl = null;
        return object("msg", "Usunięto.");
    }

    // endregion

    // region comments

    JSONObject commentJson(Comment comment, Chip chip, User viewer) throws JSONException {
        User author = users.get(comment.userId);
        JSONArray replies = new JSONArray();
        for (Comment reply : comment.replies) replies.put(commentJson(reply, chip, viewer));
        boolean canDelete = viewer != null && (viewer.id.equals(comment.userId) || viewer.id.equals(chip.organizerId));
        // the app shows a comment's date as the server writes it
        return object("id", comment.id, "body", comment.body, "date_created", Backend.day(comment.date), "can_delete", canDelete,
                "user", object("id", author.id, "slug", author.slug(), "name", author.fullname(), "has_profile", true,
                        "avatar", author.avatarUrl), "replies", replies);
    }

    Object comments(Request r) throws Exception {
        Chip chip = chip(r.param(0));
        int page = r.integer("page") == null ? 0 : r.integer("page");
        List<Comment> list = new ArrayList<>(chip.comments);
        Collections.reverse(list);
        JSONArray array = new JSONArray();
        for (Comment comment : list.subList(Math.min(list.size(), page * 10), Math.min(list.size(), page * 10 + 10))) {
            array.put(commentJson(comment, chip, optionalUser(r)));
        }
        String self = "chipins/" + chip.id + "/comments?page=" + page;
        return object("links", object("self", self, "next", list.size() > page * 10 + 10 ? "chipins/" + chip.id + "/comments?page=" + (page + 1) : null),
                "comments", array);
    }

    Object comment(Request r) throws Exception {
        User user = user(r);
        Chip chip = chip(r.param(0));
        if (!chip.commentsAllowed) throw new ApiError(403, "Komentarze są wyłączone.");
        String body = r.require("body", "Wpisz treść komentarza.");
        if (body.length() > 2500) throw new ApiError(400, "Komentarz może mieć najwyżej 2500 znaków.");
        Comment comment = new Comment();
        comment.id = id();
        comment.userId = user.id;
        comment.body = body;
        chip.comments.add(comment);
        return object("msg", "Dodano komentarz.");
    }

    Object reply(Request r) throws Exception {
        User user = user(r);
        Chip chip = chip(r.param(0));
        if (!chip.commentsAllowed) throw new ApiError(403, "Komentarze są wyłączone.");
        String body = r.require("body", "Wpisz treść komentarza.");
        if (body.length() > 2500) throw new ApiError(400, "Komentarz może mieć najwyżej 2500 znaków.");
        Comment parent = findComment(chip.comments, r.require("parent", "Brak komentarza nadrzędnego."));
        Comment reply = new Comment();
        reply.id = id();
        reply.userId = user.id;
        reply.body = body;
        parent.replies.add(reply);
        return object("msg", "Dodano komentarz.");
    }

    static Comment findComment(List<Comment> list, String id) throws ApiError {
        for (Comment comment : list) {
            if (comment.id.equals(id)) return comment;
        }
        throw new ApiError(404, "Nie ma takiego komentarza.");
    }

    /** DELETE comments?comment= or comments_reply?parent=&comment=; by the author or the organizer. */
    Object deleteComment(Request r) throws Exception {
        User user = user(r);
        Chip chip = chip(r.param(0));
        List<Comment> list = r.get("parent") == null ? chip.comments : findComment(chip.comments, r.get("parent")).replies;
        Comment comment = findComment(list, r.require("comment", "Brak komentarza."));
        if (!user.id.equals(comment.userId) && !user.id.equals(chip.organizerId)) throw new ApiError(403, "Nie możesz usunąć tego komentarza.");
        list.remove(comment);
        return object("msg", "Komentarz został usunięty.");
    }

    // endregion

    // region awards

    Object saveAward(Request r, String awardId) throws Exception {
        Chip chip = ownChip(r);
        Award award = awardId == null ? new Award() : findAward(chip, awardId);
        String title = r.require("title", "Podaj nazwę nagrody.");
        Integer amount = r.integer("amount");
        if (amount == null || amount <= 0) throw new ApiError(400, "Podaj kwotę nagrody.");
        Integer limited = r.integer("limited");
        if (limited != null && award.id != null && limited < participants(award)) {
            throw new ApiError(400, "Limit nie może być mniejszy niż liczba osób, które wybrały nagrodę.");
        }
        award.title = title;
        award.titleEn = r.get("titleEn");
        award.content = r.get("content");
        award.contentEn = r.get("contentEn");
        award.amount = amount;
        award.limited = limited;
        award.addressRequired = Boolean.TRUE.equals(r.bool("addressRequired"));
        if (r.get("delivery") != null && !r.get("delivery").isEmpty()) award.delivery = Backend.parseDate(r.get("delivery"));
        if (!r.files.isEmpty()) award.pictureUrl = store(r, "Dodaj zdjęcie.");
        else if (r.get("picture_url") != null) award.pictureUrl = r.get("picture_url").isEmpty() ? null : r.get("picture_url");
        else if ("".equals(r.get("picture"))) award.pictureUrl = null;

        if (award.id == null) {
            award.id = id();
            chip.awards.add(award);
        }
        return awardJson(award);
    }

    static Award findAward(Chip chip, String id) throws ApiError {
        for (Award award : chip.awards) {
            if (award.id.equals(id)) return award;
        }
        throw new ApiError(404, "Nie ma takiej nagrody.");
    }

    Object deleteAward(Request r) throws Exception {
        Chip chip = ownChip(r);
        Award award = findAward(chip, r.param(1));
        if (participants(award) > 0) throw new ApiError(400, "Tej nagrody wybrały już osoby wpłacające.");
        chip.awards.remove(award);
        return object("msg", "Nagroda została usunięta.");
    }

    // endregion

    // region payments

    /** Tip tiers by payment amount (the key is the tier's highest amount). */
    static JSONObject donationRange() throws JSONException {
        return object(
                "50", object("type", "amount", "default", 2, "values", object("0", "Bez wsparcia", "2", "Dziękujemy", "5", "Bardzo dziękujemy")),
                "1000000", object("type", "percent", "default", 5, "values", object("0", "Bez wsparcia", "5", "Dziękujemy", "10", "Bardzo dziękujemy")));
    }

    Object pay(Request r) throws Exception {
        Chip chip = chip(r.param(0));
        User user = optionalUser(r);
        if (!chip.active || ended(chip)) throw new ApiError(400, "Zbiórka jest zakończona.");
        Double amount = r.decimal("amount");
        double tip = r.decimal("donation_value") == null ? 0 : r.decimal("donation_value");
        if (amount == null || amount - tip <= 0) throw new ApiError(400, "Podaj kwotę wpłaty.");
        if (chip.nuclearSum > 0 && amount - tip < chip.nuclearSum) throw new ApiError(400, "Minimalna kwota wpłaty to " + chip.nuclearSum + " " + CURRENCY + ".");
        if (!"1".equals(r.get("terms"))) throw new ApiError(400, "Zaakceptuj regulamin.");
        String email = user != null ? user.email : r.require("email", "Podaj adres e-mail.");
        String fullname = user != null ? user.fullname() : r.require("fullname", "Podaj imię i nazwisko.");
        Payment payment = new Payment();
        String prize = r.get("prize");
        if (prize != null && !prize.equals("0") && !prize.isEmpty()) {
            Award award = findAward(chip, prize);
            if (award.limited != null && participants(award) >= award.limited) throw new ApiError(400, "Ta nagroda jest już niedostępna.");
            if (award.amount != null && amount - tip < award.amount) throw new ApiError(400, "Kwota jest niższa niż wartość nagrody.");
            if (award.addressRequired && (r.get("prize_address") == null || r.get("prize_address").trim().length() <= 3)) {
                throw new ApiError(400, "Podaj adres wysyłki nagrody.");
            }
            payment.awardId = award.id;
        }
        payment.id = id();
        payment.chipId = chip.id;
        payment.userId = user == null ? null : user.id;
        payment.fullname = fullname;
        payment.email = email;
        payment.amount = amount;
        payment.tip = tip;
        payment.comment = r.get("comment");
        payment.anonymous = "1".equals(r.get("annonymous"));
        payment.amountVisible = !"0".equals(r.get("amount_visible"));
        payment.address = r.get("prize_address");
        payments.add(payment);
        return object("id", payment.id);
    }

    /** The payment operator's notification: {"order":{"extOrderId":...,"status":"COMPLETED"|"CANCELED"}}. */
    Object payuNotify(Request r) throws Exception {
        JSONObject order = r.json.optJSONObject("order");
        if (order == null) throw new ApiError(400, "Brak zamówienia.");
        for (Payment payment : payments) {
            if (payment.id.equals(order.optString("extOrderId")) && payment.status.equals("pending")) {
                // PayU can also report the statuses PENDING and WAITING_FOR_CONFIRMATION before a
                // final COMPLETED or CANCELED. This stub treats every status other than COMPLETED,
                // PENDING included, as canceled, and it does so on the first notification. A later
                // COMPLETED for the same payment then finds nothing pending and gets a 404.
                payment.status = "COMPLETED".equals(order.optString("status")) ? "completed" : "canceled";
                return object("success", true);
            }
        }
        throw new ApiError(404, "Nie ma takiej wpłaty.");
    }

    Object payments(Request r, boolean publicList) throws Exception {
        Chip chip = publicList ? chip(r.param(0)) : ownChip(r);
        if (publicList && !chip.showPaid) throw new ApiError(403, "Organizator ukrył listę wpłat.");
        List<Payment> list = completed(chip);
        int size = r.integer("limit") == null ? 10 : r.integer("limit");
        int from = (r.integer("page") == null ? 0 : r.integer("page")) * size;
        if (from >= list.size()) throw new ApiError(404, "Brak wpłat.");
        JSONObject byDay = new JSONObject();
        for (Payment payment : list.subList(from, Math.min(list.size(), from + size))) {
            String day = Backend.day(payment.date);
            if (!byDay.has(day)) byDay.put(day, new JSONArray());
            boolean showAmount = !publicList || (payment.amountVisible && chip.showPaymentAmount);
            byDay.getJSONArray(day).put(object("id", payment.id, "fullname", publicList && payment.anonymous ? null : payment.fullname,
                    "email", publicList ? null : payment.email, "amount", showAmount ? round(payment.amount - payment.tip) : 0,
                    "currency", CURRENCY, "date", iso(payment.date), "canReturn", !publicList && payment.status.equals("completed"),
                    "returned", payment.status.equals("returned"), "selected_award_id", publicList ? null : payment.awardId));
        }
        return object("payments", byDay);
    }

    /** A spreadsheet of the payments (tab-separated text, which spreadsheet programs open as .xls). */
    Object paymentsXls(Request r) throws Exception {
        Chip chip = ownChip(r);
        StringBuilder sheet = new StringBuilder("Data\tImię i nazwisko\tE-mail\tKwota\tNagroda\tAdres\tKomentarz\tStatus\n");
        for (Payment p : completed(chip)) {
            sheet.append(iso(p.date)).append('\t').append(p.fullname).append('\t').append(p.email).append('\t')
                    .append(String.format(Locale.ROOT, "%.2f", p.amount - p.tip)).append('\t').append(p.awardId == null ? "" : p.awardId)
                    .append('\t').append(p.address == null ? "" : p.address).append('\t')
                    .append(p.comment == null ? "" : p.comment.replaceAll("[\t\n]", " ")).append('\t').append(p.status).append('\n');
        }
        return new Raw(sheet.toString().getBytes(StandardCharsets.UTF_16LE), "application/vnd.ms-excel");
    }

    Object payuToken(Request r) throws Exception {
        chip(r.param(0));
        // This token is a random UUID that is not requested from PayU and not tied to the chip-in;
        // the path id is only checked to exist. PayU's own API accepts only the access tokens that
        // its OAuth endpoint issues.
        return object("access_token", UUID.randomUUID().toString());
    }

    /** {"payment_ids": "[\"1\",\"2\"]"}: the organizer returns these payments to the payers. */
    Object refund(Request r) throws Exception {
        Chip chip = ownChip(r);
        JSONArray ids = new JSONArray(r.require("payment_ids", "Wybierz wpłaty do zwrotu."));
        List<Payment> selected = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < ids.length(); i++) {
            Payment found = null;
            for (Payment payment : payments) {
                if (payment.id.equals(ids.getString(i)) && payment.chipId.equals(chip.id)) found = payment;
            }
            if (found == null || !found.status.equals("completed")) throw new ApiError(400, "Tej wpłaty nie można zwrócić.");
            selected.add(found);
            sum += found.amount - found.tip;
        }
        if (selected.isEmpty()) throw new ApiError(400, "Wybierz wpłaty do zwrotu.");
        if (sum > balance(chip) + 0.001) throw new ApiError(400, "Saldo zbiórki nie wystarcza na zwrot.");
        for (Payment payment : selected) {
            payment.status = "returned";
            backend.send(payment.email, "Zwrot wpłaty na zbiórkę " + chip.subject + ": "
                    + String.format(Locale.ROOT, "%.2f", payment.amount - payment.tip) + " " + CURRENCY);
        }
        return object("msg", "Zwrócono " + selected.size() + " wpłat.");
    }

    // endregion

    // region withdrawals

    double maxWithdrawal(User user) {
        double sum = 0;
        for (Chip chip : chips.values()) {
            if (chip.organizerId.equals(user.id)) sum += Math.max(0, balance(chip));
        }
        if (user.dailyLimit != null) {
            double today = 0;
            for (Withdrawal withdrawal : withdrawals) {
                if (withdrawal.userId.equals(user.id) && withdrawal.date > System.currentTimeMillis() - DAY) {
                    for (double amount : withdrawal.amounts.values()) today += amount;
                }
            }
            sum = Math.min(sum, Math.max(0, user.dailyLimit - today));
        }
        return round(sum);
    }

    Object withdrawalChips(Request r) throws Exception {
        User user = user(r);
        JSONArray array = new JSONArray();
        for (Chip chip : chips.values()) {
            if (chip.organizerId.equals(user.id) && balance(chip) > 0) array.put(chipJson(chip, user));
        }
        return object("chipins", array);
    }

    Object withdraw(Request r) throws Exception {
        User user = user(r);
        if (user.blocked) throw new ApiError(403, "Konto jest zablokowane.");
        if (user.verificationStatus == 0 || user.bankNumber == null) throw new ApiError(403, "Zweryfikuj konto, aby wypłacić środki.");
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.userId = user.id;
        withdrawal.title = r.require("title", "Podaj tytuł przelewu.");
        r.require("city", "Podaj adres.");
        r.require("street", "Podaj adres.");
        r.require("postal_code", "Podaj adres.");
        double total = 0;
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            Matcher key = Pattern.compile("chipin\\[(.+)]").matcher(field.getKey());
            if (!key.matches()) continue;
            double amount = Double.parseDouble(field.getValue());
            if (amount <= 0) continue;
            Chip chip = chip(key.group(1));
            if (!chip.organizerId.equals(user.id)) throw new ApiError(403, "To nie jest Twoja zbiórka.");
            if (amount > balance(chip) + 0.001) throw new ApiError(400, "Kwota przekracza saldo zbiórki " + chip.subject + ".");
            withdrawal.amounts.put(chip.id, amount);
            total += amount;
        }
        if (withdrawal.amounts.isEmpty()) throw new ApiError(400, "Wybierz kwotę do wypłaty.");
        if (total > maxWithdrawal(user) + 0.001) throw new ApiError(400, "Kwota przekracza dostępny limit wypłat.");
        Object refused = authorize(r, user);
        if (refused != null) return refused;
        double tip = Boolean.TRUE.equals(r.bool("donation_checkbox")) && r.decimal("donation_value") != null ? r.decimal("donation_value") : 0;
        withdrawal.commission = round(("1".equals(r.get("express")) ? 5.0 : 0) + tip);
        for (Map.Entry<String, Double> entry : withdrawal.amounts.entrySet()) chips.get(entry.getKey()).withdrawn += entry.getValue();
        user.city = r.get("city");
        user.street = r.get("street");
        user.postalCode = r.get("postal_code");
        user.houseNo = r.get("house_no");
        withdrawals.add(withdrawal);
        if (user.notifyAbove != null && total > user.notifyAbove && user.phone != null) {
            backend.send(user.phone, "Zlecono wypłatę " + String.format(Locale.ROOT, "%.2f", total) + " " + CURRENCY + ".");
        }
        return object("msg", "Wypłata została zlecona.");
    }

    /** The last 90 days; older withdrawals only with authorize_for_old=true, after an authorization code. */
    Object withdrawalHistory(Request r) throws Exception {
        User user = user(r);
        boolean old = Boolean.TRUE.equals(r.bool("authorize_for_old"));
        if (old) {
            Object refused = authorize(r, user);
            if (refused != null) return refused;
        }
        List<JSONObject> newestFirst = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (!withdrawal.userId.equals(user.id) || (!old && withdrawal.date < System.currentTimeMillis() - 90 * DAY)) continue;
            Iterator<Map.Entry<String, Double>> entries = withdrawal.amounts.entrySet().iterator();
            for (boolean first = true; entries.hasNext(); first = false) {
                Map.Entry<String, Double> entry = entries.next();
                newestFirst.add(0, object("bank_number", user.bankNumber, "chip_subject", chips.get(entry.getKey()).subject,
                        "title", withdrawal.title, "amount", entry.getValue(), "commision", first ? withdrawal.commission : 0,
                        "currency", CURRENCY, "date", iso(withdrawal.date)));
            }
        }
        return object("withdrawals", new JSONArray(newestFirst));
    }

    // endregion

    // region seed

    private void seed() {
        User anna = seedUser("anna@example.com", "Anna", "Nowak", "600100200", 2);
        anna.method = "sms_code";
        anna.city = "Kraków";
        anna.street = "Długa";
        anna.postalCode = "31-147";
        anna.houseNo = "12";
        User piotr = seedUser("piotr@example.com", "Piotr", "Kowalski", null, 0);
        User ewa = seedUser("ewa@example.com", "Ewa", "Wiśniewska", null, 0);
        ewa.termsUpdate = true;
        Chip shelter = seedChip(anna, "charity", true, "Karma dla schroniska w Krakowie", "Zbieramy na karmę i leczenie psów ze schroniska.", 5000, 0);
        seedChip(anna, "projects", true, "Wydanie tomiku wierszy", "Pomóż wydać pierwszy tomik młodej poetki.", 8000, 0);
        Chip wheelchair = seedChip(piotr, "needs", false, "Wózek dla Tomka", "Tomek potrzebuje nowego wózka inwalidzkiego.", 12000, 0);
        seedChip(piotr, "charity", true, "Paczki na święta dla seniorów", "Przygotujemy 100 paczek dla samotnych seniorów.", 6000, 0);
        seedChip(ewa, "projects", true, "Ogród społeczny na Zabłociu", "Sadzimy wspólny ogród dla sąsiadów.", 3000, 0);
        seedChip(ewa, "needs", false, "Zrzutka na prezent dla pani Marii", "Dziękujemy naszej wychowawczyni.", 0, 20);
        Award bowl = new Award();
        bowl.id = id();
        bowl.title = "Pocztówka ze schroniska";
        bowl.content = "Pocztówka z podziękowaniem od wolontariuszy i zdjęciem podopiecznych.";
        bowl.amount = 50;
        bowl.limited = 100;
        bowl.addressRequired = true;
        shelter.awards.add(bowl);
        seedPayment(shelter, piotr, 100, bowl.id, 5 * DAY);
        seedPayment(shelter, ewa, 40, null, 3 * DAY);
        seedPayment(shelter, null, 250, null, DAY);
        seedPayment(wheelchair, anna, 150, null, 2 * DAY);
        Comment comment = new Comment();
        comment.id = id();
        comment.userId = piotr.id;
        comment.body = "Trzymam kciuki za schronisko!";
        comment.date -= DAY;
        shelter.comments.add(comment);
        Comment reply = new Comment();
        reply.id = id();
        reply.userId = anna.id;
        reply.body = "Dziękujemy za wsparcie!";
        comment.replies.add(reply);
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.userId = anna.id;
        withdrawal.title = "Wypłata na karmę";
        withdrawal.amounts.put(shelter.id, 60.0);
        withdrawal.date -= 120 * DAY;
        shelter.withdrawn = 60;
        withdrawals.add(withdrawal);
    }

    private User seedUser(String email, String forename, String surname, String phone, int verification) {
        User user = new User();
        user.id = id();
        user.email = email;
        user.password = "Haslo123!";
        user.forename = forename;
        user.surname = surname;
        user.phone = phone;
        user.verificationStatus = verification;
        user.bankNumber = verification > 0 ? "61 1090 1014 0000 0712 1981 2874" : null;
        users.put(user.id, user);
        return user;
    }

    private Chip seedChip(User organizer, String category, boolean promoted, String subject, String text, int target, double minimum) {
        Chip chip = new Chip();
        chip.id = id();
        chip.organizerId = organizer.id;
        chip.category = category;
        chip.promoted = promoted;
        chip.subject = subject;
        chip.shortContent = text;
        chip.content = "<p>" + text + "</p>";
        chip.url = subject.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + chip.id;
        chip.targetSum = target;
        chip.nuclearSum = minimum;
        chip.created -= 10 * DAY;
        chips.put(chip.id, chip);
        return chip;
    }

    private void seedPayment(Chip chip, User payer, double amount, String awardId, long ago) {
        Payment payment = new Payment();
        payment.id = id();
        payment.chipId = chip.id;
        payment.userId = payer == null ? null : payer.id;
        payment.fullname = payer == null ? "Jan Darczyńca" : payer.fullname();
        payment.email = payer == null ? "jan@example.com" : payer.email;
        payment.anonymous = payer == null;
        payment.amount = amount;
        payment.awardId = awardId;
        payment.address = awardId == null ? null : "ul. Lipowa 3, 30-001 Kraków";
        payment.status = "completed";
        payment.date -= ago;
        payments.add(payment);
    }

    // endregion
}
