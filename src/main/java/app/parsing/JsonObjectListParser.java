/*
 * Converts a JSON array into a list of ShopItem objects, keeping only the entries that are JSON
 * objects and that the ShopItem constructor accepts.
 */
package app.parsing;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.RangesKt;

import kotlin.collections.IntIterator;

import app.friends4.ShopItem;

public final class JsonObjectListParser {
    public final List<ShopItem> parseObjects(JSONArray data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterable indices = RangesKt.until(0, data.length());
        ArrayList<ShopItem> objects = new ArrayList<>();
        // Indices are walked from 0 up to length minus one, so the output keeps array order; an
        // empty array gives an empty list.
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            ShopItem shopItem = null;
            try {
                // Lets the ParseException handler compile; the constructor does not declare it.
                if (false) {
                    throw (ParseException) null;
                }
                // optJSONObject yields null for an entry that is not an object, such as a number
                // or JSON null, and that entry is skipped.
                JSONObject optJSONObject = data.optJSONObject(index);
                if (optJSONObject != null) {
                    shopItem = new ShopItem(optJSONObject);
                }
            } catch (JSONException e) {
                e.getLocalizedMessage();
            } catch (ParseException e) {
                e.getLocalizedMessage();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            if (shopItem != null) {
                objects.add(shopItem);
            }
        }
        return objects;
    }
}
