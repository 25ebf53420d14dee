package ge.lb.mobilebank.presentation.force_update;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.repository.RalriVelService;

/**
 * The caller passes the service and auth in directly; no providers are stored.
 */
public final class ForceUpdatePresenterFactory implements Factory<ForceUpdatePresenter> {
  @Override
  public ForceUpdatePresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static ForceUpdatePresenter newInstance(RalriVelService ralriVelService,
      TwilioAuth auth) {
    return new ForceUpdatePresenter(ralriVelService, auth);
  }
}
