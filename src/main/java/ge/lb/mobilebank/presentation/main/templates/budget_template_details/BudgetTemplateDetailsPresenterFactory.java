/*
 * Creates a TemplateDetailsPresenter from three interactors, two Boolean flags and a
 * TransactionDetailsModel, then injects a RuntimeDataProvider into the finished instance. The
 * constructor and create() only store providers. get() resolves the six constructor inputs in
 * argument order, builds the presenter through providePresenter, and applies runtime injection
 * last.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.SaveTemplateInteractor;
import app.templates.interactor.ValidateTreasuryCodeInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel;

import javax.inject.Provider;

public final class BudgetTemplateDetailsPresenterFactory implements Factory<TemplateDetailsPresenter> {
  private final Provider<ValidateTreasuryCodeInteractor> validateTreasuryInteractor;

  private final Provider<SaveTemplateInteractor> saveTemplateInteractor;

  private final Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor;

  /**
   * editable and openAsTemplate share Provider<Boolean> and sit fourth and sixth, with
   * transactionDetails between them; swapping them at any call site compiles but exchanges their
   * values.
   */
  private final Provider<Boolean> editable;

  private final Provider<TransactionDetailsModel> transactionDetails;

  private final Provider<Boolean> openAsTemplate;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public BudgetTemplateDetailsPresenterFactory(
      Provider<ValidateTreasuryCodeInteractor> validateTreasuryInteractor,
      Provider<SaveTemplateInteractor> saveTemplateInteractor,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor,
      Provider<Boolean> editable, Provider<TransactionDetailsModel> transactionDetails,
      Provider<Boolean> openAsTemplate, Provider<RuntimeDataProvider> runtimeProvider) {
    this.validateTreasuryInteractor = validateTreasuryInteractor;
    this.saveTemplateInteractor = saveTemplateInteractor;
    this.downloadTemplatesInteractor = downloadTemplatesInteractor;
    this.editable = editable;
    this.transactionDetails = transactionDetails;
    this.openAsTemplate = openAsTemplate;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public TemplateDetailsPresenter get() {
    // Each call resolves all six providers afresh; the two Boolean values are unboxed, so a null
    // from either flag provider throws a NullPointerException before the presenter is built.
    TemplateDetailsPresenter instance = providePresenter(validateTreasuryInteractor.get(), saveTemplateInteractor.get(), downloadTemplatesInteractor.get(), editable.get(), transactionDetails.get(), openAsTemplate.get());
    // Runs after construction, so the presenter's constructor cannot depend on the
    // RuntimeDataProvider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static BudgetTemplateDetailsPresenterFactory create(
      Provider<ValidateTreasuryCodeInteractor> validateTreasuryInteractor,
      Provider<SaveTemplateInteractor> saveTemplateInteractor,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractor,
      Provider<Boolean> editable, Provider<TransactionDetailsModel> transactionDetails,
      Provider<Boolean> openAsTemplate, Provider<RuntimeDataProvider> runtimeProvider) {
    return new BudgetTemplateDetailsPresenterFactory(validateTreasuryInteractor, saveTemplateInteractor, downloadTemplatesInteractor, editable, transactionDetails, openAsTemplate, runtimeProvider);
  }

  /**
   * Static path with the constructor's exact argument order; a presenter built through it directly
   * has no RuntimeDataProvider injected.
   */
  public static TemplateDetailsPresenter providePresenter(
      ValidateTreasuryCodeInteractor validateTreasuryInteractor,
      SaveTemplateInteractor saveTemplateInteractor,
      DownloadTemplatesInteractor downloadTemplatesInteractor, boolean editable,
      TransactionDetailsModel transactionDetails, boolean openAsTemplate) {
    return new TemplateDetailsPresenter(validateTreasuryInteractor, saveTemplateInteractor, downloadTemplatesInteractor, editable, transactionDetails, openAsTemplate);
  }
}
