/*
 * Route arguments carrying a Region, adding nothing to RegionHolder.
 */
package app.dialogs2

import com.sellerex.id.util.Region

class RegionFragmentArgs(region: Region) : RegionHolder(region)
