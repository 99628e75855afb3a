/*
 * Serves a mock payment-methods API from local data. The caller's Authorization header is matched
 * against tokens in MockTokenStore to tell a PayU user, a merchant user or neither. That result
 * decides which stored cards, mock bank accounts and banks are returned, and where an assigned
 * card is moved. Cards live in CardRepository, while banks and accounts are fixed lists whose logo
 * URLs are built by the environment client.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.CardAssignment;
import retrofit.http.Body;

import java.util.Collections;
import java.util.List;

public final class CardService implements CardServiceApi {

    public CardRepository cardRepository;
    public MockTokenStore tokenStore;
    public RequestContext requestContext;
    public EnvironmentRestClient urlBuilder;

    public CardService(CardRepository cardRepository, MockTokenStore tokenStore,
                       RequestContext commonRequestOptions, EnvironmentRestClient urlBuilder) {
        this.cardRepository = cardRepository;
        this.tokenStore = tokenStore;
        this.requestContext = commonRequestOptions;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public final PaymentMethodsResponse getAllMethods() {
        final MockTokenStore.TokenOwner userType = tokenStore.getUserType(getAuthorizationHeader());
        if (MockTokenStore.TokenOwner.PAYU_USER.equals(userType)) {
            // PayU users see cards at the USER location plus two fixed accounts, one inactive and
            // one active. Cards still at the PAYU location are returned to neither user type.
            final List<Card> userCards = cardRepository.getCardsByLocation(CardWithLocation.Owner.USER);
            final List<BankAccount> bankAccounts =
                    ListUtils
                            .asList(new MockBankAccount(PaymentMethodStatus.INACTIVE, "1234...5678", logoUrl("pex_mbank_off.png")),
                                    new MockBankAccount(PaymentMethodStatus.ACTIVE, "5678...1234", logoUrl("pex_mbank.png")));
            final List<Pbl> banks = loadBanks();
            return new PaymentMethodsResponse(userCards, bankAccounts, banks);
        } else if (MockTokenStore.TokenOwner.MERCHANT_USER.equals(userType)) {
            final List<Card> merchantCards = cardRepository.getCardsByLocation(CardWithLocation.Owner.MERCHANT);
            final List<BankAccount> merchantBankAccounts = Collections.emptyList();
            final List<Pbl> banks = loadBanks();
            return new PaymentMethodsResponse(merchantCards, merchantBankAccounts, banks);
        }
        // A header that matches neither stored token, including a missing header, ends here with
        // an ApiError carrying code 10.
        throw ApiError.ofMessage("{\"error\":{\"message\":\"Unauthorized (Use OAuth to authorize)\",\"code\":10,\"details\":null}}");
    }

    /**
     * A selected assignment goes to USER for a PayU user and to MERCHANT for every other user
     * type, NONE included. An unselected one goes back to PAYU. The card is found by
     * oneTimeCardToken as a substring of its name and renamed to cardName.
     */
    @Override
    public final Card assignCard(@Body CardAssignment assignment) {
        final MockTokenStore.TokenOwner userType = tokenStore.getUserType(getAuthorizationHeader());
        if (assignment.selected) {
            if (MockTokenStore.TokenOwner.PAYU_USER.equals(userType)) {
                return cardRepository.assignCardLocation(assignment.oneTimeCardToken, CardWithLocation.Owner.USER, assignment.cardName).get();
            }
            return cardRepository.assignCardLocation(assignment.oneTimeCardToken, CardWithLocation.Owner.MERCHANT, assignment.cardName).get();
        }
        return cardRepository.assignCardLocation(assignment.oneTimeCardToken, CardWithLocation.Owner.PAYU, assignment.cardName).get();
    }

    /**
     * Removes the first card whose name contains the merchant token and saves the list. The
     * response is an empty 200 whether or not a card matched.
     */
    @Override
    public final HttpResponse deleteCard(@Body MerchantTokenRequest deleteTokenRequest) {
        final String tokenId = deleteTokenRequest.merchantToken;
        final List<CardWithLocation> cards = cardRepository.loadCards();
        CollectionUtils.findFirst(cards, new CardRepository.CardIdMatcher(tokenId)).map(new Mapper<CardWithLocation, Card>() {
            @Override
            public final Card apply(CardWithLocation found) {
                cards.remove(found);
                cardRepository.saveCards(cards);
                return found.card;
            }
        });
        return new HttpResponse("", 200, "", Collections.emptyList(), new ResponseBody2(""));
    }

    /**
     * Three active banks and one inactive bank, rebuilt on each call.
     */
    private List<Pbl> loadBanks() {
        final Pbl testBank1 = new Pbl("me", logoUrl("pbl_me.png"), "Meritum Bank", PaymentMethodStatus.ACTIVE);
        final Pbl testBank2 = new Pbl("g", logoUrl("pbl_g.png"), "ING", PaymentMethodStatus.ACTIVE);
        final Pbl testBank3 = new Pbl("m", logoUrl("pbl_m.png"), "mBank", PaymentMethodStatus.ACTIVE);
        final Pbl offBank = new Pbl("po", logoUrl("pbl_p_off.png"), "iPKO", PaymentMethodStatus.INACTIVE);
        return ListUtils.asList(testBank1, testBank2, testBank3, offBank);
    }

    private String logoUrl(String fileName) {
        return new StringBuilder(urlBuilder.encode("/images/mobile/logos/")).append(fileName).toString();
    }

    /**
     * The interceptor runs first so it can fill the request headers before "Authorization" is
     * read. Without an interceptor, the header is read as it stands.
     */
    private String getAuthorizationHeader() {
        final RequestContext context = this.requestContext;
        final HeaderInterceptor interceptor = context.options.interceptor;
        if (interceptor != null) {
            interceptor.intercept(context.request);
        }
        return context.request.headers.get("Authorization");
    }

}
