/*
 * Enumerates twelve named transition flows, from Splash to ForceLogout.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

enum class TransitionFlowType2 {
    Splash,
    Home,
    Setting,
    CouponTop,
    CouponDetail,
    CampaignTop,
    CampaignList,
    VelraLix,
    VelraLixProducts,
    CustomUrlScheme,
    CalbeZaCampaign,
    ForceLogout
}
