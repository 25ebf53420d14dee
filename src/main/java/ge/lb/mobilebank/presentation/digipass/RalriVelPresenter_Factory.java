/*
 * Holds nine providers: eight feed the presenter's constructor through newInstance, and the ninth,
 * a RuntimeDataProvider, is set afterwards through RuntimeMembersInjector. Each get call reads
 * every provider once and constructs a new presenter, so nothing is cached here. The static create
 * and newInstance let other code build the factory, or the presenter itself, without going through
 * get.
 */
package ge.lb.mobilebank.presentation.digipass;

import com.twilio.auth.TwilioAuth;
import com.twilio.auth.external.ApprovalRequest;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.feature.base.RuntimeMembersInjector;
import app.repository.RalriVelService;
import app.runtime.RuntimeDataProvider;

/**
 * Builds RalriVelPresenter from local data, four boolean flags, the approval request and the
 * Twilio client, then injects the runtime provider.
 */
public final class RalriVelPresenter_Factory implements Factory<RalriVelPresenter> {
  private final Provider<LocalDataProvider> repositoryProvider;

  /**
   * The four Boolean providers reach the constructor by position alone. Swapping any two would
   * still compile but would hand the presenter the wrong flags, so their order must match the
   * constructor's isSecure, isEnabled, isActive and isLocked parameters.
   */
  private final Provider<Boolean> isSecureProvider;

  private final Provider<Boolean> isEnabledProvider;

  private final Provider<Boolean> isActiveProvider;

  private final Provider<ApprovalRequest> requestProvider;

  private final Provider<Boolean> isLockedProvider;

  private final Provider<TwilioAuth> twilioAuthProvider;

  private final Provider<RalriVelService> helperProvider;

  private final Provider<RuntimeDataProvider> viewProvider;

  public RalriVelPresenter_Factory(Provider<LocalDataProvider> repositoryProvider,
      Provider<Boolean> isSecureProvider, Provider<Boolean> isEnabledProvider,
      Provider<Boolean> isActiveProvider, Provider<ApprovalRequest> requestProvider,
      Provider<Boolean> isLockedProvider, Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> helperProvider, Provider<RuntimeDataProvider> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isSecureProvider = isSecureProvider;
    this.isEnabledProvider = isEnabledProvider;
    this.isActiveProvider = isActiveProvider;
    this.requestProvider = requestProvider;
    this.isLockedProvider = isLockedProvider;
    this.twilioAuthProvider = twilioAuthProvider;
    this.helperProvider = helperProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RalriVelPresenter get() {
    // Providers are read left to right in argument order. Unboxing each Boolean to the boolean
    // parameter of newInstance throws NullPointerException if a provider yields null.
    RalriVelPresenter instance = newInstance(repositoryProvider.get(), isSecureProvider.get(), isEnabledProvider.get(), isActiveProvider.get(), requestProvider.get(), isLockedProvider.get(), twilioAuthProvider.get(), helperProvider.get());
    // The runtime provider is injected only after the constructor returns, so the presenter's
    // constructor cannot rely on it being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    return instance;
  }

  public static RalriVelPresenter_Factory create(Provider<LocalDataProvider> repositoryProvider,
      Provider<Boolean> isSecureProvider, Provider<Boolean> isEnabledProvider,
      Provider<Boolean> isActiveProvider, Provider<ApprovalRequest> requestProvider,
      Provider<Boolean> isLockedProvider, Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> helperProvider, Provider<RuntimeDataProvider> viewProvider) {
    return new RalriVelPresenter_Factory(repositoryProvider, isSecureProvider, isEnabledProvider, isActiveProvider, requestProvider, isLockedProvider, twilioAuthProvider, helperProvider, viewProvider);
  }

  /**
   * Takes the same arguments as the presenter's constructor, in the same order, leaving out only
   * the runtime provider.
   */
  public static RalriVelPresenter newInstance(LocalDataProvider repository, boolean isSecure,
      boolean isEnabled, boolean isActive, ApprovalRequest request, boolean isLocked,
      TwilioAuth twilioAuth, RalriVelService helper) {
    return new RalriVelPresenter(repository, isSecure, isEnabled, isActive, request, isLocked, twilioAuth, helper);
  }
}
