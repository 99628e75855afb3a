/*
 * Holds one provider for each injected field of LoginActivity. On injectMembers it takes a value
 * from each provider and assigns it to the matching public field. Each call asks every provider
 * again, so whether instances are shared between activities depends only on the providers. The
 * static inject methods each do one assignment and can also be used on their own.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;

import com.payu.android.sdk.internal.ActivityPresenter;
import com.payu.android.sdk.internal.ContentScrollView;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.DrawableFactory;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.InstanceProvider;
import com.payu.android.sdk.internal.KeystoreUnlocker;
import com.payu.android.sdk.internal.LoginView;
import com.payu.android.sdk.internal.MembersInjector2;
import com.payu.android.sdk.internal.ResetPasswordView;
import com.payu.android.sdk.internal.WindowSecurity;

/**
 * Used through DaggerLoginActivityComponent, whose injectMembers call in LoginActivity.onCreate
 * fills the fields before the screen is set up.
 */
public final class LoginActivity_MembersInjector implements MembersInjector2<LoginActivity> {
  /**
   * The providers are kept unresolved here and are called only inside injectMembers.
   */
  public final InstanceProvider<WindowSecurity> windowSecureModeProvider;
  public final InstanceProvider<EventBus2> eventBusProvider;
  public final InstanceProvider<KeystoreUnlocker> keyStoreUnlockerProvider;
  public final InstanceProvider<EnvironmentRestClient> staticContentUrlProvider;
  public final InstanceProvider<DialogHelper2> dialogCreatorProvider;
  public final InstanceProvider<DrawableFactory> drawableProviderProvider;
  public final InstanceProvider<ActivityPresenter<Activity>> activityStyleProvider;
  public final InstanceProvider<LoginView> loginViewProvider;
  public final InstanceProvider<ResetPasswordView> passwordResetViewProvider;
  public final InstanceProvider<ContentScrollView> contentViewProvider;

  /**
   * Only stores the providers and does not call or check them, so a null provider fails only
   * later, when injectMembers uses it.
   */
  public LoginActivity_MembersInjector(InstanceProvider<WindowSecurity> windowSecureModeProvider, InstanceProvider<EventBus2> eventBusProvider, InstanceProvider<KeystoreUnlocker> keyStoreUnlockerProvider, InstanceProvider<EnvironmentRestClient> staticContentUrlProvider, InstanceProvider<DialogHelper2> dialogCreatorProvider, InstanceProvider<DrawableFactory> drawableProviderProvider, InstanceProvider<ActivityPresenter<Activity>> activityStyleProvider, InstanceProvider<LoginView> loginViewProvider, InstanceProvider<ResetPasswordView> passwordResetViewProvider, InstanceProvider<ContentScrollView> contentViewProvider) {
    this.windowSecureModeProvider = windowSecureModeProvider;
    this.eventBusProvider = eventBusProvider;
    this.keyStoreUnlockerProvider = keyStoreUnlockerProvider;
    this.staticContentUrlProvider = staticContentUrlProvider;
    this.dialogCreatorProvider = dialogCreatorProvider;
    this.drawableProviderProvider = drawableProviderProvider;
    this.activityStyleProvider = activityStyleProvider;
    this.loginViewProvider = loginViewProvider;
    this.passwordResetViewProvider = passwordResetViewProvider;
    this.contentViewProvider = contentViewProvider;
  }

  @Override
  public final void injectMembers(LoginActivity instance) {
    // Sets all ten fields before returning, one provider call each. LoginActivity.onCreate relies
    // on this, because it uses eventBus, loginView, passwordResetView, contentView and
    // activityStyle immediately afterwards.
    injectMWindowSecureMode(instance, windowSecureModeProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMKeyStoreUnlocker(instance, keyStoreUnlockerProvider.get());
    injectMStaticContentUrlProvider(instance, staticContentUrlProvider.get());
    injectMDialogCreator(instance, dialogCreatorProvider.get());
    injectMDrawableProvider(instance, drawableProviderProvider.get());
    injectMActivityStyle(instance, activityStyleProvider.get());
    injectMLoginView(instance, loginViewProvider.get());
    injectMPasswordResetView(instance, passwordResetViewProvider.get());
    injectMContentView(instance, contentViewProvider.get());
  }

  /**
   * Factory with the same parameters and the same result as the constructor.
   */
  public static MembersInjector2<LoginActivity> create(InstanceProvider<WindowSecurity> windowSecureModeProvider, InstanceProvider<EventBus2> eventBusProvider, InstanceProvider<KeystoreUnlocker> keyStoreUnlockerProvider, InstanceProvider<EnvironmentRestClient> staticContentUrlProvider, InstanceProvider<DialogHelper2> dialogCreatorProvider, InstanceProvider<DrawableFactory> drawableProviderProvider, InstanceProvider<ActivityPresenter<Activity>> activityStyleProvider, InstanceProvider<LoginView> loginViewProvider, InstanceProvider<ResetPasswordView> passwordResetViewProvider, InstanceProvider<ContentScrollView> contentViewProvider) {  
     return new LoginActivity_MembersInjector(windowSecureModeProvider, eventBusProvider, keyStoreUnlockerProvider, staticContentUrlProvider, dialogCreatorProvider, drawableProviderProvider, activityStyleProvider, loginViewProvider, passwordResetViewProvider, contentViewProvider);
  }

  /**
   * Each static inject method writes one field of the given activity and does nothing else.
   */
  public static void injectMWindowSecureMode(LoginActivity instance, WindowSecurity windowSecureMode) {
    instance.windowSecureMode = windowSecureMode;
  }

  public static void injectMEventBus(LoginActivity instance, EventBus2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMKeyStoreUnlocker(LoginActivity instance, KeystoreUnlocker keyStoreUnlocker) {
    instance.keyStoreUnlocker = keyStoreUnlocker;
  }

  /**
   * The field is typed EnvironmentRestClient even though its name suggests a URL provider; the
   * type is what gets injected.
   */
  public static void injectMStaticContentUrlProvider(LoginActivity instance, EnvironmentRestClient staticContentUrlProvider) {
    instance.staticContentUrlProvider = staticContentUrlProvider;
  }

  public static void injectMDialogCreator(LoginActivity instance, DialogHelper2 dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }

  public static void injectMDrawableProvider(LoginActivity instance, DrawableFactory drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }

  public static void injectMActivityStyle(LoginActivity instance, ActivityPresenter<Activity> activityStyle) {
    instance.activityStyle = activityStyle;
  }

  public static void injectMLoginView(LoginActivity instance, LoginView loginView) {
    instance.loginView = loginView;
  }

  public static void injectMPasswordResetView(LoginActivity instance, ResetPasswordView passwordResetView) {
    instance.passwordResetView = passwordResetView;
  }

  /**
   * contentView is the container that isOnLoginView inspects and that onCreate passes to
   * setContentView, so it must be set before onCreate continues.
   */
  public static void injectMContentView(LoginActivity instance, ContentScrollView contentView) {
    instance.contentView = contentView;
  }
}
