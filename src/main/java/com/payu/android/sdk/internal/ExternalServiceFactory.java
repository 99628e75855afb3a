/*
 * Builds an ExternalService implementation by reflection through its one-argument Context
 * constructor, after checking that it fits the expected type. Every failure, from a wrong type to
 * an exception inside the constructor, is rethrown as the unchecked ServiceInstantiationException,
 * whose message starts with the class name.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.payment.service.ExternalService;

import java.lang.reflect.InvocationTargetException;

public final class ExternalServiceFactory {

    public static <T extends ExternalService> T createService(Context context, Class<? extends ExternalService> serviceClass, Class<T> expectedType) {
        // Passes when expectedType is serviceClass itself or one of its superclasses or
        // interfaces.
        if (expectedType.isAssignableFrom(serviceClass)) {
            try {
                // getDeclaredConstructor finds a constructor taking exactly one Context, whatever
                // its visibility. A non-public one is found, but newInstance then throws
                // IllegalAccessException. The cast to T rests on the assignability check above.
                return (T) serviceClass.getDeclaredConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
            } catch (NoSuchMethodException e) {
                throw new ServiceInstantiationException(serviceClass, "Constructor with context parameter is mandatory", e);
            } catch (InvocationTargetException e) {
                throw new ServiceInstantiationException(serviceClass, "Exception was thrown in constructor", e);
            } catch (InstantiationException e) {
                throw new ServiceInstantiationException(serviceClass, "Cannot be abstract", e);
            } catch (IllegalAccessException e) {
                throw new ServiceInstantiationException(serviceClass, "Constructor with context parameter has to be public", e);
            }
        } else {
            throw new ServiceInstantiationException(serviceClass, "should extend TokenProviderService");
        }
    }

    public static final class ServiceInstantiationException extends RuntimeException {
        public ServiceInstantiationException(Class<? extends ExternalService> serviceClass, String message, Throwable cause) {
            // Joins the canonical class name and the text with a space through TextJoiner with
            // skipNulls; getCanonicalName is null for anonymous and local classes.
            super(TextJoiner.on(' ').skipNulls().join(serviceClass.getCanonicalName(), message), cause);
        }

        public ServiceInstantiationException(Class<? extends ExternalService> serviceClass, String message) {
            // Delegates with a null cause.
            this(serviceClass, message, null);
        }
    }
}
