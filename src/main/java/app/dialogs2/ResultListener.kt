package app.dialogs2

interface ResultListener {
    /**
     * The single callback that receives a ProfileFooterSorter result.
     */
    fun onResult(result: ProfileFooterSorter)
}
