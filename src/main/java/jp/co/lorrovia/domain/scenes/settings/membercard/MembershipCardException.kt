package jp.co.lorrovia.domain.scenes.settings.membercard

import app.error.TitledException

/**
 * The second TitledException argument is always 3; only the title varies.
 */
class MembershipCardException(title: String?) : TitledException(title, 3)
