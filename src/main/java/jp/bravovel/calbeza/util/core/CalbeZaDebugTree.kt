package jp.bravovel.calbeza.util.core

import logging.AppLogger

class CalbeZaDebugTree : AppLogger.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // The caller's tag is dropped; every message logs under calbeza_debug.
        super.log(priority, "calbeza_debug", message, t)
    }
}
