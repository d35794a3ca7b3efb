/*
 * Declares a utility class with no fields or methods.
 */
package com.milavia.tv.viceo.utils;

public class GoodsPriceUtil {

}
