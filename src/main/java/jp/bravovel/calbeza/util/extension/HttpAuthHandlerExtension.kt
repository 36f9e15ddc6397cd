package jp.bravovel.calbeza.util.extension

import android.webkit.HttpAuthHandler

// Basic auth is only answered in the K1/K3 development environments
fun HttpAuthHandler.basicAuthInDevelopment() {
    if ("PRODUCTION" == "K1" || "PRODUCTION" == "K3") {
        proceed("<basic-auth-user>", "<basic-auth-password>")
    }

}
