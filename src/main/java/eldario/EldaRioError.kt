/*
 * Error type for EldaRio failures that passes a nullable message to TitledException.
 */
package eldario

import app.error.TitledException

class EldaRioError(message: String?) : TitledException(message)
