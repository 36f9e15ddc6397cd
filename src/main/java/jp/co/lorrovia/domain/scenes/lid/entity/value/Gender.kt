package jp.co.lorrovia.domain.scenes.lid.entity.value

/**
 * The gender a member registers with; code is the value the registration request sends as SEX.
 */
enum class Gender(val code: Int) {
    NONE(0),
    MALE(1),
    FEMALE(2)
}
