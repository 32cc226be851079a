/*
 * Function object that reads all remaining bytes of an InputStream into an array by delegating to
 * readBytes.
 */
package app.assets

import java.io.InputStream

object ReadBytesFunction : Function1<InputStream, ByteArray> by InputStream::readBytes
