/*
 * Shows the saved payment methods in a list, with add-card, bank-transfer and login buttons held
 * in a scroll view. When the data source is empty, that scroll view is docked under the list;
 * otherwise it is moved into the list footer. reloadPaymentMethods sends a
 * RetrievePaymentMethodsRequest, and the event-bus handlers then fill the FilteredItemStore or
 * show the error view. Swiped rows are hidden and queued in waitingForRemoval behind an undo bar;
 * the queue is dispatched when the view is hidden or resumed, cleared on undo, and kept in the
 * saved state. onCreateView must run before the other methods, since it builds every view and the
 * data source.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.payu.android.sdk.internal.rest.request.payment.method.RetrievePaymentMethodsRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.payu.android.sdk.payment.ui.PayuAccountLoginEvent;
import com.payu.android.sdk.payment.ui.PayuAccountLogoutEvent;
import com.payu.android.sdk.payment.ui.RemovePaymentMethodRequestEvent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SavedPaymentMethodsView extends AuthenticatedScreenView implements AdapterView.OnItemClickListener,
        UndoBarController.UndoListener, RefreshLayout.Listener {
    public final PaymentStore store;

    /**
     * Visitor applied to a row's token in isRemovable; its Boolean result is the second condition
     * for that row being removable.
     */
    public final InactiveCheckVisitor requestFactory;

    public final PaymentEventBus eventBus;

    public final Picasso imageLoader;
    public final Translation translation = TranslationFactory.getInstance();
    public final PaymentCache paymentCache;
    public final RemovalHandler removalHandler;
    public EnvironmentRestClient resourceLoader;
    public final SelectedMethodStore executor;
    public UndoBarController undoBar;
    public UndoBarController.Builder undoBarBuilder;
    public FilteredItemStore dataSource;
    public ListViewScrollChecker listHelper;
    public SavedCardsAdapter adapter;
    public ListView listView;
    public PaymentMethodItemView addBankButton;
    public ScrollView scrollView;
    public View emptyView;
    public PaymentMethodItemView loginButton;
    public FrameLayout footerContainer;
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post(new LoginRequestEvent());
        }
    };
    public View.OnClickListener addCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post(new AddCardRequestEvent());
        }
    };
    public View.OnClickListener addBankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post(new AddPaymentMethodRequestEvent(PaymentOrder2.PaymentMethodType.PBL));
        }
    };
    public ButtonStyle viewAdder;
    public final PaymentMethodSelector methodsLoader;

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onInvalidated() {
            updateEmptyState();
        }
    };

    /**
     * Tokens hidden from the list but not yet sent for removal. The list is saved under
     * "waiting_for_removal" and emptied after dispatch, after undo, and by the first fetch
     * following a finished removal.
     */
    public ArrayList<Token> waitingForRemoval = ListFactory.newList();

    /**
     * Set when a removal finishes, so the next fetched event clears the queue and unhides all
     * methods before it is reset.
     */
    public boolean removalPending = false;

    public SavedPaymentMethodsView(Context context,
                                   PaymentEventBus eventBus,
                                   Picasso imageLoader,
                                   PaymentStore store,
                                   PaymentCache paymentCache,
                                   InactiveCheckVisitor requestFactory,
                                   EnvironmentRestClient resourceLoader,
                                   SelectedMethodStore methodExecutor,
                                   SessionManager sessionManager,
                                   RemovalHandler removalHandler,
                                   MethodSelector cardManager) {
        super(context, eventBus, sessionManager);
        this.imageLoader = imageLoader;
        this.eventBus = eventBus;

        this.requestFactory = requestFactory;
        this.resourceLoader = resourceLoader;
        this.store = store;
        this.executor = methodExecutor;
        this.paymentCache = paymentCache;
        this.removalHandler = removalHandler;
        this.methodsLoader = new PaymentMethodSelector(methodExecutor, store, new ActiveCheckVisitor(), cardManager);
    }

    /**
     * Static bridges through which LayoutListener and PaymentMethodSelection reach this view's
     * adapter, footer update, removal queue and removability check.
     */
    public static SavedCardsAdapter getAdapter(SavedPaymentMethodsView view) {
        return view.adapter;
    }

    /**
     * Returns supportsRemoval() whatever view is passed.
     */
    public static boolean canRemoveItems(SavedPaymentMethodsView view) {
        return supportsRemoval();
    }

    public static void onLayoutChanged(SavedPaymentMethodsView view) {
        view.updateFooterView();
    }

    public static void addWaitingRemovalsTo(SavedPaymentMethodsView view, List<Token> items) {
        view.addWaitingRemovals(items);
    }

    /**
     * True only when the item at position is flagged removable and visiting its token with
     * requestFactory returns true; position must be a valid adapter index.
     */
    public static boolean isRemovable(SavedPaymentMethodsView view, int position) {
        return view.adapter.getItemAt(position).removable
                && view.adapter.getItemAt(position).token.accept(view.requestFactory).booleanValue();
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodRemovedEvent event) {
        // The flag makes the fetched handler reset the queue and hidden rows once the refetch
        // started here arrives.
        removalPending = true;

        reloadPaymentMethods();
    }

    private void clearPaymentMethods() {
        dataSource.updateMethods(Collections.emptyList(), Collections.emptyList());

        emptyView.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PayuAccountLoginEvent event) {
        Toast.makeText(getContext(), translation.translate(TranslationKey.CARDS_FETCHED_FROM_PAYU_ACCOUNT),
                Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PayuAccountLogoutEvent event) {
        // The login button follows isPayuUser before the data is touched; old methods are then
        // dropped and refetched.
        updateLoginButtonVisibility();

        clearPaymentMethods();

        reloadPaymentMethods();
    }

    private void updateLongClickListener() {
        // The long-click prompt is installed only when supportsRemoval is false; otherwise removal
        // goes through swiping and any long-click listener is cleared.
        if (!supportsRemoval()) {
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // PayU users are prompted only for rows that pass isRemovable; other users are
                    // prompted for any row. Returning false leaves the long click unconsumed.
                    if ((isPayuUser() && isRemovable(SavedPaymentMethodsView.this, position)) || !isPayuUser()) {
                        eventBus.post(new RemoveMethodPromptEvent(adapter.getItemAt(position)));

                        return true;
                    }

                    return false;
                }
            });
        } else {
            listView.setOnItemLongClickListener(null);
        }
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodsFetchedEvent event) {
        ArrayList methods = ListFactory.newList(event.paymentMethods);

        // Both the methods and the selected methods from the event replace the data source
        // contents.
        dataSource.updateMethods(methods, event.selectedMethods);

        // The bank-transfer button shows only when the event carries at least one pbl entry.
        setAddPblButtonVisible(!event.pbls.isEmpty());

        setRefreshing(false);

        // Once a removal has finished, the queue is dropped and all hidden methods are shown again
        // from the freshly fetched data.
        if (removalPending) {
            removalPending = false;
            waitingForRemoval.clear();
            dataSource.showAllMethods();
        }
    }

    private void setAddPblButtonVisible(boolean visible) {
        this.addBankButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void reloadPaymentMethods() {
        scrollView.setVisibility(View.VISIBLE);

        // updateEmptyState sets the empty view from the current data; the list is then made
        // visible in every case, and the error view is hidden.
        updateEmptyState();

        listView.setVisibility(View.VISIBLE);

        getErrorView().setVisibility(View.GONE);

        // The refresh indicator started here is stopped by the fetched and fetch-failed handlers.
        setRefreshing(true);

        PaymentEntrypointService.send(getContext(), new RetrievePaymentMethodsRequest());
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodsFetchFailedEvent event) {
        // Every content view is hidden so only the error view is visible.
        listView.setVisibility(View.GONE);

        emptyView.setVisibility(View.GONE);

        scrollView.setVisibility(View.GONE);

        getErrorView().setVisibility(View.VISIBLE);

        setRefreshing(false);
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(RemovePaymentMethodRequestEvent event) {
        // A prompted removal is dispatched at once, bypassing the undo queue, and the list is
        // refetched.
        dispatchRemoval(event.getPaymentMethod());

        reloadPaymentMethods();
    }

    @SuppressWarnings("unused")
    public final void onPaymentProcessEventMainThread(PaymentMethodRemovalFailedEvent event) {
        // After the failure toast, the list is refetched so it shows the current data again.
        Toast.makeText(getContext(), translation.translate(TranslationKey.PAYMENT_METHOD_REMOVAL_FAILED),
                Toast.LENGTH_SHORT).show();

        reloadPaymentMethods();
    }

    @Override
    public final void onCreateView() {
        super.onCreateView();

        viewAdder = new ButtonStyle(new DrawableFactory());

        adapter = new SavedCardsAdapter(getContext(), imageLoader, resourceLoader, paymentCache, new
                ViewFactory());
        // The data source wraps an ItemStore with a visitor, a sorter and methodsLoader; it is
        // attached to the adapter only after the views exist, near the end of this method.
        dataSource = new FilteredItemStore(new ItemStore(),
                new ActiveCheckVisitor(),
                new ItemSorter(),
                methodsLoader);

        RelativeLayout emptyWalletView = new EmptyWalletView(getContext(), imageLoader, resourceLoader);
        emptyWalletView.setVisibility(View.GONE);
        emptyView = emptyWalletView;

        LinearLayout scrollViewLayout = new LinearLayout(getContext());
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);

        // The scroll view content stacks vertically: the empty wallet view, then the add-card,
        // bank-transfer and login buttons, each BUTTON_HEIGHT tall.
        scrollViewLayout.addView(emptyView);

        PaymentMethodItemView addCardButton = new PaymentMethodItemView(getContext(), imageLoader, viewAdder);
        addCardButton.setLabel(translation.translate(TranslationKey.NEW_CARD));
        addCardButton.loadIcon(resourceLoader.getAssetUrl(Asset.ADD_CARD_BUTTON_ICON.getPath()));
        addCardButton.setId(0xF00012);
        addCardButton.setOnClickListener(addCardClickListener);

        int addCardButtonHeight = DimenSpec.BUTTON_HEIGHT.getPx(getContext());
        scrollViewLayout.addView(addCardButton, LinearLayout.LayoutParams.MATCH_PARENT, addCardButtonHeight);

        PaymentMethodItemView bankTransferButton = new PaymentMethodItemView(getContext(), imageLoader, viewAdder);
        bankTransferButton.setLabel(translation.translate(TranslationKey.BANK_TRANSFER));
        // Hidden until a fetched event carries pbl entries.
        bankTransferButton.setVisibility(View.GONE);
        bankTransferButton.loadIcon(resourceLoader.getAssetUrl(Asset.ADD_BANK_BUTON_ICON.getPath()));
        addBankButton = bankTransferButton;
        addBankButton.setOnClickListener(addBankClickListener);
        scrollViewLayout.addView(addBankButton, LinearLayout.LayoutParams.MATCH_PARENT, addCardButtonHeight);

        PaymentMethodItemView loginButton = new PaymentMethodItemView(getContext(), imageLoader, viewAdder);
        loginButton.setLabel(translation.translate(TranslationKey.ADD_CARDS_FROM_PAYU));
        loginButton.loadIcon(resourceLoader.getAssetUrl(Asset.LOGIN_BUTTON_ICON.getPath()));
        // Hidden until updateLoginButtonVisibility runs, in onPauseView or on logout.
        loginButton.setVisibility(View.GONE);
        this.loginButton = loginButton;
        loginButton.setOnClickListener(loginClickListener);

        scrollViewLayout.addView(this.loginButton, LinearLayout.LayoutParams.MATCH_PARENT, addCardButtonHeight);

        scrollView = new ContentScrollView(getContext(), scrollViewLayout);

        footerContainer = new FrameLayout(getContext());
        int footerContainerPadding = DimenSpec.MARGIN_BIG.getPx(getContext());
        footerContainer.setPadding(0, footerContainerPadding, 0, 0);

        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        listView.setDrawSelectorOnTop(true);

        // Every global layout pass calls updateFooterView through LayoutListener, so the scroll
        // view moves between the footer and the bottom dock whenever the data source empties or
        // fills.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        this.listView = listView;

        // The footer is added before setAdapter, which older platform versions require, and it is
        // not selectable.
        listView.addFooterView(footerContainer, null, false);

        listHelper = new ListViewScrollChecker(listView);

        MethodListAdapter helper = new MethodListAdapter(adapter, getContext());
        listView.setAdapter(helper);

        updateLongClickListener();

        // Swipe dismissal asks PaymentMethodSelection which rows can go and reports the swiped
        // positions back through it; the touch and scroll listeners share one TouchHandler.
        helper.dismissCallback = new PaymentMethodSelection(this);
        TouchHandler handleTouchEvent = new TouchHandler(listView, helper, helper.pendingDismissals,
                helper.dismissAnimator);
        listView.setOnTouchListener(handleTouchEvent);
        listView.setOnScrollListener(new ScrollListener(handleTouchEvent));

        listView.setOnItemClickListener(this);

        Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Rows fade in one after another, each starting half an animation duration after the
        // previous one.
        listView.setLayoutAnimation(new LayoutAnimationController(animation, 0.5f));

        // Places the scroll view for the first time, before any layout pass has triggered
        // LayoutListener.
        updateFooterView();

        adapter.setDataSource(dataSource);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 0xF00011 is the id the scroll view gets while it is docked at the bottom.
        listParams.addRule(RelativeLayout.ABOVE, 0xF00011);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addContentView(listView, listParams);

        // The builder only stores settings; addWaitingRemovals copies them into a new controller
        // each time rows are queued.
        undoBarBuilder = new UndoBarController.Builder(getHostWindow());

        undoBarBuilder.listener = this;
        undoBarBuilder.message = translation.translate(TranslationKey.PAYMENT_METHOD_DELETED);
    }

    /**
     * When true, items are removed by swiping instead of long-clicking.
     */
    public static boolean supportsRemoval() {
        return true;
    }

    @Override
    public final void loadContent() {
        reloadPaymentMethods();
    }

    @Override
    public final boolean canRefresh() {
        // True when the list is not at its top, or when the empty view is showing and the scroll
        // view has been scrolled down.
        return (listHelper.isNotAtTop())
                || emptyView.getVisibility() == View.VISIBLE && scrollView.getScrollY() > 0;
    }

    @Override
    public final void onHide() {
        onHideView();
    }

    @Override
    public final void onHideView() {
        // Hiding sends every queued removal, so tokens still pending undo are removed for real.
        processWaitingRemovals();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return saveState();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onRestoreState(Bundle parcel) {
        // Queued tokens come back as a serialized ArrayList under the key written by saveState;
        // re-queuing them hides them again and shows a new undo bar.
        ArrayList<Token> waitingForRemoval = (ArrayList<Token>) parcel.getSerializable
                ("waiting_for_removal");
        if (waitingForRemoval != null && !waitingForRemoval.isEmpty()) {
            addWaitingRemovals(waitingForRemoval);
        }
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();

        // The key must match the one read in onRestoreState.
        bundle.putSerializable("waiting_for_removal", waitingForRemoval);

        return bundle;
    }

    @Override
    public final void onResumeView() {
        // undoBar exists only after rows have been queued at least once.
        if (undoBar != null) {
            undoBar.hide(false);
        }

        // Queued removals are dispatched before the data observer and the event bus are detached.
        processWaitingRemovals();

        adapter.unregisterDataSetObserver(dataObserver);

        eventBus.unregister(this);
    }

    @Override
    public final void onPauseView() {
        // Registers for bus events and data changes; onResumeView undoes both.
        eventBus.register(this, false, 0);

        adapter.registerDataSetObserver(dataObserver);

        updateLoginButtonVisibility();

        updateLongClickListener();

        // Methods still hidden while the queue is empty are unhidden, after clearing the list,
        // before the refetch.
        if (waitingForRemoval.isEmpty() && !dataSource.hiddenMethods.isEmpty()) {
            clearPaymentMethods();
            dataSource.showAllMethods();
        }
        reloadPaymentMethods();
    }

    private void updateFooterView() {
        // Empty data source: take the scroll view out of the footer and dock it at the bottom with
        // id 0xF00011, which the list's ABOVE rule refers to; the parent check stops it from being
        // added twice.
        if (dataSource.isEmpty2()) {
            if (scrollView.getParent() != getContainerLayout()) {
                // A view can have only one parent, so the footer is emptied before the scroll view
                // is added to the container.
                footerContainer.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                scrollView.setId(0xF00011);

                addContentView(scrollView, params);
            }
        } else {
            // Non-empty data source: move the scroll view into the footer once, clearing the dock
            // id so the list no longer sits above it.
            if (footerContainer.getChildCount() == 0) {
                scrollView.setId(View.NO_ID);
                removeView(scrollView);

                footerContainer.addView(scrollView);
            }
        }
    }

    private void updateEmptyState() {
        boolean showEmptyView = dataSource.isEmpty2();

        // Exactly one of the list and the empty view is visible after this call.
        listView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);

        emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }

    private void updateLoginButtonVisibility() {
        loginButton.setVisibility(isPayuUser() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        PaymentMethod item = adapter.getItemAt(position);

        // Only enabled methods start a selection; disabled ones show a long toast.
        if (item.enabled) {
            new SelectionSession();
            // A new PaymentStore is shared by the MethodSelector and the task, separate from the
            // injected store field.
            PaymentStore paymentStore = new PaymentStore();
            // The task receives the selected merchant token and all data source items; the
            // MethodSelector reads the "payu_sdk_preferences" shared preferences in private mode.
            new SyncTokensTask(item.token.getMerchantToken(),
                    dataSource.getItems(),
                    executor,
                    eventBus,
                    new MethodSelector(new PreferenceStorage(getContext().getSharedPreferences("payu_sdk_preferences",
                            Context.MODE_PRIVATE), new JsonConverter()), paymentStore),
                    paymentStore,
                    new SelectionCallback()).execute();
        } else {
            Toast.makeText(getContext(), translation.translate(TranslationKey.PAYMENT_METHOD_INACTIVE),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onUndo(Parcelable token) {
        // Undo unhides everything and drops the queue, so none of the queued tokens are ever
        // dispatched.
        dataSource.showAllMethods();
        waitingForRemoval.clear();
    }

    private void processWaitingRemovals() {
        // Each queued token is dispatched once, then the queue is emptied so a later hide or
        // resume does not send it again.
        Iterator iterator = SafeIterable.of(waitingForRemoval).iterator();
        while (iterator.hasNext()) {
            dispatchRemoval((Token) iterator.next());
        }
        waitingForRemoval.clear();
    }

    private void dispatchRemoval(Token token) {
        RemovalHandler handler = this.removalHandler;

        (token.accept(handler.matcher).booleanValue() ? handler.matchingRemover : handler.otherRemover).remove(token);
    }

    private void addWaitingRemovals(List<Token> items) {
        // Tokens are appended, so several swipes before dispatch build up one queue; duplicates
        // are not filtered out.
        waitingForRemoval.addAll(items);
        dataSource.hideMethods(items);

        UndoBarController.Builder builder = this.undoBarBuilder;
        // A fresh controller is built from the builder's settings on every call and kept in
        // undoBar, so onResumeView can hide the latest one.
        UndoBarController controller = new UndoBarController(builder.window);
        controller.setListener(builder.listener);
        controller.setUndoToken(builder.undoToken);
        controller.setMessage(builder.message);
        controller.setHideDelay(builder.hideDelay);
        controller.setMessageColor(builder.messageColor);
        controller.setHasMarginsAdjusted(builder.hasMarginsAdjusted);
        controller.setAnimationDuration(builder.animationDuration);
        undoBar = controller;
        controller.show(true);
    }
}
