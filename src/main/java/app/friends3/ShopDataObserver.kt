package app.friends3

import android.content.Context
import androidx.core.widget.t0_2
import app.friends4.GlobalState

class ShopDataObserver(val context: Context) : ObservableValue<GlobalState?>() {
    init {
        t0_2.A {
            val state = LoadGlobalState(context).execute()
            setValue(ResetTo(state))
        }
    }

    override fun onValueChanged(oldValue: GlobalState?, newValue: GlobalState?) {
        // Saving is skipped when either side is null, so the first load replacing a null value is
        // not written back.
        val isDifferent = (oldValue != null && newValue != null) && oldValue != newValue
        if (isDifferent) {
            t0_2.A {
                SaveGlobalState(newValue!!, context).execute()
            }
        }
    }
}
