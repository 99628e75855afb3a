/*
 * Holds payment methods built from tokens, sorted by a given comparator, and hides any whose
 * tokens are in a mutable hidden set. updateMethods rebuilds the whole list: it picks the selected
 * token with the selector and maps each token through MethodItemMapper. hideMethods and
 * showAllMethods change only the hidden set. Every change ends with notifyItemsChanged so that
 * observing adapters refresh. getItems applies the hidden filter on each call.
 */
package com.payu.android.sdk.internal;

import com.google.common.collect.Sets;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class FilteredItemStore extends ItemStore2 {

    public final ItemStore paymentStore;

    public final ActiveCheckVisitor settings;

    public final Comparator<? super PaymentMethod> comparator;

    /**
     * This set filters only what getItems returns. The stored items stay in place, so
     * showAllMethods brings them back without a rebuild.
     */
    public Set<Token> hiddenMethods = Sets.newHashSet();

    public Optional<Token> selectedMethod = Optional.absent();

    public PaymentMethodSelector selector;

    public FilteredItemStore(ItemStore paymentStore, ActiveCheckVisitor settings,
                             Comparator<? super PaymentMethod> comparator,
                             PaymentMethodSelector selector) {
        this.paymentStore = paymentStore;
        this.settings = settings;
        this.comparator = comparator;
        this.selector = selector;
    }

    public final void hideMethods(List<Token> tokens) {
        // Because this is a set, tokens that are already hidden are not added twice.
        hiddenMethods.addAll(tokens);
        notifyItemsChanged();
    }

    public final void showAllMethods() {
        hiddenMethods.clear();
        notifyItemsChanged();
    }

    public final void updateMethods(List<Token> update, List<Token> hidden) {
        // The previous choice is discarded, so the selector picks the selected token from update
        // on every call.
        selectedMethod = Optional.absent();

        // The old items are removed before the new ones are added. Observers hear of it only
        // through the notify call at the end.
        clear();
        FluentList<Token> methods = FluentList.from(update);

        if (!selectedMethod.isPresent()) {
            selectedMethod = selector.select(update);
        }

        // The hidden list only sets a flag on each item. It is not added to hiddenMethods, so
        // those items still appear in getItems.
        MethodItemMapper mapper = new MethodItemMapper(paymentStore, selectedMethod, settings,
                hidden);

        List<PaymentMethod> itemList = methods
                .transform(mapper)
                .toSortedList(comparator)
                ;

        addItems(itemList);
        notifyItemsChanged();
    }

    @Override
    public final List<PaymentMethod> getItems() {

        // The filter runs on a fresh copy on each call, so the result reflects the hidden set at
        // that moment.
        FluentList<PaymentMethod> filtered = FluentList.from(super.getItems())
                .filter(new Predicate<PaymentMethod>() {
                    @Override
                    public boolean apply(PaymentMethod input) {
                        return !hiddenMethods.contains(input.token);
                    }
                });

        return filtered.toList();
    }

    @Override
    public final boolean isEmpty2() {
        return getItems().isEmpty();
    }

    public static final class MethodItemMapper implements Mapper<Token, PaymentMethod> {

        public final ItemStore verifier;

        public Optional<Token> selected;

        public final ActiveCheckVisitor settings;

        public List<Token> hiddenList;

        public MethodItemMapper(ItemStore verifier, Optional<Token> selected,
                                ActiveCheckVisitor settings, List<Token> hiddenList) {
            this.verifier = verifier;
            this.selected = selected;
            this.settings = settings;
            this.hiddenList = hiddenList;
        }

        @Override
        public final PaymentMethod apply(Token input) {
            // The selected flag is true only for the token equal to the present selection, and
            // with no selection it is false for every token. The two visitor calls compute the
            // remaining flags for each token.
            return new PaymentMethod(input,
                    this.selected.isPresent() && input.equals(this.selected.get()),
                    input.accept(verifier), hiddenList.contains(input), input.accept(settings)
            );
        }
    }
}
