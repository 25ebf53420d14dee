package ge.lb.mobilebank.presentation.main.card_restrictions;

import ge.lb.mobilebank.data.models.business.ProductModel;

/**
 * Builds the card restrictions presenter from the product alone.
 */
public final class CardRestrictionsStateFactory implements dagger.internal.Factory<CardRestrictionsPresenter> {
    @Override
    public CardRestrictionsPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    public static CardRestrictionsPresenter create(ProductModel product) {
        return new CardRestrictionsPresenter(product);
    }
}
