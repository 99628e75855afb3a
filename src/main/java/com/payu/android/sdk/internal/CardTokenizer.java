/*
 * Mock card tokenization: parses the posted JSON card data, gives the card a random UUID id and
 * masks its number. It derives a merchant token from the detected card type's path and appends the
 * card to CardRepository at the PAYU location. The result carries the id and masked number with a
 * SUCCESS status, and CardService later uses that id to assign or delete the card.
 */
package com.payu.android.sdk.internal;

import retrofit.http.Field;

import java.util.ArrayList;
import java.util.UUID;

public final class CardTokenizer implements CardTokenizationApi {

    public CardRepository cardRepository;
    public CardTypeResolver endpointResolver;
    public JsonConverter jsonCodec;
    public EnvironmentRestClient pathEncoder;

    public CardTokenizer(CardRepository cardRepository,
                         CardTypeResolver endpointResolver,
                         JsonConverter jsonCodec,
                         EnvironmentRestClient pathEncoder) {
        this.cardRepository = cardRepository;
        this.endpointResolver = endpointResolver;
        this.jsonCodec = jsonCodec;
        this.pathEncoder = pathEncoder;
    }

    @Override
    public final CardRegistrationResult tokenize(@Field("data") String data) {
        final TokenCreateRequest.CardData cardData = jsonCodec.fromJson(data, TokenCreateRequest.class).data.cardData;
        final String cardId = UUID.randomUUID().toString();
        final String maskedCardNumber = buildMaskedCardNumber(cardData.number);
        final String merchantToken = resolveEndpoint(cardData.number);
        Card newCard = buildCard(maskedCardNumber, cardId, merchantToken);
        Preconditions2.checkNotNull(newCard, "Card can't be null.");
        // Copying into a new ArrayList is needed because loadCards may return the immutable
        // Collections.emptyList(), and adding to that directly would throw.
        final ArrayList<CardWithLocation> cards = new ArrayList<>();
        cards.addAll(cardRepository.loadCards());
        // New cards start at PAYU, so getAllMethods lists them for neither user type until
        // assignCard moves them.
        cards.add(new CardWithLocation(newCard, CardWithLocation.Owner.PAYU));
        cardRepository.saveCards(cards);
        return buildResult(cardId, maskedCardNumber);
    }

    private CardRegistrationResult buildResult(String name, String cardNumberMasked) {
        CardRegistrationResult result = new CardRegistrationResult();
        result.info = new CardRegistrationResult.CardRegistrationInfo();
        result.info.cardNumberMasked = cardNumberMasked;
        result.info.cardId = name;
        result.status = new ApiResponse.ApiResponseStatus();
        result.status.code = 0;
        result.status.status = StatusCode.SUCCESS;
        return result;
    }

    private Card buildCard(String maskedCardNumber, String cardId, String merchantToken) {
        final Card.CardBuilder builder = new Card.CardBuilder();
        builder.cardNumberMasked = maskedCardNumber;
        builder.name = cardId;
        builder.merchantToken = merchantToken;
        return new Card(cardId, builder.brandImageUrl, maskedCardNumber, merchantToken, null);
    }

    /**
     * Keeps the first six and last four characters and stars the rest. For example, a 16-character
     * number gives 6 digits, 6 stars and 4 digits. Assumes at least ten characters so both ends
     * and the star count fit.
     */
    private String buildMaskedCardNumber(String cardNumber) {
        final CardNumber card = new CardNumber(cardNumber);
        final int length = card.number.length();
        final String cardPrefix = card.number.substring(0, 6);
        final String cardSuffix = card.number.substring(length - 4, length);
        final String stars = StringUtils.repeat("*", length - 6 - 4);
        return cardPrefix + stars + cardSuffix;
    }

    private String resolveEndpoint(String cardNumber) {
        // The merchant token is the encoded path of the detected card type, so cards of the same
        // type share it.
        final CardType brand = endpointResolver.detect(cardNumber);
        return pathEncoder.encode(brand.getPath());
    }

}
