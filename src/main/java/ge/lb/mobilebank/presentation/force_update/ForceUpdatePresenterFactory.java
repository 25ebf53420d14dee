package ge.lb.mobilebank.presentation.force_update;

import com.twilio.auth.TwilioAuth;

import e.b.c_2;

import app.repository.RalriVelService;

/**
 * The caller passes the service and auth in directly; no providers are stored.
 */
public final class ForceUpdatePresenterFactory implements c_2<ForceUpdatePresenter> {
  public static ForceUpdatePresenter newInstance(RalriVelService ralriVelService,
      TwilioAuth auth) {
    return new ForceUpdatePresenter(ralriVelService, auth);
  }
}
