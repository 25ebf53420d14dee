/*
 * Returns the repository's calculateMinimum result for two integers synchronously, without
 * scheduler switching.
 */
package app.repository.factory

import app.repository.ProductApi

class ProductCalculationUseCase(private val productRepository: ProductApi) {

    fun calculate(val1: Int, val2: Int): Int {
        return productRepository.calculateMinimum(val1, val2)
    }

}
