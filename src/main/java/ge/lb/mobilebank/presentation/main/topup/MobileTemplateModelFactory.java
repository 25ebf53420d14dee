/*
 * Reads the MobileTemplateModel for the top-up screen out of a Bundle: get() takes the Bundle from
 * bundleProvider, and provideTemplateModel lets TopupArgumentReader.getMobileTemplate extract it.
 * It shares both the Bundle type and the reader type with AccountModelFactory, so both models come
 * from the same kind of input.
 */
package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

import javax.inject.Provider;

public final class MobileTemplateModelFactory implements Factory<MobileTemplateModel> {
  private final TopupArgumentReader factory;

  private final Provider<Bundle> bundleProvider;

  public MobileTemplateModelFactory(TopupArgumentReader factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MobileTemplateModel get() {
    return provideTemplateModel(factory, bundleProvider.get());
  }

  public static MobileTemplateModelFactory create(TopupArgumentReader factory,
      Provider<Bundle> bundleProvider) {
    return new MobileTemplateModelFactory(factory, bundleProvider);
  }

  /**
   * A null template from getMobileTemplate throws NullPointerException here, so this factory never
   * returns null.
   */
  public static MobileTemplateModel provideTemplateModel(TopupArgumentReader instance,
      Bundle bundle) {
    // The template read by getMobileTemplate passes through Preconditions.checkNotNullFromProvides before reaching TopupPresenter.
    return Preconditions.checkNotNullFromProvides(instance.getMobileTemplate(bundle));
  }
}
