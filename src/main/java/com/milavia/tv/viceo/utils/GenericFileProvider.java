/*
 * Subclass of the support FileProvider that adds no behavior.
 */
package com.milavia.tv.viceo.utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
