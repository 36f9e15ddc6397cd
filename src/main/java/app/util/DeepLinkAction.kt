/*
 * Models each deep link the app recognises as one immutable case of a sealed hierarchy, grouped
 * into navigation, utility, payment and screen families. Every case carries the raw url, its
 * parsed query parameters and a Scheme value, and a few cases derive an extra field from those
 * inputs when they are built. All cases but one also expose a companion placeholder, a unique
 * anonymous Tag object that can be compared by identity to refer to a case without holding an
 * instance. Code that switches over DeepLinkAction with an exhaustive when must handle every leaf
 * class, so adding a case here forces those call sites to change.
 */
package app.util

/**
 * Being sealed, all subclasses are declared in this file, which lets a when over DeepLinkAction be
 * exhaustive without an else branch.
 */
sealed class DeepLinkAction {
    /**
     * Every leaf case supplies this through its primary constructor, so the generated equals and
     * hashCode of each data class include it.
     */
    abstract val url: String

    /**
     * Marker with no members; the only implementations here are the anonymous placeholder objects,
     * each a distinct instance, so two placeholders are equal only when they are the same object.
     */
    interface Tag

    /**
     * Groups the two navigation cases; its companion holds the browser check that both can use.
     */
    sealed class Navigation2 : DeepLinkAction() {

        data class Internal constructor(
            override val url: String,
            val urlParameters: Map<String, String>,
            val schemeType: Scheme
        ) : Navigation2() {
            companion object {
                /**
                 * Created once, when the companion is first accessed; an identity check against
                 * Internal.placeholder never matches another class's placeholder, even though all
                 * of them share the Tag type.
                 */
                val placeholder = object : Tag {}
            }
        }

        data class External constructor(
            override val url: String,
            val urlParameters: Map<String, String>,
            val schemeType: Scheme
        ) : Navigation2() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        /**
         * Worked through shouldOpenInBrowser: url null, path "/shop" and openStandardBrowser "1"
         * gives true. Path "shop" fails the slash test. A parameter of "true", or a missing key,
         * gives false, since only the exact string "1" passes. Any non-null url passes the first
         * test.
         */
        companion object {
            // True when a URL or an absolute path is given and the link asks for the standard browser
            fun shouldOpenInBrowser(
                url: String?, path: String?, urlParameters: Map<String, String>
            ): Boolean = (url != null || (path != null && path.startsWith("/"))) &&
                urlParameters["openStandardBrowser"] == "1"
        }
    }

    sealed class Utility : DeepLinkAction() {
        /**
         * Close and CreditCardClose have no body fields, so their equality and copies depend only
         * on url, urlParameters and schemeType.
         */
        data class Close(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Utility() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class CreditCardClose(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Utility() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class Download constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Utility() {
            /**
             * Read once when the object is built and null when the link has no u parameter. Being
             * declared in the body, it is left out of equals, hashCode and toString, but copy
             * recomputes it because copy calls the constructor.
             */
            val targetUrl = urlParameters["u"]

            companion object {
                val placeholder = object : Tag {}
            }
        }
    }

    /**
     * Payment cases carry no derived fields, so each is fully described by its three constructor
     * properties.
     */
    sealed class PaymentAction : DeepLinkAction() {
        data class LinePay constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : PaymentAction() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class AgeCheckScan constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : PaymentAction() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class AplrsvPayFailed constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : PaymentAction() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class AplrsvPaySucceeded constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : PaymentAction() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class RakutenPay constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : PaymentAction() {
            companion object {
                val placeholder = object : Tag {}
            }
        }
    }

    /**
     * Largest family; Outer, FlyerCoupon and WebView derive a field from their inputs at
     * construction, while the rest hold only their constructor properties.
     */
    sealed class Screen : DeepLinkAction() {
        data class SelfPay constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class Home constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class Outer constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            // The URL without its first 8 characters
            val pathWithoutScheme: String = url.substring(8)

            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class Campaign(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class CampaignList(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class CouponTop(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class FlyerCoupon(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            /**
             * Null when the campaign_id key is absent, so callers must handle that case before
             * using the value as an id. Like other body fields, it is excluded from equals and
             * hashCode.
             */
            val campaignId = urlParameters["campaign_id"]

            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class TrialCoupon(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class TorsaVik(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        /** lawson://nighttime_unstaffed: 夜間無人店舗の入店QRコード (MainActivity が開く) */
        data class NighttimeUnstaffed(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen()

        data class PushSettings constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class Topics constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class StoreSearch constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class VelraLix constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class CalbeZaCampaign constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class BonusPoint(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class AgeCheck constructor(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class VelraLixReservationList(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class PointCardManage(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class MyBox(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class LineLink(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class EasyPaySetting(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            companion object {
                val placeholder = object : Tag {}
            }
        }

        data class WebView(
            override val url: String, val urlParameters: Map<String, String>, val schemeType: Scheme
        ) : Screen() {
            /**
             * Same lookup as Download.targetUrl: the u parameter, or null when it is absent. It is
             * fixed at construction and ignored by equals.
             */
            val targetUrl = urlParameters["u"]

            companion object {
                val placeholder = object : Tag {}
            }
        }
    }
}
