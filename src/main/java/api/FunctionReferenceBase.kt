package api

/**
 * Base of the bound function values here that name the member they stand for: [receiver] is the
 * bound object (null for a constructor reference), owner, name and signature name the member.
 */
abstract class FunctionReferenceBase(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)
}
