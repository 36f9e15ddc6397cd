/*
 * Converts home-screen event data from the API response into the domain EventAreaInformation, and
 * one event area at a time between the domain and Room entities. Incoming date strings go through
 * ParseDateTimeLambda, and outgoing dates go through FormatDateTimeLambda with the same
 * yyyyMMddHHmmss pattern. Missing text becomes an empty string, while missing dates stay null.
 * Item images are not part of the area entity, so fromRoomEntity takes them as a separate list.
 */
package jp.co.lorrovia.data.scenes.home.translator

import app.home.event.HomeEventOrderDispResponse
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaInformationEntity
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageEntity
import jp.co.lorrovia.domain.scenes.home.entity.EventAreaInformation

/**
 * ホーム画面のAPIやDBとのデータ変換用のオブジェクト
 */
object HomeTranslator {

    /**
     * [dateTimeString]から[OffsetDateTime]を生成するラムダ式
     */
    private val parser = ParseDateTimeLambda


    /**
     * [response]を[EventAreaInformation]にtranslateする
     */
    fun fromResponse(response: HomeEventOrderDispResponse): EventAreaInformation {
        // Only the exact string "ON" yields ON. A null control block, a null flag, or any other
        // value such as "on" or "1" yields OFF.
        val eventDisplayFlag = response.eventControl?.dispFlag
            ?.let {
                if (it == "ON") EventAreaInformation.DisplayFlag.ON else EventAreaInformation.DisplayFlag.OFF
            } ?: EventAreaInformation.DisplayFlag.OFF

        val eventTopDisplayFlag = response.eventControl?.dispTop
            ?.let {
                if (it == "ON") EventAreaInformation.DisplayTopFlag.ON else EventAreaInformation.DisplayTopFlag.OFF
            } ?: EventAreaInformation.DisplayTopFlag.OFF

        // A banner object is always built, even when the response has no banner. Its URLs are then
        // empty strings and its dates whatever the parser returns for null.
        val eventBanner = EventAreaInformation.EventBanner(
            imageUrl = response.eventBanner?.image ?: "",
            url = response.eventBanner?.url ?: "",
            startDate = parser(response.eventBanner?.dispStartDate),
            endDate = parser(response.eventBanner?.dispEndDate)
        )

        // Area order follows the response. A null list becomes empty in the return value below.
        val events = response.eventAreas?.map {
            EventAreaInformation.EventArea(
                title = it.title ?: "",
                reservationDeadline = parser(it.endDate),
                earlyDeadline = parser(it.earlyDeadline),
                tagText = it.tagText ?: "",
                itemImages = it.itemImages ?: emptyList(),
                startDate = parser(it.dispStartDate),
                endDate = parser(it.dispEndDate)
            )

        }
        return EventAreaInformation(
            isDisplay = eventDisplayFlag.enabled,
            isDisplayTop = eventTopDisplayFlag.enabled,
            eventBanner = eventBanner,
            eventAreas = events ?: emptyList()
        )
    }

    /**
     * [source]を[EventAreaInformation.EventArea]にtranslateする
     */
    fun fromRoomEntity(source: EventAreaInformationEntity, images: List<EventAreaItemImageEntity>): EventAreaInformation.EventArea {
        // The images keep their list order. Entries whose itemImage is null are dropped, so three
        // rows with one null field give two images.
        return EventAreaInformation.EventArea(
            title = source.title ?: "",
            reservationDeadline = parser(source.endDate),
            earlyDeadline = parser(source.earlyDeadline),
            tagText = source.tagText ?: "",
            itemImages = images.mapNotNull {
                it.itemImage
            },
            startDate = parser(source.dispStartDate),
            endDate = parser(source.dispEndDate)
        )
    }

    /**
     * [source]を[EventAreaInformationEntity]にtranslateする
     */
    fun toRoomEntity(source: EventAreaInformation.EventArea): EventAreaInformationEntity {
        // The images are not written here and must be stored separately. Each date is formatted
        // only if present, so a null deadline stays a null column.
        return EventAreaInformationEntity(
            title = source.title,
            endDate = source.reservationDeadline?.let { FormatDateTimeLambda(it) },
            earlyDeadline = source.earlyDeadline?.let { FormatDateTimeLambda(it) },
            tagText = source.tagText,
            dispStartDate = source.startDate?.let { FormatDateTimeLambda(it) },
            dispEndDate = source.endDate?.let { FormatDateTimeLambda(it) },
        )
    }
}
