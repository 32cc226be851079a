/*
 * Declares an empty marker interface with no members.
 */
package androidx.appcompat.widget;

public interface c4 {}
