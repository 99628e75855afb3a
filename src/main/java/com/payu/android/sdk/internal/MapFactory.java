/*
 * Creates new empty maps: a HashMap, or an EnumMap for an enum key type, which iterates in
 * declaration order.
 */
package com.payu.android.sdk.internal;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class MapFactory {
    private MapFactory() {
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }

    public static <K extends Enum<K>, V> Map<K, V> newEnumMap(Class<K> keyType) {
        return new EnumMap<>(keyType);
    }
}
