package jp.co.lorrovia.presentation.scenes.home

import app.auth.MemberCardView

/**
 * ログイン済みか（会員情報の購読状態から判定する。statusFlowは購読されるまで値を持たないため、保存済みの会員情報を読む）
 */
internal fun MemberCardView.isLoggedIn(): Boolean = isVerified

/**
 * ポイントカード会員か
 */
internal fun MemberCardView.isMember(): Boolean = isMember
