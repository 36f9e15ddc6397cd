/*
 * Copies the file name and line number of the cause's top frame into a new element whose class is
 * prefixed "_COROUTINE." and whose method is "_".
 */
package _COROUTINE

object b_2 {

    fun a(targetClass: String, cause: Exception): StackTraceElement {
        val element = cause.stackTrace[0]
        return StackTraceElement("_COROUTINE.$targetClass", "_", element.fileName, element.lineNumber)
    }
}
