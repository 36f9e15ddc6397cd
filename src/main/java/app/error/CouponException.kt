package app.error

/**
 * Raised when a coupon could not be fetched or used; handlers go by the type, and the cause, when
 * there is one, is kept.
 */
class CouponException(cause: Throwable? = null) : AppException(cause)
