/*
 * Builds extras by copying another instance's entries, or from EmptyCreationExtras.
 */
package app.viewmodelfactory

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    constructor() : this(EmptyCreationExtras)

    init {
        map.putAll(initialExtras.map)
    }
}
