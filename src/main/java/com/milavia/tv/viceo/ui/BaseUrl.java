/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.milavia.tv.viceo.ui;

public class BaseUrl {
}
