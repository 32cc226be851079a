/*
 * Contract for turning an InflateRequest into an InflateResult and for exposing the current
 * request.
 */
package inflater

interface Inflater {

    fun inflate(request: InflateRequest): InflateResult

    fun request(): InflateRequest

}
