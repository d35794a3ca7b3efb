package com.milavia.tv.viceo.inter;

//邀请摄制的容器类接口
public interface InvitePhotographerPagerHolder {

    /**
     * 设置该容器视图是否可左右切换
     *
     * @param flag true 可以左右切换 false 禁止左右切换
     */
    void controlScroll(boolean flag);

}
