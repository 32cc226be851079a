/*
 * On each text change, hands the whole current text to the list's RegionListAdapter as its query
 * and refreshes every row. Other adapters are left alone, and the before and on-change callbacks
 * do nothing.
 */
package app.dialogs2

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

/**
 * A [android.text.TextWatcher] which updates the adapter when the text is
 * changed.
 */
class SearchTextWatcher(
    private val dialog: RegionListDialog
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    val query = s.toString()
    val listView = dialog.findCachedView(R.id.list) as RecyclerView
    listView.adapter?.let { adapter ->
      if (adapter is RegionListAdapter) {
        adapter.query = query
        adapter.notifyDataSetChanged()
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
