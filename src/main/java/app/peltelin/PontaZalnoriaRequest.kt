/*
 * Plain holder of four strings, marked as an API type through ApiMarker.
 */
package app.peltelin

import jp.co.lorrovia.data.scenes.zalnoria.api.ApiMarker

class PontaZalnoriaRequest(
    val pontaId: String,
    val uuid: String,
    val deviceName: String,
    val cardKind: String
) : ApiMarker
