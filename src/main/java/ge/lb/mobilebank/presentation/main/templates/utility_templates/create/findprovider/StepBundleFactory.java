package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the arguments Bundle of the given FindProviderFragment, which IdListFactory reads next.
 */
public final class StepBundleFactory implements c_2<Bundle> {
  private final FindProviderArguments factory;

  private final a<FindProviderFragment> stepProvider;

  public StepBundleFactory(FindProviderArguments factory,
      a<FindProviderFragment> stepProvider) {
    this.factory = factory;
    this.stepProvider = stepProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, stepProvider.get());
  }

  public static StepBundleFactory create(FindProviderArguments factory,
      a<FindProviderFragment> stepProvider) {
    return new StepBundleFactory(factory, stepProvider);
  }

  public static Bundle provideBundle(FindProviderArguments instance,
      FindProviderFragment step) {
    // requireArgs is read fresh on each call, so the Bundle is the one attached to the fragment at
    // that time.
    return e_2.e(instance.requireArgs(step));
  }
}
