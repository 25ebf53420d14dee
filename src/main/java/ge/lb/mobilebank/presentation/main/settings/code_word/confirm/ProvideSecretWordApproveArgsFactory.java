package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Reads the launch extras of SecretWordApproveActivity into the Bundle that the other approve
 * factories take as input.
 */
public final class ProvideSecretWordApproveArgsFactory implements c_2<Bundle> {
  private final ApproveIntentExtras module;

  private final a<SecretWordApproveActivity> activityProvider;

  public ProvideSecretWordApproveArgsFactory(ApproveIntentExtras module,
      a<SecretWordApproveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideSecretWordApproveArgsFactory create(ApproveIntentExtras module,
      a<SecretWordApproveActivity> activityProvider) {
    return new ProvideSecretWordApproveArgsFactory(module, activityProvider);
  }

  public static Bundle provideArgs(ApproveIntentExtras module, SecretWordApproveActivity activity) {
    // The extras pass through e_2.e before they are returned; the result is what every downstream
    // provider reads.
    return e_2.e(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    // Calls activityProvider on every get, so each call reads the extras of whatever activity it
    // returns at that moment.
    return provideArgs(module, activityProvider.get());
  }
}
