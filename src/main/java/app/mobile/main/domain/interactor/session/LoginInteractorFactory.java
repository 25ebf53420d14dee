/*
 * Supplies LoginInteractor instances to Dagger from six dependencies, each held as a Provider and
 * resolved only when get is called. The constructor and create only store the providers, while
 * newInstance builds the interactor from values that are already resolved. One of these
 * dependencies is GetUserCredentialsInteractor from the same session package, so the login
 * interactor relies on another session interactor as well as on the auth repository, analytics,
 * runtime data and an Android Context.
 */
package app.mobile.main.domain.interactor.session;

import f.a.a.e.a.session.LoginInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import android.content.Context;

import app.runtime.RuntimeDataProvider;
import app.user.interactor.DownloadUserSettingsInteractor;
import app.repository.AuthApi;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LoginInteractor> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<DownloadUserSettingsInteractor> downloadUserSettingsProvider;

  private final Provider<GetUserCredentialsInteractor> userCredentialsProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  private final Provider<Context> contextProvider;

  public LoginInteractorFactory(Provider<AuthApi> authApiProvider,
      Provider<DownloadUserSettingsInteractor> downloadUserSettingsProvider,
      Provider<GetUserCredentialsInteractor> userCredentialsProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<Context> contextProvider) {
    this.authApiProvider = authApiProvider;
    this.downloadUserSettingsProvider = downloadUserSettingsProvider;
    this.userCredentialsProvider = userCredentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.contextProvider = contextProvider;
  }

  public static LoginInteractorFactory create(Provider<AuthApi> authApiProvider,
      Provider<DownloadUserSettingsInteractor> downloadUserSettingsProvider,
      Provider<GetUserCredentialsInteractor> userCredentialsProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<Context> contextProvider) {
    return new LoginInteractorFactory(authApiProvider, downloadUserSettingsProvider, userCredentialsProvider, analyticsProvider, runtimeDataProvider, contextProvider);
  }

  public static LoginInteractor newInstance(AuthApi authApi,
      DownloadUserSettingsInteractor downloadUserSettings,
      GetUserCredentialsInteractor userCredentials, FirebaseAnalytics analytics,
      RuntimeDataProvider runtimeData, Context context) {
    // Arguments pass straight through to LoginInteractor in the order they arrive; nothing is
    // checked or defaulted here, so a null from any provider reaches the constructor unchanged.
    return new LoginInteractor(authApi, downloadUserSettings, userCredentials, analytics, runtimeData, context);
  }

  @Override
  public LoginInteractor get() {
    // Each of the six providers is queried once per call, in constructor order, and a new
    // LoginInteractor is built every time; whether any of those dependencies is shared between
    // instances depends on its own binding.
    return newInstance(authApiProvider.get(), downloadUserSettingsProvider.get(), userCredentialsProvider.get(), analyticsProvider.get(), runtimeDataProvider.get(), contextProvider.get());
  }
}
