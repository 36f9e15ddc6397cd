/*
 * Reuses ApiResultResponse unchanged under its own type name.
 */
package app.ponta

import app.base.ApiResultResponse

class BrateTecSettings : ApiResultResponse()
