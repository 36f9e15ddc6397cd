/*
 * Two product categories, ALCOHOL and FF, with no attached data.
 */
package app.product

enum class ProductCategory {
    ALCOHOL, FF
}
