/*
 * Plan types, where PLAN_1 to PLAN_4 each select one ShopInfo field in BelveTixStore and
 * ShopFilter.
 */
package app.analytics

enum class StampPlanType {
    NONE,
    PLAN_1,
    PLAN_2,
    PLAN_3,
    PLAN_4,
    CHARACTER
}
