package ge.lb.mobilebank.presentation.main.card_restrictions;

import ge.lb.mobilebank.data.models.business.ProductModel;

/**
 * Builds the card restrictions presenter from the product alone.
 */
public final class CardRestrictionsStateFactory implements e.b.c_2<CardRestrictionsPresenter> {

    public static CardRestrictionsPresenter create(ProductModel product) {
        return new CardRestrictionsPresenter(product);
    }
}
