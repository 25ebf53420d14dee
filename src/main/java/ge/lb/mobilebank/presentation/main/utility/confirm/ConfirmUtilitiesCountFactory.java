package ge.lb.mobilebank.presentation.main.utility.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite the Count name, this provides the template id returned by getTemplateId.
 */
public final class ConfirmUtilitiesCountFactory implements Factory<Integer> {
  private final ConfirmUtilitiesArgs module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmUtilitiesCountFactory(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideCount(module, bundleProvider.get());
  }

  public static ConfirmUtilitiesCountFactory create(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmUtilitiesCountFactory(module, bundleProvider);
  }

  /**
   * The value is not passed through Preconditions.checkNotNullFromProvides, and the presenter takes a boxed Integer, so a null id
   * reaches it unchanged.
   */
  public static Integer provideCount(ConfirmUtilitiesArgs instance, Bundle bundle) {
    return instance.templateId(bundle);
  }
}
