package jp.co.lorrovia.presentation.scenes.home

import app.auth.MemberCardView

/**
 * ログイン済みか（会員情報の購読状態から判定する）
 */
internal fun MemberCardView.isLoggedIn(): Boolean = statusFlow.value?.isSubscribed == true

/**
 * ポイントカード会員か
 */
internal fun MemberCardView.isMember(): Boolean = isMember
