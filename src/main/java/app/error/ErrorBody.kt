/*
 * Error payload contract with numeric and string result codes plus an optional message.
 */
package app.error

interface ErrorBody {
  val resultCode: Int
  val errorMessage: String?
  val resultCodeString: String
}
