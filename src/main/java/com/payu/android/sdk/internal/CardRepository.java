/*
 * Persists the card list as one JSON array in SharedPreferences under a single key, each card
 * paired with its owner location. Reads parse the whole array and writes replace it, so a lookup,
 * change and save all work on one loaded list. CardIdMatcher finds a card by a substring of its
 * name, which is how callers address cards by id.
 */
package com.payu.android.sdk.internal;

import static com.payu.android.sdk.internal.FluentCollection.iterate;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardRepository {

    public static final String TAG = "iv";

    public SharedPreferences preferences;
    public JsonConverter jsonCodec;

    public CardRepository(SharedPreferences preferences, JsonConverter jsonCodec) {
        this.preferences = preferences;
        this.jsonCodec = jsonCodec;
    }

    /**
     * Reloads from preferences on every call and returns the cards whose location equals the given
     * one, unwrapped from their pairs. An empty or unreadable store gives an empty list.
     */
    public final List<Card> getCardsByLocation(final CardWithLocation.Owner location) {
        return iterate(loadCards())
                .filter(new Predicate<CardWithLocation>() {
                    @Override
                    public boolean apply(CardWithLocation input) {
                        return input.location.equals(location);
                    }
                })
                .map(new Mapper<CardWithLocation, Card>() {
                    @Override
                    public Card apply(CardWithLocation input) {
                        return input.card;
                    }
                }).toList();
    }

    /**
     * Finds the first stored card whose name contains cardId, moves it to the given location,
     * renames it and writes the whole list back. The save sits inside the mapper, so the store is
     * written only when the mapper runs on a found card.
     */
    public final Optional<Card> assignCardLocation(String cardId, final CardWithLocation.Owner location, final String name) {
        Preconditions2.checkNotNull(location, "CardLocation can't be null.");
        final List<CardWithLocation> cards = loadCards();
        Optional<CardWithLocation> cardWithLocation = CollectionUtils.findFirst(cards, new CardIdMatcher(cardId));
        return cardWithLocation.map(new Mapper<CardWithLocation, Card>() {
            @Override
            public final Card apply(CardWithLocation found) {
                found.location = location;
                Card card = found.card;
                card.name = name;

                saveCards(cards);
                return card;
            }

        });
    }

    /**
     * A missing key falls back to "[]", and malformed JSON falls back to Collections.emptyList(),
     * which cannot be added to. CardTokenizer therefore copies the result into an ArrayList before
     * appending.
     */
    public final List<CardWithLocation> loadCards() {
        try {
            final String serializedCards = preferences.getString(KEY_STORED_CARDS, "[]");
            Type cardListType = new TypeToken<ArrayList<CardWithLocation>>() {
            }.getType();
            return jsonCodec.fromJson(serializedCards, cardListType);
        } catch (JsonSyntaxException ignore) {
            return Collections.emptyList();
        }
    }

    public final void saveCards(List<CardWithLocation> cards) {
        final String serialized = jsonCodec.toJson(cards);
        // commit() stores the value before returning, so a following loadCards reads the new list.
        preferences.edit().putString(KEY_STORED_CARDS, serialized).commit();
    }

    private static final String KEY_STORED_CARDS = "key_stored_cards";

    /**
     * Matches stored cards whose name contains the given card id.
     */
    public static final class CardIdMatcher implements Predicate<CardWithLocation> {
        public String cardId;

        public CardIdMatcher(String cardId) {
            this.cardId = cardId;
        }

        @Override
        public final boolean apply(CardWithLocation item) {
            return item.card.name.contains(cardId);
        }
    }

}
