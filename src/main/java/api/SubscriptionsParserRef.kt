/*
 * Turns a JSON object into a subscription scope with ScopeParser.fromJson, as a one-argument
 * function for a parsing chain.
 */
package api

import app.friends4.Scope
import app.friends4.ScopeParser
import org.json.JSONObject

internal class SubscriptionsParserRef(parser: Scope.Companion): FunctionReferenceBase(1, parser, ScopeParser::class.java, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/sellerex/id/model/IdSubscriptions\$Scope;", 0), Function1<JSONObject, Any?> {
    override fun invoke(p1: JSONObject) = ScopeParser.fromJson(p1)
}
