package app.publicprofile

import com.sellerex.id.model.IdRelationshipStatus

/**
 * An optimistic relationship shown before the server confirms it; everything else comes from base.
 */
class RelationshipStatusChange(
        val base: PublicProfileState,
        relationship: IdRelationshipStatus
) : PublicProfileState() {
    val statusChange: IdRelationshipStatus = relationship

    override fun D() = base.D()
    override fun H() = base.H()
    override fun F() = base.F()
    override fun M() = statusChange
    override fun E() = base.E()
    override fun L() = base.L()
    override fun P() = base.P()
    override fun I() = base.I()
}
