/*
 * Sets a product's alias through the repository synchronously on the calling thread; nothing is
 * returned or scheduled.
 */
package app.repository.factory

import app.repository.ProductApi
import ge.lb.mobilebank.data.models.business.ProductModel

class ProductNameUseCase(private val productRepository: ProductApi) {

    fun setProductName(product: ProductModel, name: String) {
        productRepository.setProductAlias(product, name)
    }

}
