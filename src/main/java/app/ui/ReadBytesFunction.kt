/*
 * One shared instance reads a stream fully into bytes without closing it.
 */
package app.ui

import java.io.InputStream

internal class ReadBytesFunction private constructor() : (InputStream) -> ByteArray
{
    override fun invoke(p1: InputStream): ByteArray
    {
        return p1.readBytes()
    }

    companion object
    {
        val READ_BYTES = ReadBytesFunction()
    }
}
