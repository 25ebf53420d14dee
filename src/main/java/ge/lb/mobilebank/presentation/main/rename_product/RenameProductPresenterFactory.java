/*
 * Builds a RenameProductPresenter from the product and the rename use cases for loans, generic
 * products, deposits, investments and accumulation services, plus a product-name use case,
 * forwarding all seven arguments to the constructor in order.
 */
package ge.lb.mobilebank.presentation.main.rename_product;

import app.deposit.usecases.RenameAccumulationService;
import app.deposit.usecases.RenameDeposit;
import app.investment.RenameInvestmentUseCase;
import app.loan.RenameLoanUseCase;
import app.repository.factory.ProductNameUseCase;
import app.repository.factory.RenameProductUseCase;

import ge.lb.mobilebank.data.models.business.ProductModel;

public final class RenameProductPresenterFactory {
  public static RenameProductPresenter create(ProductModel product,
      RenameLoanUseCase renameLoanUseCase, RenameProductUseCase renameProductUseCase,
      RenameDeposit renameDeposit, ProductNameUseCase productNameUseCase,
      RenameInvestmentUseCase renameInvestmentUseCase,
      RenameAccumulationService renameAccumulationService) {
    // Stateless; every call makes a new presenter.
    return new RenameProductPresenter(product, renameLoanUseCase, renameProductUseCase,
        renameDeposit, productNameUseCase, renameInvestmentUseCase, renameAccumulationService);
  }
}
