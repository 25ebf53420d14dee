package app.repository.factory

import app.repository.ProductApi
import g.a.b_2
import g.a.z.b.a
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest

/**
 * Use case that sends a product rename request to the server.
 */
class RenameProductUseCase(private val productRepository: ProductApi) {

    /**
     * Unlike ProductNameUseCase, this goes through the request and result chain.
     */
    fun renameProduct(request: RenameProductRequest): b_2 {
        return productRepository.renameProduct(request)
            .o(g.a.h0.a.c())
            .j(a.a())
    }

}
