package app.ui

import java.util.Observable

// Marks itself changed on every call so that the observers are always notified
internal class ChangeNotifier : Observable()
{
    override fun notifyObservers()
    {
        // Without setChanged, Observable.notifyObservers returns without calling any observer.
        setChanged()
        super.notifyObservers()
    }
}
