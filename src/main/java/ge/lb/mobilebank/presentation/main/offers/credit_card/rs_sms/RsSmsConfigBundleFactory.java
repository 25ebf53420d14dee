/*
 * Supplies the NewCreditCardConfigModel for the SMS step, read from a Bundle by
 * RsSmsArgumentsReader.readNewCardConfig. get resolves the Bundle from its provider on every call
 * and passes it to the static provideConfigModel.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

import javax.inject.Provider;

public final class RsSmsConfigBundleFactory implements Factory<NewCreditCardConfigModel> {
  private final RsSmsArgumentsReader component;

  private final Provider<Bundle> provider;

  public RsSmsConfigBundleFactory(RsSmsArgumentsReader component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RsSmsConfigBundleFactory create(RsSmsArgumentsReader component,
      Provider<Bundle> provider) {
    return new RsSmsConfigBundleFactory(component, provider);
  }

  public static NewCreditCardConfigModel provideConfigModel(RsSmsArgumentsReader instance,
      Bundle params) {
    // checkNotNullFromProvides throws NullPointerException when the reader returns null, keeping
    // null out of the injected graph.
    return Preconditions.checkNotNullFromProvides(instance.readNewCardConfig(params));
  }

  @Override
  public NewCreditCardConfigModel get() {
    return provideConfigModel(component, provider.get());
  }
}
