package app.repository.factory

import app.repository.ProductApi
import g.a.w
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.CardModel

/**
 * Use case that fetches all cards through the product repository.
 */
class GetAllCardsUseCase(private val productRepository: ProductApi) {

    /**
     * The list is returned as the repository gives it.
     */
    fun getAllCards(): w<List<CardModel>> {
        return productRepository.getAllCards()
            .z(g.a.h0.a.c())
            .r(a.a())
    }

}
