/*
 * Reads the template id out of a Bundle: get() fetches the Bundle from bundleProvider, and
 * provideId lets SetTagArguments.getTemplateId extract the int.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTagIdFactory implements Factory<Integer> {
  private final SetTagArguments factory;

  private final Provider<Bundle> bundleProvider;

  public SetTagIdFactory(SetTagArguments factory, Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideId(factory, bundleProvider.get());
  }

  public static SetTagIdFactory create(SetTagArguments factory, Provider<Bundle> bundleProvider) {
    return new SetTagIdFactory(factory, bundleProvider);
  }

  /**
   * Returns a primitive int, which get() boxes to satisfy Factory of Integer.
   */
  public static int provideId(SetTagArguments instance, Bundle bundle) {
    // No null check is needed because a primitive int cannot be null; whatever number
    // getTemplateId returns, including zero or a negative value, passes through unchanged.
    return instance.getTemplateId(bundle);
  }
}
