package app.dialogs2

interface ResultListener {
    /**
     * The single callback that receives the dialog that reported back.
     */
    fun onResult(result: AnimatedDialogFragment)
}
