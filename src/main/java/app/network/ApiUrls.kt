/*
 * Holds the base URL of each backend as a fixed value in one singleton. The two map-service
 * entries share one host, as do appBaseUrl and appNotificationBaseUrl. Only the last three URLs
 * end with a slash.
 */
package app.network

import javax.inject.Singleton

@Singleton
class ApiUrls {
    val apliBaseUrl: String = "https://apli.store.example"
    val apli2BaseUrl: String = "https://apli2.store.example"
    val couponBaseUrl: String  = "https://coupon.store.example"
    val coupon2BaseUrl: String  = "https://coupon2.store.example"
    val zenrinApiBaseUrl: String = "https://www.e-map.ne.jp"
    val zenrinHtmlBaseUrl: String = "https://www.e-map.ne.jp"
    val wwwBaseUrl: String = "https://www.store-corp.example"
    val selfPayBaseUrl: String = "https://spregi.store.example"
    val velraLixBaseUrl: String = "https://aplreserve.store.example"
    val appBaseUrl: String = "https://las.store.example/"
    val appNotificationBaseUrl: String = "https://las.store.example/"
    val idAppBaseUrl: String = "https://id.store.example/"

    companion object
}
