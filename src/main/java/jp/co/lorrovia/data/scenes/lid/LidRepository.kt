/*
 * Wraps each remote call of LidRemoteDataSource as a suspend function over callback-based service
 * calls. Every method follows the same path: it builds a request object from its arguments,
 * enqueues it on one of the injected services, and suspends in suspendCoroutine until the
 * ApiCallback success or failure handler resumes the continuation. Most success handlers map the
 * response into a domain type, and a null entity becomes CodedException(0). Methods share no
 * mutable state, so callers can use them in any order, although the provider methods expect a key
 * and token from earlier calls.
 */
package jp.co.lorrovia.data.scenes.lid

import lid.address.LidAddressSearchReqParam
import app.network.callback.ApiCallback
import login.account.LoginRequest as CheckPinRequest
import javax.inject.Inject
import app.captcha.base.CardInfo
import app.captcha.base.ContactSummary
import app.captcha.base.ApiResult
import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderMailMagazine
import app.captcha.base.LidProviderUserData
import app.captcha.base.LidSearchAddressData
import app.captcha.base.MemberInfo
import app.captcha.base.ProfileInfo
import app.error.CodedException
import jp.co.lorrovia.data.scenes.lid.api.service.LidAddressSearchApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidCaptchaApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidCheckPinApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidLoginApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidProviderApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidProviderTokenApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterCheckPinApiService
import jp.co.lorrovia.data.scenes.lid.api.service.LineIdService
import jp.co.lorrovia.domain.scenes.lid.entity.value.Date2
import jp.co.lorrovia.domain.scenes.lid.entity.value.Captcha
import jp.co.lorrovia.domain.scenes.lid.entity.value.FirstName
import jp.co.lorrovia.domain.scenes.lid.entity.value.Gender
import jp.co.lorrovia.domain.scenes.lid.entity.value.LastName
import jp.co.lorrovia.domain.scenes.lid.entity.value.MailAddress
import jp.co.lorrovia.domain.scenes.lid.entity.value.Password
import jp.co.lorrovia.domain.scenes.lid.entity.value.PhoneNumber
import jp.co.lorrovia.domain.scenes.lid.entity.value.Prefecture
import jp.co.lorrovia.utils.DateHolder
import pelvito.LinkAccessRequest
import app.login.LoginRequest
import member.registration.LoginRequest as RegisterCheckPinRequest
import app.network.ApiClient
import auth.oidc.OidcToken
import app.point.card.PointCardNumber
import app.ponta.BrateTecInfo
import app.lid.ProviderCredentials
import auth.oidc2.OidcProvider
import member.registration.RegistrationRequest
import member.registration.UserCodeInfo
import lid2.LidRemoteDataSource
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Gets every dependency by constructor injection. Each method uses one of the api services plus
 * okHttpSingleton, which is passed as the third argument to every ApiCallback built here.
 */
class LidRepository @Inject constructor(
    val loginApiService: LidLoginApiService,
    val captchaApiService: LidCaptchaApiService,
    val checkPinApiService: LidCheckPinApiService,
    val registerApiService: LidRegisterApiService,
    val registerCheckPinApiService: LidRegisterCheckPinApiService,
    val addressSearchApiService: LidAddressSearchApiService,
    val providerApiService: LidProviderApiService,
    val providerTokenApiService: LidProviderTokenApiService,
    val lineIdService: LineIdService,
    val okHttpSingleton: ApiClient,
) : LidRemoteDataSource {

    /**
     * Sends login details and returns the response object as MemberInfo unchanged. The nullable
     * profile fields go through as they are, so a null fullName, birthday, gender or phoneNumber
     * stays null in the request.
     */
    override suspend fun linkLidAccount(
        mailAddress: String,
        password: String,
        loginType: String,
        fullName: String?,
        birthday: String?,
        gender: String?,
        phoneNumber: String?
    ): MemberInfo {
        // The arguments are positional, so their order must match the LoginRequest constructor;
        // swapping two String parameters would still compile.
        return suspendCoroutine { continuation ->
            val request = LoginRequest(
                mailAddress,
                password,
                loginType,
                fullName,
                birthday,
                gender,
                phoneNumber,
            )
            // enqueue returns at once, and the coroutine stays suspended until a handler resumes
            // it. Because suspendCoroutine is not cancellable, a callback that never fires leaves
            // the caller suspended, and resuming the same continuation twice would throw
            // IllegalStateException.
            loginApiService.login(request).enqueue(
                ApiCallback(
                    { response -> continuation.resume(response) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Despite its name, this sends captchaApiService.getCaptcha(). It passes the continuation to
     * ResumeOnSuccess and ResumeOnFailure instead of using inline lambdas, so how the response
     * becomes an ApiResult depends on those two types.
     */
    override suspend fun clearLidCache(): ApiResult {
        return suspendCoroutine { continuation ->
            captchaApiService.getCaptcha().enqueue(
                ApiCallback(
                    ResumeOnSuccess(continuation),
                    ResumeOnFailure(continuation),
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Builds a temporary registration from provider user data. A null email, kanji last name or
     * kanji first name becomes an empty string.
     */
    override suspend fun submitLidForm(
        user: LidProviderUserData,
        password: String,
        password2: String,
        captcha: String,
        captchaCode: String,
        oidcType: String,
    ): ContactSummary {
        // The kana names, phone number, postcode and addresses go through as nullable values. The
        // birthday is formatted as yyyyMMdd; for example, the fifth of April of year 1990 becomes
        // "19900405", and a null birthday is sent as null.
        return suspendCoroutine { continuation ->
            val request = RegistrationRequest(
                user.email.orEmpty(),
                password,
                password2,
                captcha,
                captchaCode,
                user.lastNameKana,
                user.firstNameKana,
                user.lastNameKanji.orEmpty(),
                user.firstNameKanji.orEmpty(),
                user.birthday?.format(DateTimeFormatter.ofPattern("yyyyMMdd")),
                user.sex?.run {
                    // Converts the provider sex to a Gender and then to its code. A null sex and
                    // Sex.Undefined both lead to a null gender code.
                    when (this) {
                        LidProviderUserData.Sex.Unknown -> Gender.NONE
                        LidProviderUserData.Sex.Man -> Gender.MALE
                        LidProviderUserData.Sex.Woman -> Gender.FEMALE
                        // Undefined maps to null on purpose, so the ?.code after the block leaves
                        // gender out of the request instead of sending NONE's code.
                        LidProviderUserData.Sex.Undefined -> null
                    }
                }?.code,
                user.phoneNumber,
                user.postCode,
                user.prefectureCode?.toIntOrNull()?.let(::Prefecture)?.code,
                user.address,
                user.address2,
                user.mailMagazines?.mapTo(ArrayList()) { RegistrationRequest.MailMagazineItem(it) },
                oidcType
            )
            // This calls the same registerTempMember endpoint as registerLid. The difference is
            // only in how the request is filled: here it comes from provider data and the caller's
            // oidcType.
            registerApiService.registerTempMember(request).enqueue(
                ApiCallback(
                    { response -> continuation.resume(response) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Asks for a provider token and returns its token string. A success response with a null
     * entity is turned into CodedException(0) instead of a null result.
     */
    override suspend fun fetchTorteBex(
        providerKey: String,
        oidcType: String
    ): String {
        // Every hyphen is removed from the key before sending; for example, "ab-12-cd" becomes
        // "ab1212cd" without the separators, i.e. "ab12cd". fetchLidStatus and fetchLidHistory
        // strip the key the same way.
        return suspendCoroutine { continuation ->
            val request = OidcProvider(
                providerKey.replace("-", ""),
                oidcType
            )
            providerTokenApiService.providerToken(request).enqueue(
                ApiCallback(
                    { response ->
                        response.entity?.let { entity -> continuation.resume(entity.token) }
                            ?: continuation.resumeWithException(CodedException(0))
                    },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Fetches the provider's user record and rebuilds it as LidProviderUserData, which
     * submitLidForm later reads. The sex is found by comparing each enum entry's code with the
     * remote value; no match, including a null value, gives Sex.Undefined. The birthday is parsed
     * with the pattern yyyyMMdd. A success with no entity fails with CodedException(0).
     */
    override suspend fun fetchLidStatus(
        providerKey: String,
        providerToken: String,
        oidcType: String
    ): LidProviderUserData {
        // The token should come from fetchTorteBex with the same key and oidcType.
        return suspendCoroutine { continuation ->
            val request = OidcToken(
                providerKey.replace("-", ""),
                providerToken,
                oidcType
            )
            providerApiService.providerUser(request).enqueue(
                ApiCallback(
                    { response ->
                        response.entity?.let { user ->
                            continuation.resume(
                                LidProviderUserData(
                                    email = user.mail,
                                    lastNameKana = user.lastNameKanji,
                                    firstNameKana = user.firstNameKanji,
                                    lastNameKanji = user.lastName,
                                    firstNameKanji = user.firstName,
                                    postCode = user.postCode,
                                    prefectureCode = user.prefectureCode,
                                    address = user.address,
                                    address2 = user.address2,
                                    phoneNumber = user.tel,
                                    sex = enumValues<LidProviderUserData.Sex>()
                                        .find { it.code == user.sex }
                                        ?: LidProviderUserData.Sex.Undefined,
                                    birthday = DateHolder.DateTimeUtils.parseDateTime(user.birthday, "yyyyMMdd", true),
                                    mailMagazines = user.mailMagazines?.map { mailMagazine ->
                                        LidProviderMailMagazine(
                                            id = mailMagazine.id,
                                            subscriptionState = when (mailMagazine.defaultCheckType) {
                                                // defaultCheckType 0 maps to Text, 1 to Html and 9
                                                // to Unchecked, and any other value, such as 2, maps
                                                // to Undefined. The three flags below are true only
                                                // when the remote value is exactly 1, so 2 or null
                                                // gives false.
                                                0 -> LidProviderMailMagazine.SubscriptionState.Text
                                                1 -> LidProviderMailMagazine.SubscriptionState.Html
                                                9 -> LidProviderMailMagazine.SubscriptionState.Unchecked
                                                else -> LidProviderMailMagazine.SubscriptionState.Undefined
                                            },
                                            name = mailMagazine.name,
                                            latestLinkUrl = mailMagazine.latestLinkUrl,
                                            description = mailMagazine.groupDescription,
                                            isDisplay = mailMagazine.isDisplay == 1,
                                            isHtml = mailMagazine.isHtml == 1,
                                            isText = mailMagazine.isText == 1,
                                        )
                                    }
                                )
                            )
                        } ?: continuation.resumeWithException(CodedException(0))
                    },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Looks up an address for a postcode. A null first or second address part becomes an empty
     * string, so the result never holds nulls.
     */
    override suspend fun fetchLidDetail(postCode: String): LidSearchAddressData {
        // The request carries the current time as a 14-character yyyyMMddHHmmss string. If
        // formatting returns null, IllegalStateException is thrown inside the suspendCoroutine
        // block, before any call is sent, and it reaches the caller.
        return suspendCoroutine { continuation ->
            val request = LidAddressSearchReqParam(
                postCode = postCode,
                currentDateTime = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", OffsetDateTime.now())
                    ?: throw IllegalStateException()
            )
            // The service takes a plain query map, so the request object's fields are copied to
            // the keys "postcode" and "t".
            val params = mapOf("postcode" to request.postCode, "t" to request.currentDateTime)
            addressSearchApiService.searchAddress(params).enqueue(
                ApiCallback(
                    { response ->
                        continuation.resume(
                            LidSearchAddressData(
                                prefecture = response.address1.orEmpty(),
                                address = response.address2.orEmpty()
                            )
                        )
                    },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Reports status.isLinked() from the inquiry response. A missing entity is treated as an error
     * (CodedException(0)), not as false.
     */
    override suspend fun isLidRegistered(): Boolean {
        return suspendCoroutine { continuation ->
            lineIdService.inquiry().enqueue(
                ApiCallback(
                    { response ->
                        response.getEntity()?.let { status ->
                            continuation.resume(status.isLinked())
                        } ?: continuation.resumeWithException(CodedException(0))
                    },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * CheckPinRequest is an import alias of login.account.LoginRequest. Its four positional
     * arguments must keep this order, and the response is returned as CardInfo without mapping.
     */
    override suspend fun fetchLidSummary(
        userCode: String,
        authCode: String,
        mailAddress: String,
        password: String,
    ): CardInfo {
        return suspendCoroutine { continuation ->
            val request = CheckPinRequest(
                userCode,
                authCode,
                mailAddress,
                password
            )
            checkPinApiService.checkPin(request).enqueue(
                ApiCallback(
                    { response -> continuation.resume(response) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Only the card number is sent, wrapped in PointCardNumber; the card type and availableStatus
     * are not used. The response body is ignored, and any success resumes with Unit.
     */
    override suspend fun saveLidRecord(providerCardData: LidProviderCardData) {
        return suspendCoroutine { continuation ->
            val cardNumber = PointCardNumber(providerCardData.number)
            providerApiService.providerRegisterCard(cardNumber).enqueue(
                ApiCallback(
                    { continuation.resume(Unit) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Registers a temporary member from validated domain values, each turned into text with
     * toString(). Optional values become null when absent: the birthday uses its display form and
     * the gender and prefecture use their codes.
     */
    override suspend fun registerLid(
        mailAddress: MailAddress,
        password: Password,
        password2: Password,
        captcha: Captcha,
        captchaCode: String,
        lastName: LastName,
        firstName: FirstName,
        birthday: Date2?,
        gender: Gender?,
        phoneNumber: PhoneNumber?,
        prefecture: Prefecture?
    ): ContactSummary {
        // The kana names, postcode, both address lines and the mail magazines are always null
        // here, and oidcType is fixed as "0". The positional order has to match the one used in
        // submitLidForm.
        return suspendCoroutine { continuation ->
            val request = RegistrationRequest(
                mailAddress.toString(),
                password.toString(),
                password2.toString(),
                captcha.toString(),
                captchaCode,
                null,
                null,
                lastName.toString(),
                firstName.toString(),
                birthday?.display,
                gender?.code,
                phoneNumber?.toString(),
                null,
                prefecture?.code,
                null,
                null,
                null,
                "0"
            )
            registerApiService.registerTempMember(request).enqueue(
                ApiCallback(
                    { response -> continuation.resume(response) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * RegisterCheckPinRequest is an import alias of member.registration.LoginRequest. Unlike
     * fetchLidSummary it also carries oidcType, and it calls registerMember. The response is
     * returned unchanged as ProfileInfo.
     */
    override suspend fun fetchLidPoints(
        userCode: String,
        authCode: String,
        mailAddress: String,
        password: String,
        oidcType: String
    ): ProfileInfo {
        return suspendCoroutine { continuation ->
            val request = RegisterCheckPinRequest(
                userCode,
                authCode,
                mailAddress,
                password,
                oidcType
            )
            registerCheckPinApiService.registerMember(request).enqueue(
                ApiCallback(
                    { response -> continuation.resume(response) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Sends the access token wrapped in LinkAccessRequest to lineIdService.register. The response
     * body is ignored, and any success resumes with Unit.
     */
    override suspend fun deleteLidByCustomer(accessToken: String) {
        return suspendCoroutine { continuation ->
            val request = LinkAccessRequest(accessToken)
            lineIdService.register(request).enqueue(
                ApiCallback(
                    { continuation.resume(Unit) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Same card number as saveLidRecord, but wrapped as BrateTecInfo and sent to
     * providerPontaRegisterCard.
     */
    override suspend fun updateLidRecord(providerCardData: LidProviderCardData) {
        return suspendCoroutine { continuation ->
            val cardNumber = BrateTecInfo(providerCardData.number)
            // As in saveLidRecord, only the number is sent and the response body is dropped.
            providerApiService.providerPontaRegisterCard(cardNumber).enqueue(
                ApiCallback(
                    { continuation.resume(Unit) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Lists the cards the provider holds for this key and token. Hyphens are removed from the key
     * first, just as in fetchTorteBex.
     */
    override suspend fun fetchLidHistory(
        providerKey: String,
        providerToken: String
    ): List<LidProviderCardData> {
        // A missing entity raises CodedException(0), but a missing card list gives an empty list.
        // Type "0" and "1" map to the two named point types, and availableStatus "0" and "1" map
        // to Unavailable and Available; any other code, such as "2", maps to Undefined.
        return suspendCoroutine { continuation ->
            val request = ProviderCredentials(
                providerKey.replace("-", ""),
                providerToken,
            )
            providerApiService.providerCard(request).enqueue(
                ApiCallback(
                    { response ->
                        response.getEntity()?.let { entity ->
                            continuation.resume(
                                entity.getCards().orEmpty().map { card ->
                                    LidProviderCardData(
                                        type = when (card.getType()) {
                                            "0" -> LidProviderCardData.PointType.Ponta
                                            "1" -> LidProviderCardData.PointType.DPoint
                                            else -> LidProviderCardData.PointType.Undefined
                                        },
                                        number = card.getNumber(),
                                        availableStatus = when (card.getAvailableStatus()) {
                                            "0" -> LidProviderCardData.AvailableStatus.Unavailable
                                            "1" -> LidProviderCardData.AvailableStatus.Available
                                            else -> LidProviderCardData.AvailableStatus.Undefined
                                        }
                                    )
                                }
                            )
                        } ?: continuation.resumeWithException(CodedException(0))
                    },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }

    /**
     * Calls lineIdService.delete() with no arguments, so it acts on whatever account the service
     * resolves by itself. Success resumes with Unit and ignores the body.
     */
    override suspend fun clearLidRecords() {
        return suspendCoroutine { continuation ->
            lineIdService.delete().enqueue(
                ApiCallback(
                    { continuation.resume(Unit) },
                    continuation::resumeWithException,
                    okHttpSingleton
                )
            )
        }
    }
}
