/*
 * Declares StatueUtils, a class with no fields, methods or state.
 */
package com.selvevik.common.util;

public class StatueUtils {

}
