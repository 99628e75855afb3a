/*
 * Implements SharedPreferences over a plain map that lives only as long as the object. Reads go
 * straight to the map through valueOrDefault. Writes are staged in an InMemoryEditor and copied
 * into the outer map when commit or apply runs. Change listeners are accepted and ignored, and
 * string sets are not supported.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class InMemorySharedPreferences implements SharedPreferences {
    public Map<String, Object> values = MapFactory.newMap();

    @Override
    public final boolean contains(String str) {
        return this.values.containsKey(str);
    }

    @Override
    public final Editor edit() {
        return new InMemoryEditor();
    }

    @Override
    public final Map<String, ?> getAll() {
        // Returns a new map, so callers cannot change the stored entries through it.
        return new HashMap(this.values);
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // The cast fails with ClassCastException when the key holds another type. For example, a
        // value stored with putInt and read with getLong fails here.
        return ((Boolean) valueOrDefault(str, Boolean.valueOf(z))).booleanValue();
    }

    @Override
    public final float getFloat(String str, float f) {
        return ((Float) valueOrDefault(str, Float.valueOf(f))).floatValue();
    }

    @Override
    public final int getInt(String str, int i) {
        return ((Integer) valueOrDefault(str, Integer.valueOf(i))).intValue();
    }

    @Override
    public final long getLong(String str, long j) {
        return ((Long) valueOrDefault(str, Long.valueOf(j))).longValue();
    }

    @Override
    public final String getString(String str, String defaultValue) {
        return (String) valueOrDefault(str, defaultValue);
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    /**
     * A key that is missing or maps to null yields the default.
     */
    private Object valueOrDefault(String str, Object defaultValue) {
        Object value = this.values.get(str);
        return value != null ? value : defaultValue;
    }

    /**
     * Static accessor the editor uses to reach the outer map.
     */
    public static Map getValues(InMemorySharedPreferences inMemorySharedPreferences) {
        return inMemorySharedPreferences.values;
    }

    /**
     * Inner class, so each editor writes to the store that created it. It keeps its puts, removals
     * and clear flag until commit runs.
     */
    public final class InMemoryEditor implements Editor {
        public Map<String, Object> changes;
        public Set<String> removals;
        public boolean clearRequested;

        private InMemoryEditor() {
            this.changes = new HashMap();
            this.removals = new HashSet();
            this.clearRequested = false;
        }

        @Override
        public final Editor putBoolean(String str, boolean z) {
            this.changes.put(str, Boolean.valueOf(z));
            // A put after a remove of the same key in one editor cancels that removal.
            this.removals.remove(str);
            return this;
        }

        @Override
        public final Editor putFloat(String str, float f) {
            this.changes.put(str, Float.valueOf(f));
            this.removals.remove(str);
            return this;
        }

        @Override
        public final Editor putInt(String str, int i) {
            this.changes.put(str, Integer.valueOf(i));
            this.removals.remove(str);
            return this;
        }

        @Override
        public final Editor putLong(String str, long j) {
            this.changes.put(str, Long.valueOf(j));
            this.removals.remove(str);
            return this;
        }

        @Override
        public final Editor putString(String str, String value) {
            this.changes.put(str, value);
            this.removals.remove(str);
            return this;
        }

        @Override
        public final Editor putStringSet(String str, Set<String> set) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final Editor remove(String str) {
            this.removals.add(str);
            return this;
        }

        @Override
        public final Editor clear() {
            // Only a flag is set here; the map itself is cleared when commit runs.
            this.clearRequested = true;
            return this;
        }

        @Override
        public final boolean commit() {
            // With a clear requested, the removals are skipped because the whole map is emptied.
            if (this.clearRequested) {
                InMemorySharedPreferences.getValues(InMemorySharedPreferences.this).clear();
            } else {
                for (String str : this.changes.keySet()) {
                    InMemorySharedPreferences.getValues(InMemorySharedPreferences.this).put(str, this.changes.get(str));
                }
                for (String key : this.removals) {
                    InMemorySharedPreferences.getValues(InMemorySharedPreferences.this).remove(key);
                }
            }
            // This loop writes every staged put last, so puts survive a clear in the same editor.
            // For example, clear().putInt("a", 1).commit() leaves only a = 1.
            for (String key : this.changes.keySet()) {
                InMemorySharedPreferences.getValues(InMemorySharedPreferences.this).put(key, this.changes.get(key));
            }
            // The editor is not reset, so committing it again writes the same changes again.
            return true;
        }

        @Override
        public final void apply() {
            // Runs synchronously, the same as commit.
            commit();
        }
    }
}
