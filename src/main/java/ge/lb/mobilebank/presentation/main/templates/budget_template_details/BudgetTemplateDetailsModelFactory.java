/*
 * Extracts a TransactionDetailsModel from a Bundle through
 * IntentExtras.getTransactionDetailsModel, fetching the Bundle from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel;

import javax.inject.Provider;

public final class BudgetTemplateDetailsModelFactory implements Factory<TransactionDetailsModel> {
  private final IntentExtras extras;

  private final Provider<Bundle> bundleProvider;

  public BudgetTemplateDetailsModelFactory(IntentExtras extras, Provider<Bundle> bundleProvider) {
    this.extras = extras;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransactionDetailsModel get() {
    return provideDetailsModel(extras, bundleProvider.get());
  }

  public static BudgetTemplateDetailsModelFactory create(IntentExtras extras,
      Provider<Bundle> bundleProvider) {
    return new BudgetTemplateDetailsModelFactory(extras, bundleProvider);
  }

  public static TransactionDetailsModel provideDetailsModel(IntentExtras extras, Bundle bundle) {
    // Unlike the Bundle bindings, no checkNotNullFromProvides wraps this call, so a null model
    // from getTransactionDetailsModel passes straight through to whatever consumes it.
    return extras.getTransactionDetailsModel(bundle);
  }
}
