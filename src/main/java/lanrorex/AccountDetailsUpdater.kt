/*
 * Copies a pair of recovery codes and their token into the fragment's current details and stores
 * the result. If details are null, updateDetails receives null.
 */
package lanrorex

enum class AccountDetailsUpdater : Function2<Any?, Any?, Any?> {
    `INSTANCE`;

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val enterEmailPinFragment = param1 as EnterEmailPinFragment
        val pair = param2 as Pair<*, *>
        val details = enterEmailPinFragment.details
        @Suppress("UNCHECKED_CAST")
        enterEmailPinFragment.updateDetails(details?.copy(
            recoveryCodes = pair.first as List<String>?,
            recoveryCodesToken = pair.second as String?
        ))
        return Unit
    }
}
