package api

import app.ui.Either
import com.sellerex.id.model.AccountId

/**
 * Keeps only successful profiles from nested result lists and keys them by scid; errors are
 * dropped.
 */
object ListToMapConverter : Function1<List<List<Either<SharedProfile, ErrorCodeException>>>, Map<AccountId, SharedProfile>> {
    override fun invoke(result: List<List<Either<SharedProfile, ErrorCodeException>>>): Map<AccountId, SharedProfile> {
        return result.flatten()
            .mapNotNull { it.left }
            .associateBy { it.scid }
    }
}
