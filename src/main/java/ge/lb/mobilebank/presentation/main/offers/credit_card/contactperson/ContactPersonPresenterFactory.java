/*
 * Builds the contact-person presenter from the register request, a fee String, the refinance flag
 * and a product-id String.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

public final class ContactPersonPresenterFactory implements dagger.internal.Factory<ContactPersonPresenter> {
  @Override
  public ContactPersonPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Both Strings share a type, so only their position tells the fee from the product id; swapping
   * them at a call site still compiles.
   */
  public static ContactPersonPresenter newInstance(NewCreditCardRegisterRequest registerRequest,
      String feeValue, boolean isRefinance, String productId) {
    return new ContactPersonPresenter(registerRequest, feeValue, isRefinance, productId);
  }
}
