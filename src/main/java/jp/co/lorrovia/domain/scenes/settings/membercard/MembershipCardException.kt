package jp.co.lorrovia.domain.scenes.settings.membercard

import app.error.TitledException

/**
 * Only the title varies.
 */
class MembershipCardException(title: String?) : TitledException(title)
