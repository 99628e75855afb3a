/*
 * Lists the pbl entries of each fetched payment-methods event and lets the user pick one.
 * reloadPaymentMethods sends a RetrievePaymentMethodsRequest and starts the refresh indicator; the
 * fetched and failed handlers then fill the SimpleItemStore or show the error view, and stop the
 * indicator. Bus handlers are live only between onPauseView, which registers and reloads, and
 * onResumeView, which unregisters. A click on an enabled item runs StoreSelectionTask, which adds
 * the chosen merchant token to the CardIdSource ids before the base SyncTokensTask work runs.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.payu.android.sdk.internal.rest.request.payment.method.RetrievePaymentMethodsRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public final class SimplePaymentMethodsView extends AuthenticatedScreenView implements AdapterView.OnItemClickListener,
        RefreshLayout.Listener {
    public final PaymentEventBus eventBus;
    public final SelectedMethodStore executor;
    public final Picasso imageLoader;
    public final EnvironmentRestClient resourceLoader;
    public final PaymentStore store;
    public final Translation translation = TranslationFactory.getInstance();
    public final PaymentCache cache;
    /**
     * Holds the ids of picked items; the inner task reaches it through getStore.
     */
    public final CardIdSource selectedStore;
    public SimpleItemStore selection;
    public ListViewScrollChecker scrollHelper;
    public PaymentMethodAdapter adapter;
    public ListView listView;

    public SimplePaymentMethodsView(Context context,
                                    PaymentEventBus eventBus,
                                    Picasso imageLoader,
                                    PaymentStore store,
                                    PaymentCache cache,
                                    EnvironmentRestClient resourceLoader,
                                    SelectedMethodStore executor,
                                    CardIdSource selectedEntrypoints,
                                    SessionManager sessionManager) {
        super(context, eventBus, sessionManager);
        this.eventBus = eventBus;
        this.imageLoader = imageLoader;
        this.resourceLoader = resourceLoader;
        this.store = store;
        this.executor = executor;
        this.cache = cache;
        this.selectedStore = selectedEntrypoints;
    }

    public static CardIdSource getStore(SimplePaymentMethodsView view) {
        return view.selectedStore;
    }

    private void reloadPaymentMethods() {
        // The list is shown and the error view hidden before the request, so a reload after a
        // failure restores the content.
        listView.setVisibility(View.VISIBLE);

        getErrorView().setVisibility(View.GONE);

        setRefreshing(true);

        PaymentEntrypointService.send(getContext(), new RetrievePaymentMethodsRequest());
    }

    @Override
    public final void onCreateView() {
        super.onCreateView();

        selection = new SimpleItemStore();
        adapter = new PaymentMethodAdapter(getContext(),
                imageLoader,
                resourceLoader,
                cache,
                new ViewFactory());
        listView = new ListView(getContext());
        listView.setDividerHeight(0);
        listView.setFooterDividersEnabled(false);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        scrollHelper = new ListViewScrollChecker(listView);

        Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        listView.setLayoutAnimation(new LayoutAnimationController(animation, 0.5f));

        // The adapter reads its items from selection, which stays empty until the first fetched
        // event.
        adapter.setDataSource(selection);
        container.addView(listView);
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodsFetchedEvent event) {
        List<Pbl> bankTransfers = event.pbls;
        // Only the event's pbls are shown; the other payment methods in the event are ignored by
        // this screen.
        selection.setItems(ListFactory.newList(bankTransfers));

        setRefreshing(false);
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodsFetchFailedEvent event) {
        // Hides the list so only the error view is visible.
        listView.setVisibility(View.GONE);

        getErrorView().setVisibility(View.VISIBLE);

        setRefreshing(false);
    }

    @Override
    public final void onResumeView() {
        eventBus.unregister(this);
    }

    @Override
    public final void onPauseView() {
        eventBus.register(this, false, 0);

        // Old items are cleared before refetching, so the list stays empty until the fetched event
        // arrives.
        selection.setItems(Collections.emptyList());
        reloadPaymentMethods();
    }

    @Override
    public final void loadContent() {
        reloadPaymentMethods();
    }

    @Override
    public final boolean canRefresh() {
        // Returns scrollHelper's isNotAtTop result directly.
        return scrollHelper.isNotAtTop();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        PaymentMethod item = adapter.getItemAt(position);

        // Disabled items only show a long toast; enabled ones start the task with the merchant
        // token and the current items, using the injected store.
        if (item.enabled) {
            new SelectionSession();
            new StoreSelectionTask(item.token.getMerchantToken(),
                    selection.getItems(),
                    executor,
                    eventBus,
                    new MethodSelector(new PreferenceStorage(getContext().getSharedPreferences("payu_sdk_preferences",
                            Context.MODE_PRIVATE), new JsonConverter()), store),
                    store,
                    new SelectionCallback()).execute();
        } else {
            Toast.makeText(getContext(), translation.translate(TranslationKey.PAYMENT_METHOD_INACTIVE),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Subclass that records the chosen id in the CardIdSource before running SyncTokensTask's own
     * work.
     */
    public final class StoreSelectionTask extends SyncTokensTask {

        public StoreSelectionTask(String selectedMethodId, List<PaymentMethod> paymentMethods,
                                  SelectedMethodStore executor,
                                  PaymentEventBus eventBus,
                                  MethodSelector cardManager,
                                  PaymentStore requestFactory,
                                  Object resources) {
            super(selectedMethodId, paymentMethods, executor, eventBus, cardManager, requestFactory, resources);
        }

        @Override
        public final Void doInBackground(Void... params) {
            CardIdSource store = getStore(SimplePaymentMethodsView.this);

            String itemId = this.key;
            List<String> ids = store.getIds();

            // The id is added only if absent, and saveIds runs only when the list changed: for ids
            // [a] and key b the saved list is [a, b], while for key a nothing is written. The list
            // from getIds is changed in place, so it must be mutable.
            if (!ids.contains(itemId)) {
                ids.add(itemId);
                store.saveIds(ids);
            }

            // The base task's result is returned unchanged.
            return super.doInBackground(params);
        }
    }
}
