/*
 * Declares product and card operations. setProductAlias and calculateMinimum have no Rx wrapper,
 * so they run synchronously on the caller's thread, while the rest return Rx types.
 */
package app.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.network.product.RenameProductRequest

interface ProductApi {
    fun setProductAlias(productModel: ProductModel, alias: String)
    fun getAllCards(): Single<List<CardModel>>
    fun observeProducts(): Flowable<List<ProductModel>>
    fun calculateMinimum(num1: Int, num2: Int): Int
    fun renameProduct(renameProductRequest: RenameProductRequest): Completable
}
