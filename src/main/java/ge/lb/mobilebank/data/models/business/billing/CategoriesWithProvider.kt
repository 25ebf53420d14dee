/*
 * Pairs a category list with a provider list in one value.
 */
package ge.lb.mobilebank.data.models.business.billing

data class CategoriesWithProvider(val categories: List<CategoryModel>, val providers: List<ProviderModel>)
