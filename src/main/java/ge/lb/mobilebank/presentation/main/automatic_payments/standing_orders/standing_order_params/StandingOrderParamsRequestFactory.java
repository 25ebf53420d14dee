/*
 * Reads a CreateStandingOrderReqModel from the provided Bundle through
 * StandingOrderParamsExtractor.getCreateStandingOrderModel each time get() runs; its output type
 * matches the request input of StandingOrderParamsPresenterFactory.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;

public final class StandingOrderParamsRequestFactory implements
    Factory<CreateStandingOrderReqModel> {
  /**
   * Held directly, so one extractor instance serves every call, while the Bundle is re-resolved
   * through its Provider per call.
   */
  private final StandingOrderParamsExtractor module;

  private final Provider<Bundle> bundle;

  public StandingOrderParamsRequestFactory(StandingOrderParamsExtractor module,
      Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static StandingOrderParamsRequestFactory create(StandingOrderParamsExtractor module,
      Provider<Bundle> bundle) {
    return new StandingOrderParamsRequestFactory(module, bundle);
  }

  public static CreateStandingOrderReqModel provideRequest(StandingOrderParamsExtractor module,
      Bundle bundle) {
    // A null model throws a NullPointerException via checkNotNullFromProvides, so this factory
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.getCreateStandingOrderModel(bundle));
  }

  @Override
  public CreateStandingOrderReqModel get() {
    return provideRequest(module, bundle.get());
  }
}
