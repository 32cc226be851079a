/*
 * A java.util.Observable whose notifyObservers always reaches observers, because setChanged runs
 * first; plain Observable skips notifications when nothing is marked as changed.
 */
package login

import java.util.Observable

internal class ChangeNotifier : Observable() {
    override fun notifyObservers() {
        setChanged()
        super.notifyObservers()
    }
}
