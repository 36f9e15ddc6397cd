package jp.co.lorrovia.data.scenes.selfpay

import app.auth.model.JsonBean

/**
 * セルフペイ共通の基底クラス
 */
abstract class SelfPayBase : JsonBean()
