/*
 * Hosts the payment-method list screen. onCreate wires its collaborators by hand and hands three
 * views to a ScreenController, which swaps them inside a fading ViewAnimator. Between onResume and
 * onPause the activity is registered on the event bus, and its onPaymentProcessEventMainThread
 * handlers open the add-card and login screens, switch states, close the screen or show
 * confirmation dialogs. Dialog button presses return through the DialogHelper2 listener callbacks
 * and turn into a removal request or a logout. The current state, the controller's saved states
 * and any pending removal are written to the instance bundle and read back after recreation.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import com.payu.android.sdk.internal.EventBusHelper;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.SymmetricKeyManager;
import com.payu.android.sdk.internal.KeystoreClient;
import com.payu.android.sdk.internal.KeystoreFactory;
import com.payu.android.sdk.internal.KeystoreUnlocker;
import com.payu.android.sdk.internal.InactiveCheckVisitor;
import com.payu.android.sdk.internal.SelectedMethodStore;
import com.payu.android.sdk.internal.PaymentStore;
import com.payu.android.sdk.internal.RemovalStorageUpdater;
import com.payu.android.sdk.internal.RemovalHandler;
import com.payu.android.sdk.internal.RemovalNotifier;
import com.payu.android.sdk.internal.JsonResponseConverter;
import com.payu.android.sdk.internal.PreferencesProvider;
import com.payu.android.sdk.internal.CardIdSource;
import com.payu.android.sdk.internal.MethodPreferencesStore;
import com.payu.android.sdk.internal.MethodSelector;
import com.payu.android.sdk.internal.Token;
import com.payu.android.sdk.internal.UserType;
import com.payu.android.sdk.internal.EncryptedTokenCodec;
import com.payu.android.sdk.internal.CachedRootDetector;
import com.payu.android.sdk.internal.ActionBarHelper;
import com.payu.android.sdk.internal.ActionBarCustomizerFactory;
import com.payu.android.sdk.internal.RequestFactory;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.Converter;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.ActivityPresenter;
import com.payu.android.sdk.internal.RelativeLayoutBuilder;
import com.payu.android.sdk.internal.InformationView;
import com.payu.android.sdk.internal.SupportContact;
import com.payu.android.sdk.internal.ActionHandler;
import com.payu.android.sdk.internal.BuyerProtectionView;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.ScreenController;
import com.payu.android.sdk.internal.ScreenStateMachine;
import com.payu.android.sdk.internal.SessionManager;
import com.payu.android.sdk.internal.MenuInvalidator;
import com.payu.android.sdk.internal.ScreenView;
import com.payu.android.sdk.internal.ActionBarTitleListener;
import com.payu.android.sdk.internal.ItemTriple;
import com.payu.android.sdk.internal.SavedPaymentMethodsView;
import com.payu.android.sdk.internal.SimplePaymentMethodsView;
import com.payu.android.sdk.internal.RemoveMethodClickedEvent;
import com.payu.android.sdk.internal.ScreenState;
import com.payu.android.sdk.internal.ChangeScreenStateEvent;
import com.payu.android.sdk.internal.CloseScreenEvent;
import com.payu.android.sdk.internal.ShowLoginEvent;
import com.payu.android.sdk.internal.ShowLogoutDialogEvent;
import com.payu.android.sdk.internal.ShowAddCardEvent;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Implements both DialogHelper2 listener interfaces so that cancel and positive-button presses on
 * the dialogs it shows come back to onDialogCancel and onDialogPositiveButtonPress.
 */
public class PaymentMethodListActivity extends Activity implements DialogHelper2.OnDialogCancelListener, DialogHelper2.OnPositiveButtonListener {

    /**
     * Passed to NewCardActivity.start so that onActivityResult can tell the add-card result apart
     * from the login result.
     */
    public static final int REQUEST_CODE_NEW_CARD   = 0x01b0;
    private static final int REQUEST_CODE_LOGIN     = 0x01af;

    /**
     * Set on the removal confirmation dialog and handed back as arg to both listener callbacks,
     * which use it to separate that dialog from the logout confirmation.
     */
    private static final int REMOVE_METHOD_DIALOG_ID = 3;

    /**
     * Assigned in onCreate; every later lifecycle method and event handler reads it without a null
     * check, so they rely on onCreate having run first.
     */
    public ScreenController viewStateController;

    public ActivityPresenter<Activity> activityHelper;
    public DialogHelper2 dialogCreator;
    /**
     * Token waiting for the user to confirm removal. It is set when a remove click arrives,
     * cleared on cancel or after the request is posted, and kept across recreation through the
     * instance bundle.
     */
    public Optional<Token> pendingRemovalMethod = Optional.absent();

    public EventBus2 eventBus;
    /**
     * Built once in onCreate and built again after a successful login; the views constructed in
     * onCreate receive the first instance.
     */
    public SessionManager tokenDao;
    public EventBusHelper eventBusHelper;
    public final Translation translation = TranslationFactory.getInstance();
    public CardIdSource paymentMethodStorage;

    /**
     * Registers this activity as the listener, which is what routes dialog button presses back
     * into the callbacks below.
     */
    private DialogHelper2 createOldPlainDialogCreator() {
        DialogHelper2 dialogCreator = new DialogHelper2();
        dialogCreator.listener = this;
        return dialogCreator;
    }

    /**
     * Assembles a SessionManager over the private "payu_sdk_preferences" file. It pairs a
     * keystore-backed key manager with an encrypted token codec, and the codec shares a single
     * root detector with the session manager.
     */
    private SessionManager createTokenDaoFactory() {
        // TokenDao dependencies
        new KeystoreFactory();
        KeystoreClient keystoreClient = KeystoreFactory.create();
        KeystoreUnlocker keystoreUnlocker = KeystoreUnlocker.create(this, keystoreClient);
        SymmetricKeyManager keyManager = new SymmetricKeyManager(keystoreClient);
        CachedRootDetector rootDetector = new CachedRootDetector();
        JsonConverter jsonConverter = new JsonConverter();
        EncryptedTokenCodec tokenCodec = new EncryptedTokenCodec(jsonConverter, rootDetector);
        new PreferencesProvider();
        SharedPreferences preferences = getSharedPreferences("payu_sdk_preferences", MODE_PRIVATE);

        // TokenDao factory
        return new SessionManager(preferences, keystoreUnlocker, keyManager, tokenCodec, rootDetector);

    }

    /**
     * Gives both fades the platform short animation time. Because setAnimateFirstView is false,
     * the first child appears without fading and only later switches animate.
     */
    private ViewAnimator createViewSwitcher() {
        ViewAnimator viewSwitcher = new ViewAnimator(this);
        viewSwitcher.setAnimateFirstView(false);
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeIn.setDuration(animationDuration);
        fadeOut.setDuration(animationDuration);
        viewSwitcher.setInAnimation(fadeIn);
        viewSwitcher.setOutAnimation(fadeOut);
        return viewSwitcher;
    }

    /**
     * Looks up the configured environment name through a resolver that scans the application's
     * info, giving the RestEnvironment used by every REST-backed view.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        RestEnvironmentResolver resolver = new RestEnvironmentResolver(
                new EnvironmentClassPathScanner(getApplicationInfo())
        );
        return resolver.get(ConfigurationDataProviderHolder.getInstance(this).getEnvironment());
    }

    /**
     * Launches with plain startActivity, so the caller gets no result back.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PaymentMethodListActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_NEW_CARD) {
            handleNewCardActivityResult(resultCode);
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            handleLoginActivityResult(resultCode);
        }
    }

    /**
     * Only result code 123 closes the list as well; any other result leaves the user on this
     * screen.
     */
    private void handleNewCardActivityResult(int resultCode) {
        if (resultCode == 123) {
            finish();
        }
    }

    /**
     * On result code 765, tokenDao is replaced before PayuAccountLoginEvent is posted, so code
     * reacting to the event through this activity sees the new instance. Any other code changes
     * nothing.
     */
    private void handleLoginActivityResult(int resultCode) {
        if (resultCode == 765) {
            tokenDao = createTokenDaoFactory();

            eventBus.post(new PayuAccountLoginEvent());
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits only from PAYMENT_METHODS. From any other state it first returns to
        // PAYMENT_METHODS, so leaving from a sub-state takes two presses.
        if (viewStateController.getCurrentState() == ScreenState.PAYMENT_METHODS) {
            super.onBackPressed();
        } else {
            viewStateController.showState(ScreenState.PAYMENT_METHODS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flag and the theme are applied before any view is built and before
        // setContentView.
        super.onCreate(savedInstanceState);

        WindowSecurity windowSecurity = new WindowSecurity();
        windowSecurity.enableSecureFlag(getWindow());

        new ThemeProviderFactory();
        setTheme(ThemeProviderFactory.create().getThemeResId());

        // Picasso, EnvironmentRestClient, JsonResponseConverter
        Picasso picasso = Picasso.with(this);
        EnvironmentRestClient restClient =
                new EnvironmentRestClient(getCurrentRestEnvironment());
        JsonResponseConverter responseConverter = new JsonResponseConverter(new Converter());

        // SharedPreferences for saved & selected methods view dependencies
        new PreferencesProvider();
        SharedPreferences preferences =
                getSharedPreferences("payu_sdk_preferences", MODE_PRIVATE);
        // Activity Helper dependencies
        dialogCreator = createOldPlainDialogCreator();
        activityHelper = new ActionBarCustomizerFactory(
                restClient, picasso, new RequestFactory(),
                ActionBarHelper.forActivity(this)
        ).create();
        // Customised once here and again each time the controller reports a title change, through
        // the title listener below.
        activityHelper.customize(this);

        // The bus comes from a factory, and this activity does not subscribe to it until onResume.
        eventBus = new EventBusFactory().getInstance();
        tokenDao = createTokenDaoFactory();

        eventBusHelper = new EventBusHelper(eventBus);
        paymentMethodStorage = new CardIdSource(preferences, new JsonConverter(), eventBusHelper);

        // Methods views
        InactiveCheckVisitor inactiveCheckVisitor = new InactiveCheckVisitor();
        JsonConverter jsonConverter = new JsonConverter();
        paymentMethodStorage = new CardIdSource(preferences, jsonConverter, eventBusHelper);
        RemovalHandler removalHandler = new RemovalHandler(
                inactiveCheckVisitor,
                new RemovalNotifier(this),
                new RemovalStorageUpdater(paymentMethodStorage, eventBus));

        // A single PaymentStore is shared by the method selector and both method views.
        PaymentStore paymentStore = new PaymentStore();
        MethodSelector methodSelector = new MethodSelector(
                new MethodPreferencesStore(preferences, jsonConverter),
                paymentStore
        );

        SavedPaymentMethodsView savedMethodView = new SavedPaymentMethodsView(
                this, eventBus, picasso, paymentStore, responseConverter,
                inactiveCheckVisitor, restClient, new SelectedMethodStore(preferences, eventBusHelper),
                tokenDao, removalHandler, methodSelector
        );

        SimplePaymentMethodsView selectedView = new SimplePaymentMethodsView(
                this, eventBus, picasso, paymentStore, responseConverter, restClient,
                new SelectedMethodStore(preferences, eventBusHelper), paymentMethodStorage, tokenDao
        );

        InformationView addNewView = new InformationView(
                this, restClient, picasso, new SupportContact(), new ActionHandler()
        );

        // The same triple feeds both the state machine and the controller, so the two resolve
        // states to the same view objects.
        ItemTriple views = new ItemTriple(savedMethodView, selectedView, addNewView);

        // PAYMENT_METHODS is the fallback state used when nothing has been shown yet, and it is
        // also the state that onBackPressed returns to.
        viewStateController = new ScreenController(
                new ScreenStateMachine(views), views, ScreenState.PAYMENT_METHODS
        );
        // Action-bar customisation runs again after every title change.
        viewStateController.titleListener = new ActionBarTitleListener() {
            @Override
            public void setTitle(String title) {
                PaymentMethodListActivity.this.setTitle(title);
                activityHelper.customize(PaymentMethodListActivity.this);
            }
        };
        // Invalidating the menu makes the framework call onCreateOptionsMenu and
        // onPrepareOptionsMenu again, and those methods defer to whichever view is now current.
        viewStateController.menuInvalidator = new MenuInvalidator() {
            @Override
            public void invalidateMenu() {
                invalidateOptionsMenu();
            }
        };

        // Attach the switcher and show the current state, or the initial one if none is set yet
        ViewAnimator viewStateSwitcher = createViewSwitcher();
        ScreenController controller = viewStateController;
        // A freshly created switcher never equals the controller's existing reference, so it is
        // always attached here. The state shown falls back to initialState when currentState is
        // still null, which on first creation gives PAYMENT_METHODS.
        if (viewStateSwitcher != controller.viewSwitcher) {
            viewStateSwitcher.removeAllViews();
            controller.viewSwitcher = viewStateSwitcher;
            ScreenState currentState = controller.currentState;
            controller.showState(currentState == null ? controller.initialState : currentState);
        }

        // The buyer protection view sits at the bottom at its own height, and the switcher fills
        // the remaining space above it.
        RelativeLayout contentView = new RelativeLayout(this);
        BuyerProtectionView buyerProtectionView = new BuyerProtectionView(this, picasso, restClient);

        new RelativeLayoutBuilder(this, contentView)
                .wrapView(buyerProtectionView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    .build()
                .wrapView(viewStateSwitcher, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    .alignToView(RelativeLayout.ABOVE)
                    .build();
        setContentView(contentView);
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Dialogs with an id that DialogHelper2 recognises are built by dialogCreator; any other
        // id goes to the framework.
        if (DialogHelper2.isDialogId(id)) {
            return dialogCreator.createDialog(this, id, args);
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The current view, if there is one, fills the menu; with no current view the menu is left
        // to the framework alone.
        Optional<ScreenView> stateViewOptions = viewStateController.getCurrentView();
        if (stateViewOptions.isPresent()) {
            stateViewOptions.get().createOptionsMenu(menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Open helper dialogs are dismissed before the activity is torn down.
        DialogHelper2.dismissDialogs(this);
        super.onDestroy();
    }

    @Override
    public void onDialogCancel(DialogHelper2.DialogType dialogType, int arg) {
        // Only a cancelled removal dialog matters: dropping the pending token ensures a later
        // positive press cannot remove it.
        switch (arg) {
            case REMOVE_METHOD_DIALOG_ID:
                pendingRemovalMethod = Optional.absent();
                break;
        }
    }

    @Override
    public void onDialogPositiveButtonPress(DialogHelper2.DialogType dialogType, int arg) {
        switch (arg) {
            case REMOVE_METHOD_DIALOG_ID:
                // Nothing is posted if no token is pending. Clearing it after posting stops a
                // repeated press from sending the request twice.
                if (pendingRemovalMethod.isPresent()) {
                    eventBus.post(new RemovePaymentMethodRequestEvent(pendingRemovalMethod.get()));
                    pendingRemovalMethod = Optional.absent();
                }
                break;
            // Any id other than REMOVE_METHOD_DIALOG_ID falls through to logout; the logout
            // confirmation shown by the ShowLogoutDialogEvent handler sets no id.
            default:
                logout();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current view always receives the item, but its handling does not change the return
        // value, which depends only on super.
        Optional<ScreenView> stateViewOption = viewStateController.getCurrentView();
        if (stateViewOption.isPresent()) {
            stateViewOption.get().optionsItemSelected(item);
        }

        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        // Unregistering comes first, so no event handler runs while the controller pauses or while
        // the activity is in the background.
        eventBus.unregister(this);
        viewStateController.pause();

        super.onPause();
    }

    /**
     * Delivered by the event bus only while this activity is registered, that is between onResume
     * and onPause; the same holds for every onPaymentProcessEventMainThread overload.
     */
    public void onPaymentProcessEventMainThread(ShowAddCardEvent showAddCardEvent) {
        NewCardActivity.start(this, REQUEST_CODE_NEW_CARD);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // When a managed dialog is shown again, the framework reuses it, and dialogCreator
        // refreshes it from the new args.
        super.onPrepareDialog(id, dialog, args);
        dialogCreator.updateDialog(id, dialog, args);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Optional<ScreenView> stateViewOption = viewStateController.getCurrentView();
        if (stateViewOption.isPresent()) {
            stateViewOption.get().prepareOptionsMenu(menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // This runs after onCreate, so the restored state replaces the initial state shown there.
        // If no state was saved, the onCreate choice stays, while savedStates is replaced as a
        // whole.
        super.onRestoreInstanceState(bundle);
        ScreenController controller = viewStateController;
        ScreenState currentState = (ScreenState) bundle.getSerializable("pm_current_state");
        controller.savedStates = (HashMap) bundle.getSerializable("pm_saved_state");
        if (currentState != null) {
            controller.showState(currentState);
        }
        pendingRemovalMethod = (Optional<Token>) bundle.getSerializable("extra_method_for_removal");
    }

    @Override
    public void onResume() {
        // Registering on resume pairs with unregistering in onPause; the controller then resumes
        // whichever state onCreate or onRestoreInstanceState left current.
        super.onResume();
        eventBus.register(this, false, 0);
        ScreenController controller = viewStateController;
        controller.resumeState(controller.currentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three keys are the ones onRestoreInstanceState reads back.
        super.onSaveInstanceState(outState);
        ScreenController controller = viewStateController;
        outState.putSerializable("pm_current_state", controller.currentState);
        outState.putSerializable("pm_saved_state", controller.savedStates);
        outState.putSerializable("extra_method_for_removal", pendingRemovalMethod);
    }

    public void onPaymentProcessEventMainThread(ShowLoginEvent event) {
        LoginActivity.start(this, REQUEST_CODE_LOGIN);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void onPaymentProcessEventMainThread(CloseScreenEvent event) {
        finish();
    }

    public void onPaymentProcessEventMainThread(RemoveMethodClickedEvent event) {
        // The token is stored before the dialog opens, so the positive-button callback can find it
        // even after recreation, through the saved bundle.
        pendingRemovalMethod = Optional.of(event.item.paymentMethod);

        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setId(REMOVE_METHOD_DIALOG_ID)
                .setTitle(translation.translate(TranslationKey.REMOVE_METHOD_DIALOG_TITLE))
                .setMessage((CharSequence) translation.translate(TranslationKey.REMOVE_METHOD_DIALOG_CONTENT))
                .setPositiveButton(translation.translate(TranslationKey.REMOVE))
                .setNegativeButton(translation.translate(TranslationKey.CANCEL))
        );
    }

    public void onPaymentProcessEventMainThread(ChangeScreenStateEvent event) {
        // Any ScreenState posted on the bus replaces the shown view directly, without going
        // through onBackPressed.
        viewStateController.showState(event.state);
    }

    public void onPaymentProcessEventMainThread(ShowLogoutDialogEvent event) {
        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setTitle(translation.translate(TranslationKey.LOGOUT_BUTTON))
                .setMessage((CharSequence) translation.translate(TranslationKey.LOGOUT_TEXT))
                .setPositiveButton(translation.translate(TranslationKey.LOGOUT_OK))
                .setNegativeButton(translation.translate(TranslationKey.CANCEL))
        );
    }

    /**
     * Drops the PAYU_USER entry from the migrated session. The selection-changed event is posted
     * sticky, so subscribers that register later still receive it, and PayuAccountLogoutEvent
     * follows.
     */
    private void logout() {
        tokenDao.migrateSession().remove(UserType.PAYU_USER);
        eventBus.postSticky(new SelectedPaymentMethodChangedEvent());
        eventBus.post(new PayuAccountLogoutEvent());
    }

}
