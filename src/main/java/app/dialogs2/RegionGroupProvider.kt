/*
 * Builds the grouped region list. Each adapter region goes under a titled header for its first
 * character. After those groups comes a current location group holding the region whose code
 * matches currentRegion, if one does.
 */
package app.dialogs2

import com.sellerex.id.SupercellId
import com.sellerex.id.util.Region

class RegionGroupProvider(
    val currentRegion: String?,
    val regionsSource: RegionListAdapter
) : () -> List<Pair<Route, List<Route>>> {

    override fun invoke(): List<Pair<Route, List<Route>>> {

        // Returns null when the code is null or no region has it, and the first match wins on
        // duplicate codes.
        val provideCurrentRegion = { regionCode: String?, regions: Iterable<Region> ->
            regionCode?.let { code ->
                regions.firstOrNull {
                    it.code == code
                }
            }
        }

        val current = provideCurrentRegion(currentRegion, regionsSource.regions.value)

        val specialRegions = current?.let {
            // A missing localization gives an empty header text.
            val prefix = SupercellId.sharedServices.localization.getText("region_selection_current_location") ?: ""

            listOf(InvalidFlowException(prefix) to listOf(RegionFragmentArgs(current)))
        } ?: emptyList()

        val provideSearchGroup = {
            regionsSource.regions.value.groupBy {
                it.firstCharacter()
            }.toList().map {
                TitledRoute(it.first) to it.second.map { RegionHolder(it) }.toList()
            }.toList()
        }

        val searchGroup = provideSearchGroup()

        // The current location group comes after all letter groups. With no match, only the letter
        // groups are returned.
        return searchGroup.plus<Pair<Route, List<Route>>>(specialRegions)
    }
}
