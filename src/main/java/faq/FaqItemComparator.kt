/*
 * Orders FAQ triples by their integer index, so item 10 sorts after item 2.
 */
package faq

import java.util.Comparator

class FaqItemComparator<T> : Comparator<kotlin.Triple<Int, String, String>> {
    override fun compare(o1: kotlin.Triple<Int, String, String>, o2: kotlin.Triple<Int, String, String>): Int = compareValues(o1.first, o2.first)

}
