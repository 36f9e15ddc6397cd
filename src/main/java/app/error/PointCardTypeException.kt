/*
 * AppException that keeps the PointCardType it was raised for.
 */
package app.error

import jp.co.lorrovia.domain.entity.PointCardType

class PointCardTypeException(val pointCardType: PointCardType) : AppException()
