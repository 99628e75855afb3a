/*
 * Keeps the signed-in user's profile and flags in Hawk storage: saveUserData writes them, the
 * getters read them back with defaults, and flush deletes the session keys. The key names are
 * plain strings that TokenManager also uses.
 */
package pl.dormevia.util;

import com.orhanobut.hawk.Hawk;

import pl.dormevia.core.base.data.DataManager;
import pl.dormevia.core.data.model.user.UserData;

public enum HawkManager implements DataManager {
    INSTANCE;

    // The six-digit PIN is stored per user, keyed by the saved e-mail.
    public String getPinKey() {
        // Builds the key from the prefix and the saved e-mail. If no EMAIL_ID is stored, the text
        // null is appended, and an absent entry returns null.
        return Hawk.get(new StringBuilder("ENCRYPTED_PIN_SIX").append((String) Hawk.get("EMAIL_ID", null)).toString(), null);
    }

    public boolean isBlocked2() {
        return Hawk.get("IS_BLOCKED_KEY", Boolean.FALSE).booleanValue();
    }

    public void saveUserData(UserData userData) {
        Hawk.put("USER_ID", userData.getId());
        Hawk.put("EMAIL_ID", userData.getEmail());
        Hawk.put("FORENAME", userData.getForename());
        Hawk.put("SURNAME", userData.getSurname());
        Hawk.put("FULLNAME", userData.getFullname());
        Hawk.put("PHONE", userData.getPhone());
        Hawk.put("COMPANY_NAME", userData.getCompanyname());
        Hawk.put("AVATAR_URL", userData.getAvatarUrl());
        boolean z = false;
        // The user counts as blocked only when a status object exists and reports blocked; a
        // missing status counts as not blocked.
        if (!(userData.getUsersStatus() == null || !userData.getUsersStatus().isBlocked())) {
            z = true;
        }
        Hawk.put("IS_BLOCKED_KEY", Boolean.valueOf(z));
        // A missing next-update date is stored as null; otherwise its milliseconds value is saved.
        Hawk.put("NEXT_PASSWORD_UPDATE", userData.getNextPasswordUpdate() == null ? null : userData.getNextPasswordUpdate().getMillis());
    }

    @Override
    public void flush() {
        // The PIN key must be built here, before EMAIL_ID is deleted below, or it would no longer
        // name this user's PIN entry.
        String pinKey = "ENCRYPTED_PIN_SIX" + Hawk.get("EMAIL_ID", null);
        Hawk.delete("TOKEN");
        Hawk.delete("FCM_TOKEN");
        Hawk.delete("USER_ID");
        Hawk.delete("FULLNAME");
        Hawk.delete("FORENAME");
        Hawk.delete("SURNAME");
        Hawk.delete("NEXT_PASSWORD_UPDATE");
        Hawk.delete("AVATAR_URL");
        Hawk.delete("EMAIL_ID");
        Hawk.delete("PHONE");
        Hawk.delete("IS_BLOCKED_KEY");
        Hawk.delete("PAYU_TOKEN");
        Hawk.delete(pinKey);
        Hawk.delete("ENCRYPTED_PIN");
        Hawk.delete("COMPANY_NAME");
        Hawk.delete("SHOULD_AUTHORIZE_FINGERPRINT");
        Hawk.delete("PUSH_NOTIFICATIONS_ENABLED");
        Hawk.delete("TEMPORARILY_LEAVING_APP");
        Hawk.delete("TIME_REQUESTED_VIDEO");
        Hawk.delete("USER_PARTICIPANT_ID");
    }

    @Override
    public boolean isAnalyticsAllowed() {
        // Analytics count as allowed until set otherwise, and flush leaves this key in place.
        return Hawk.get("IS_ANALYTICS_ALLOWED", Boolean.TRUE).booleanValue();
    }

    @Override
    public void setAnalyticsAllowed(boolean allowed) {
        Hawk.put("IS_ANALYTICS_ALLOWED", Boolean.valueOf(allowed));
    }
}
