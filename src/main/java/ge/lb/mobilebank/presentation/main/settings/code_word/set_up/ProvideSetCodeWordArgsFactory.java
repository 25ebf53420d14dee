package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Turns the SetCodeWordActivity intent into the Bundle that ProvideCodeWordParamsFactory reads.
 */
public final class ProvideSetCodeWordArgsFactory implements c_2<Bundle> {
  private final CodeWordExtras module;

  private final a<SetCodeWordActivity> activityProvider;

  public ProvideSetCodeWordArgsFactory(CodeWordExtras module,
      a<SetCodeWordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideSetCodeWordArgsFactory create(CodeWordExtras module,
      a<SetCodeWordActivity> activityProvider) {
    return new ProvideSetCodeWordArgsFactory(module, activityProvider);
  }

  public static Bundle provideArgs(CodeWordExtras module, SetCodeWordActivity activity) {
    // The bundle passes through e_2.e before it is returned, like the approve flow's args.
    return e_2.e(module.getIntentBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideArgs(module, activityProvider.get());
  }
}
