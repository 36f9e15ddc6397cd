/*
 * Lists the registration form's four sections; their declaration order fixes their ordinals.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

enum class RegisterFormSection {
    PersonalInfo,
    MailMagazineTitle,
    SecurityInfo,
    Footer
}
