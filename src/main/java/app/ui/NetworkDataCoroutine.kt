/*
 * Opens an HTTPS connection to a URL, sets its caching flag, and passes the response stream to a
 * reader, which closes it afterwards.
 */
package app.ui

import android.net.TrafficStats
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** @return Any value returned from [reader] */
internal suspend fun getData(
  urlString: String,
  useCaches: Boolean,
  reader: (InputStream) -> Any?,
): Any? {
  TrafficStats.setThreadStatsTag(10000)
  val url = URL(urlString)
  val conn = url.openConnection() as HttpsURLConnection
  conn.useCaches = useCaches
  return conn.inputStream.use(reader)
}
