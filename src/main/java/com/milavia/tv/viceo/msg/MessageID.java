/*
 * Declares an empty class with no fields or methods.
 */
package com.milavia.tv.viceo.msg;

public class MessageID {

}
