/*
 * Extracts the intent Bundle from a SetCodeWordActivity. get resolves the activity from its
 * provider on each call and passes it, with the CodeWordExtras module, to provideArgs, which asks
 * getIntentBundle for the bundle.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSetCodeWordArgsFactory implements Factory<Bundle> {
  private final CodeWordExtras module;

  private final Provider<SetCodeWordActivity> activityProvider;

  public ProvideSetCodeWordArgsFactory(CodeWordExtras module,
      Provider<SetCodeWordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideSetCodeWordArgsFactory create(CodeWordExtras module,
      Provider<SetCodeWordActivity> activityProvider) {
    return new ProvideSetCodeWordArgsFactory(module, activityProvider);
  }

  /**
   * A null bundle from getIntentBundle throws NullPointerException here, before any consumer can
   * read from it.
   */
  public static Bundle provideArgs(CodeWordExtras module, SetCodeWordActivity activity) {
    // The bundle passes through Preconditions.checkNotNullFromProvides before it is returned, like the approve flow's args.
    return Preconditions.checkNotNullFromProvides(module.getIntentBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideArgs(module, activityProvider.get());
  }
}
