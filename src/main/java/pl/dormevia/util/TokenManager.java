/*
 * Reads and clears the bearer token and basic session keys in the Hawk storage that HawkManager
 * also uses.
 */
package pl.dormevia.util;

import com.orhanobut.hawk.Hawk;

public enum TokenManager {
    INSTANCE;

    public void clearSession() {
        Hawk.put("TOKEN", null);
        Hawk.put("USER_ID", null);
        Hawk.put("EMAIL_ID", null);
        Hawk.put("FULLNAME", null);
        Hawk.put("IS_BLOCKED_KEY", Boolean.FALSE);
    }

    public String getAuthHeader() {
        // If no token is stored, the header ends in the text null.
        return new StringBuilder("Bearer ").append(getToken()).toString();
    }

    public synchronized String getToken() {
        return Hawk.get("TOKEN", null);
    }

    public boolean hasToken() {
        return ((String) Hawk.get("TOKEN", null)) != null;
    }
}
