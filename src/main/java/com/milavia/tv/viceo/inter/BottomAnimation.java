/*
 * Contract for hiding and showing a bottom view.
 */
package com.milavia.tv.viceo.inter;

public interface BottomAnimation {

    void hideBottomView();

    void showBottomView();

}
