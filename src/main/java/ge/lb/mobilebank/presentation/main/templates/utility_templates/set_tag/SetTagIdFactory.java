package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the template id stored in the SetTag extras Bundle.
 */
public final class SetTagIdFactory implements c_2<Integer> {
  private final SetTagArguments factory;

  private final a<Bundle> bundleProvider;

  public SetTagIdFactory(SetTagArguments factory, a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideId(factory, bundleProvider.get());
  }

  public static SetTagIdFactory create(SetTagArguments factory, a<Bundle> bundleProvider) {
    return new SetTagIdFactory(factory, bundleProvider);
  }

  /**
   * Returns a primitive int, which get() boxes to satisfy c_2 of Integer.
   */
  public static int provideId(SetTagArguments instance, Bundle bundle) {
    return instance.getTemplateId(bundle);
  }
}
