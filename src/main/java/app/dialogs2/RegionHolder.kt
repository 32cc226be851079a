/*
 * Open route type that carries a single Region, set at construction.
 */
package app.dialogs2

import com.sellerex.id.util.Region

open class RegionHolder(val region: Region) : Route()
