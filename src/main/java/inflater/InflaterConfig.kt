/*
 * Mutable factory list, plus cache and debug flags that are both fixed to true.
 */
package inflater

class InflaterConfig {

    val factories = ArrayList<ViewInflaterFactory>()

    val cacheEnabled = true

    val debugEnabled = true

}
