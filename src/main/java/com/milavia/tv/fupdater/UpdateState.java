/*
 * Process-wide singleton that holds the current update phase and at most one observer.
 * setCurStateAndNotify and notifyCurState call the observer's updateView synchronously on the
 * caller's thread, so a dialog or view can redraw from getCurState. The state starts at PRECHECK,
 * and UpdateManager moves it to INIT when it builds an updater.
 */
package com.milavia.tv.fupdater;

public class UpdateState {
    public static enum UpdateStateType {
        /**
         * 实例初始化状态
         */
        INIT, 
        /**
         * 尚未检查更新
         */
        PRECHECK, 
        /**
         * 正在检查更新
         */
        CHECKING, 
        /**
         * 检查更新成功，有可用更新版本
         */
        CHECKED, 
        /**
         * 正在下载安装包
         */
        DOWNLOADING, 
        /**
         * 下载安装包完成，可安装
         */
        DOWNLOADED, 
        /**
         * 安装失败
         */
        INSTALLFAILLED, 
        /**
         * 无更新
         */
        NOUPDATE
    }

    /**
     * Callback with no arguments: implementers read getCurState themselves to decide what to show.
     */
    public interface UpdateObserver {
        public void updateView();
    }

    private static UpdateState instance;

    /**
     * 获取更新状态单例对象
     * 
     * @return 单例对象
     */
    public static UpdateState getInstance() {
        // Created lazily on first use; every caller shares this one instance and its state.
        if (instance == null) {
            instance = new UpdateState();
        }
        return instance;
    }

    // 当前更新状态，给install和download用，避免状态冲突
    private UpdateStateType mCurState = UpdateStateType.PRECHECK;

    /**
     * 获取当前状态枚举值
     */
    public UpdateStateType getCurState() {
        return mCurState;
    }

    /**
     * 设置当前状态
     * 
     * @param curState
     */
    public void setCurState(UpdateStateType curState) {
        mCurState = curState;
    }

    /**
     * 添加一个观察对象
     * 
     * @param observer
     */
    public void registerObserver(UpdateObserver observer) {
        // Replaces any earlier observer, since only one is held at a time.
        this.observer = observer;
    }

    /**
     * 去除一个观察对象
     */
    public void unregisterObserver() {
        this.observer = null;
    }

    /**
     * 通知观察对象，更新view
     */
    public void notifyObserver() {
        // Does nothing when no observer is registered, so state changes made before registration
        // are never announced.
        if (null != this.observer) {
            observer.updateView();
        }
    }

    /**
     * 设置当前状态为所传状态，并且通知更新
     * 
     * @param curState
     */
    public void setCurStateAndNotify(UpdateStateType curState) {
        setCurState(curState);
        notifyObserver();
    }

    /**
     * 刷新当前状态，其实是更新当前界面
     */
    public void notifyCurState() {
        notifyObserver();
    }

    private UpdateObserver observer;
}
