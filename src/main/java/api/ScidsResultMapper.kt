/*
 * The kind value picks one of three mappings. Kind 0 turns a response's "scids" object into a map
 * from AccountId to either Left(PublicProfile) or Right(exception), with one entry per key. Kind 1
 * records a failed shop fetch: the exception is normalized, dispatched to the repository as an
 * error action, and the items cache is cleared. Any other kind returns the part of the source text
 * covered by an IntRange.
 */
package api

import com.sellerex.id.model.AccountId
import com.sellerex.id.util.NormalizedError
import app.parsing.ErrorMapper
import app.friends3.SetErrorAction2
import app.friends3.ShopRepository
import app.friends4.PublicProfile
import app.ui.Left
import app.ui.Right
import org.json.JSONObject

internal class ScidsResultMapper(private val kind: Int, private val source: Any) : Function1<Any, Any> {
    override fun invoke(p:Any): Any {
        when (kind) {
            0 -> {
                val scids = (p as JSONObject).optJSONObject("scids")

                // A response without a "scids" object gives an empty map, not an error.
                return if (scids != null) {
                    scids.keys().iterator().asSequence().associate { scid ->
                        val accountId = AccountId(scid)

                        try {
                            val jsonScid = scids.getJSONObject(scid)

                            // An exception from checkOk, extractData or the PublicProfile
                            // constructor is caught below and stored for this id alone, so one bad
                            // entry does not fail the batch.
                            BaseApi.checkOk(jsonScid)

                            val r = Left(PublicProfile(BaseApi.extractData(jsonScid)))

                            accountId to r
                        } catch (e: Exception) {
                            accountId to Right(e)
                        }
                    }
                } else {
                    emptyMap<Any, Any>()
                }
            }
            1 -> {
                val normalized: NormalizedError = ErrorMapper.toNormalizedError(p as Exception)
                val shopRepository = source as ShopRepository

                shopRepository.dispatch(SetErrorAction2(normalized))

                shopRepository.getItemsCache.clear()

                return Unit
            }
            else -> {
                // The end of the IntRange is inclusive: the range 2..4 on "abcdef" gives "cde".
                return (source as CharSequence).substring(p as IntRange)
            }
        }
    }
}
