/*
 * Declares one generic callback that takes a message of any type and returns an int.
 */
package com.milavia.tv.viceo.msg;

public interface MessageHandler {

    <T> int onHandleMessage(T msg);

}
