/*
 * Wraps one Gson instance. fromJson reads into a class or into a reflective Type, the latter for
 * generic targets such as lists, and toJson writes any object back to JSON.
 */
package com.payu.android.sdk.internal;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonConverter {
    public Gson gson = new Gson();

    public final <T> T fromJson(String str, Class<T> cls) {
        return this.gson.fromJson(str, cls);
    }

    public final <T> T fromJson(String str, Type type) {
        return this.gson.fromJson(str, type);
    }

    public final <T> String toJson(T t) {
        return this.gson.toJson(t);
    }
}
