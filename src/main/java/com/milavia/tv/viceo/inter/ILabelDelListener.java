/*
 * Single click callback used when a label is deleted.
 */
package com.milavia.tv.viceo.inter;

public interface ILabelDelListener {

    void onClick();
}
