/*
 * Read-only member contract; all properties, even the isMemberActive flag, are nullable.
 */
package app.captcha.base

interface MemberInfo {
    val memberId: String?
    val memberName: String?
    val memberEmail: String?
    val memberPhone: String?
    val memberAddress: String?
    val isMemberActive: Boolean?
    val memberGrade: String?
    val memberRank: String?
    val memberCode: String?
}
