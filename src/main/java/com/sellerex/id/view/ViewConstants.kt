/*
 * Declares an empty public class with no members.
 */
package com.sellerex.id.view

public class ViewConstants
