/*
 * Keeps the subscriptions in one list sorted by descending priority, built by reflection when an
 * object registers, and delivers each posted event to the matching subscriptions in that order.
 * The list and the sticky map are guarded by the instance's monitor, but matching subscriptions
 * are copied out first and invoked outside the lock, so a handler may register, unregister or post
 * without deadlocking. Main-thread handlers reached from another thread are queued on the main
 * Looper; all other calls run synchronously, and an exception from a handler propagates to the
 * poster and skips the remaining subscribers.
 */
package com.payu.android.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's event bus. A subscriber receives an event through each public one-argument method
 * named onPaymentProcessEvent (called on the posting thread) or onPaymentProcessEventMainThread
 * (called on the main thread) whose parameter type the event is an instance of. Subscribers of
 * higher priority are called first; sticky events are kept and handed to sticky registrations.
 * Where it is used as an EventBus, it posts the events as they are.
 */
public class EventBus2 extends EventBus implements EventDispatcher, PaymentEventBus {
    /**
     * Prefix of both handler names; with MAIN_THREAD appended it gives
     * onPaymentProcessEventMainThread.
     */
    public static final String METHOD_NAME = "onPaymentProcessEvent";
    private static final String MAIN_THREAD = "MainThread";

    /**
     * Sorted by descending priority; equal priorities stay in registration order.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * One event per exact class. A LinkedHashMap keeps the classes in first-stored order, so a
     * sticky replay follows that order even after an entry is replaced.
     */
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();
    /**
     * Bound to the main Looper, so runnables posted here run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventBus2() {
        super();
    }

    /**
     * Adds one subscription per qualifying method. No duplicate check is made, so registering the
     * same object twice makes it receive each event twice.
     */
    public void register(Object subscriber, boolean sticky, int priority) {
        List<Subscription> added = new ArrayList<>();
        synchronized (this) {
            // getMethods returns only public methods, inherited ones included.
            for (Method method : subscriber.getClass().getMethods()) {
                boolean mainThread = method.getName().equals(METHOD_NAME + MAIN_THREAD);
                if ((mainThread || method.getName().equals(METHOD_NAME)) && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    Subscription subscription = new Subscription(subscriber, method, mainThread, priority);
                    int index = 0;
                    // The new subscription goes after every existing one of equal or higher
                    // priority. Example: priorities [5, 5, 1] plus a new 5 gives index 2, so the
                    // result is [5, 5, 5, 1].
                    while (index < subscriptions.size() && subscriptions.get(index).priority >= priority) {
                        index++;
                    }
                    subscriptions.add(index, subscription);
                    // Remembered so that a sticky replay reaches only this registration's methods.
                    added.add(subscription);
                }
            }
        }
        // Sticky events are replayed only to this object's new subscriptions, one event at a time,
        // each to all of them in priority order.
        if (sticky) {
            List<Object> events;
            synchronized (this) {
                // Copied under the lock; delivery then runs outside it, like in post.
                events = new ArrayList<>(stickyEvents.values());
            }
            for (Object event : events) {
                for (Subscription subscription : added) {
                    if (subscription.accepts(event)) {
                        deliver(subscription, event);
                    }
                }
            }
        }
    }

    /**
     * Matches by identity and removes every method of the object. Walking backwards keeps the
     * indices not yet visited valid after a removal.
     */
    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.remove(i);
            }
        }
    }

    /**
     * Identity comparison: an equal but distinct object does not count.
     */
    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean hasSubscriberForEvent(Class<?> eventClass) {
        for (Subscription subscription : subscriptions) {
            if (subscription.method.getParameterTypes()[0].isAssignableFrom(eventClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void post(Object event) {
        // Snapshot of the matching subscriptions. With none, the event is simply not delivered.
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.accepts(event)) {
                    targets.add(subscription);
                }
            }
        }
        for (Subscription subscription : targets) {
            deliver(subscription, event);
        }
    }

    /**
     * Replaces any sticky event of the same exact class, then delivers to the current subscribers.
     */
    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * Returns the removed event, or null if none of that class was stored.
     */
    public synchronized Object removeStickyEvent(Class<?> eventClass) {
        return stickyEvents.remove(eventClass);
    }

    public void dispatch(Object event) {
        post(event);
    }

    public void postError(Object errorEvent) {
        post(errorEvent);
    }

    @Override
    public void subscribe(Object subscriber, boolean sticky, int priority) {
        register(subscriber, sticky, priority);
    }

    @Override
    public void unsubscribe(Object subscriber) {
        unregister(subscriber);
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, so such threads also queue. A queued
     * call's exception surfaces on the main thread, not in the poster.
     */
    private void deliver(final Subscription subscription, final Object event) {
        if (subscription.mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    subscription.invoke(event);
                }
            });
        } else {
            subscription.invoke(event);
        }
    }

    /**
     * One handler method bound to its subscriber, with the thread mode and priority it was
     * registered under.
     */
    static final class Subscription {
        final Object subscriber;
        final Method method;
        final boolean mainThread;
        final int priority;

        Subscription(Object subscriber, Method method, boolean mainThread, int priority) {
            this.subscriber = subscriber;
            this.method = method;
            this.mainThread = mainThread;
            this.priority = priority;
            // Lets invoke call the method even where its declaring class is not public.
            method.setAccessible(true);
        }

        boolean accepts(Object event) {
            // isInstance accepts subtypes of the parameter type and rejects null.
            return method.getParameterTypes()[0].isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // A handler's own runtime exception or error is rethrown unchanged; a checked
                // cause is wrapped in IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
