/*
 * For an unauthorized token, hands a ForgetScidTokenAction for it to a1_2.b.
 */
package app.ui

internal class UnauthorizedTokenHandler(val owner: SupercellIdController): (String) -> Unit {
    override fun invoke(scidToken: String) {
        androidx.lifecycle.a1_2.b(ForgetScidTokenAction(owner, scidToken))
    }
}
