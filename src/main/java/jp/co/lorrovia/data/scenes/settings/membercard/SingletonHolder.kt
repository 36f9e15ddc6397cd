package jp.co.lorrovia.data.scenes.settings.membercard

import app.auth.model.XAuthorizationHeader
import com.google.gson.GsonBuilder
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

object SingletonHolder {

    // LidTokenをJSON文字列に変換する
    fun toJson(token: TorteBex): String {
        val builder = GsonBuilder()
        builder.excludeFieldsWithoutExposeAnnotation()
        val gson = builder.create()
        // Only sid, sid2 and accessToken are serialised; userAgent never reaches the header JSON.
        return gson.toJson(XAuthorizationHeader(token.sid, token.sid2, token.accessToken))
    }
}
