/*
 * Holds a latitude, longitude and two distances, all as strings.
 */
package app.map.state

import app.model.base.ShopDataRegistry

class GeoDistanceRequest(
    val lat: String,
    val lon: String,
    val ewdist: String,
    val sndist: String
) : ShopDataRegistry()
