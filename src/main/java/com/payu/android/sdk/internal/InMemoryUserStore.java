/*
 * Keeps OAuth tokens per user type in a map held by a State object, in memory only. Stores built
 * on the same State, such as the one from SingletonHolder, share their tokens. contains is true
 * only when load finds a non-null token.
 */
package com.payu.android.sdk.internal;

import java.util.Map;

public final class InMemoryUserStore implements ResultStore {
    public final State state;

    public static final class State {
        public Map<UserType, OAuthToken> users = MapFactory.newEnumMap(UserType.class);

        public static final class SingletonHolder {
            public static final State INSTANCE = new State();

            public static State getInstance() {
                return INSTANCE;
            }
        }
    }

    public InMemoryUserStore(State state) {
        this.state = state;
    }

    @Override
    public final Optional<OAuthToken> load(UserType userType) {
        return Optional.fromNullable(this.state.users.get(userType));
    }

    @Override
    public final boolean contains(UserType userType) {
        return load(userType).isPresent();
    }

    @Override
    public final void remove(UserType userType) {
        this.state.users.remove(userType);
    }

    @Override
    public final void save(UserType userType, OAuthToken oAuthToken) {
        this.state.users.put(userType, oAuthToken);
    }
}
