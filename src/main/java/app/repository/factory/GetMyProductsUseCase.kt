package app.repository.factory

import app.repository.ProductApi
import g.a.f_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.business.ProductModel

/**
 * Use case that exposes the user's products as a stream.
 */
class GetMyProductsUseCase(private val productRepository: ProductApi) {

    /**
     * Emits whenever the repository's product stream emits, not just once.
     */
    fun getMyProducts(): f_2<List<ProductModel>> {
        return productRepository.observeProducts()
            .G(g.a.h0.a.c())
            .v(a.a())
    }

}
