/*
 * Supplies recovery codes and their token as a deferred result. If the fragment's details already
 * hold both, it returns a deferred that is already complete. Otherwise it asks the account
 * security client to generate codes and parses the response. Reusing the stored pair means no new
 * set is generated each time this is called.
 */
package lanrorex

import api.ResponseDataHandler
import api.CodesParser
import com.sellerex.id.SupercellId
import coroutines.DeferredResult
import kotlinx.coroutines.CompletableDeferred
import androidx.core.widget.B

class RecoveryCodesProvider(val fragment: EnterEmailPinFragment): Function0<DeferredResult<Pair<List<String>, String>, Exception>> {

    override operator fun invoke(): DeferredResult<Pair<List<String>, String>, Exception> {
        val details = this.fragment.details
        val recoveryCodes = details?.recoveryCodes
        val recoveryCodesToken = details?.recoveryCodesToken
        val result: DeferredResult<Pair<List<String>, String>, Exception>
        // Both values must be present; if only one is stored, the codes are generated again.
        if (recoveryCodes != null && recoveryCodesToken != null) {
             result = CompletableDeferred(Pair(recoveryCodes, recoveryCodesToken))
        } else {
            val client = SupercellId.sharedServices.accountSecurityApi.client
            result = client.send("recoveryCodes.generate")
                .B(ResponseDataHandler(client))
                .B(CodesParser.`CODES_PARSER`) as DeferredResult<Pair<List<String>, String>, Exception>
        }
        return result
    }
}
