/*
 * Firebase Analytics parameter block that sets screen_name to notice_top.
 */
package jp.co.lorrovia.presentation.scenes.notice

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val NoticeTopScreenEvent: ParametersBuilder.() -> Unit = { param("screen_name", "notice_top") }
