/*
 * Adds no members to StringResultResponse and only gives the call its own type.
 */
package pelvito

import app.base.StringResultResponse

class EmptyLinkRequest : StringResultResponse()
