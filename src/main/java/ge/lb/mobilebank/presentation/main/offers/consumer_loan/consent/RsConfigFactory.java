/*
 * Reads a LoanRequestConfigModel out of a Bundle by passing it to ConfigExtractor.readConfigModel.
 * The Bundle comes from the Provider<Bundle> given at construction, such as RsBundleFactory,
 * giving the chain activity, extras, config model; ConsentPresenter takes that model as its third
 * argument.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class RsConfigFactory implements Factory<LoanRequestConfigModel> {
  private final ConfigExtractor module;

  private final Provider<Bundle> bundleProvider;

  public RsConfigFactory(ConfigExtractor module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestConfigModel get() {
    // The Bundle provider is asked again on each call, so an unscoped provider re-reads the
    // activity extras every time.
    return provideConfig(module, bundleProvider.get());
  }

  public static RsConfigFactory create(ConfigExtractor module,
      Provider<Bundle> bundleProvider) {
    return new RsConfigFactory(module, bundleProvider);
  }

  public static LoanRequestConfigModel provideConfig(ConfigExtractor instance, Bundle bundle) {
    // A null model from readConfigModel ends here in a NullPointerException rather than reaching a
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.readConfigModel(bundle));
  }
}
