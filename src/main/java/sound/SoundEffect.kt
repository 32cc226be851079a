/*
 * The known sound effects, each with the file base name SoundPlayer matches loaded files against;
 * ALL holds one values() array so lookups do not allocate a new one.
 */
package sound

enum class SoundEffect(val resourceName: String) {
    BUTTON_01("generic_button_01"),
    CANCEL_BUTTON_01("cancel_btn_01"),
    TAB_SWITCH("switching_tabs_jump_02"),
    NEW_GAME("new_game_02");

    companion object {

        val ALL = values()
    }
}
