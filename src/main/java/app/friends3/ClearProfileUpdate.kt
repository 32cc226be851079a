package app.friends3

object ClearProfileUpdate : StoreTransformer<ProfileSource?> {

    override fun invoke(t: ProfileSource?): ProfileSource? {
        // Drops the local profile edits; a null source stays null.
        return t?.withLocalProfile(null)
    }
}
