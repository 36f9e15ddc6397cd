package cache

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.Timeout

class Cache {

  inner class FailingSource : Source {
    override fun close() = Unit

    // This source keeps no timeout, so null is returned.
    override fun timeout(): Timeout = absent()

    /**
     * Every read throws IllegalStateException, so this source never yields bytes.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
      throw IllegalStateException("Check failed.")
    }

    /**
     * The unchecked cast lets null through here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> absent(): T = null as T
  }

  companion object {
    init {
      // Encodes the clean and dirty prefixes; the results are not kept.
      "OkHttp cache v1\n".encodeUtf8()
      "OkHttp DIRTY :(\n".encodeUtf8()
    }
  }
}
