/*
 * Declares no members, so it has only what ApiResultResponse provides.
 */
package app.point.card

import app.base.ApiResultResponse

class PointCardSubmission : ApiResultResponse()
