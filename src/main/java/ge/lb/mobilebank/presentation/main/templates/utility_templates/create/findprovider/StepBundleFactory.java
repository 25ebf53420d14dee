/*
 * Supplies the argument Bundle of a FindProviderFragment: get() fetches the fragment from
 * stepProvider, and provideBundle lets FindProviderArguments.requireArgs read its arguments and
 * rejects a null result. The Bundle is of the type IdListFactory reads provider ids from.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StepBundleFactory implements Factory<Bundle> {
  private final FindProviderArguments factory;

  private final Provider<FindProviderFragment> stepProvider;

  public StepBundleFactory(FindProviderArguments factory,
      Provider<FindProviderFragment> stepProvider) {
    this.factory = factory;
    this.stepProvider = stepProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, stepProvider.get());
  }

  public static StepBundleFactory create(FindProviderArguments factory,
      Provider<FindProviderFragment> stepProvider) {
    return new StepBundleFactory(factory, stepProvider);
  }

  public static Bundle provideBundle(FindProviderArguments instance,
      FindProviderFragment step) {
    // checkNotNullFromProvides throws NullPointerException if requireArgs returns null, so no null
    // Bundle leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.requireArgs(step));
  }
}
