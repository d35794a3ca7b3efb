/*
 * Holds one lazily created logger shared through instance(), plus LT, an enum that pairs each log
 * category with the short name getName returns. The log methods take a category and a message and
 * are synchronized on that single instance, so calls from different threads run one at a time.
 */
package com.milavia.tv.fscommon.log;

public class FSLogger {

	public enum LT {
		DAS("das"), // DasClient生成的数据
		NORMAL("normal"), // 标准输出的数据
		REPORT("report"), // 系统上传用户信息的数据
		ACTION("action"), // 用户操作有关的数据
		CONFIG_UPDATE("cfgupdate"), // 配置信息更新
		CACHERULE_UPDATE("crupdate"), // 加载规则更新
		AD_LOAD_PRELOAD("adpreload"), // 广告预加载信息
		AD_LOAD_STRATEGY("adloads"), // 广告加载策略信息
		AD_LOAD_MATERIAL("adloadm"), // 广告素材加载信息
		DOWNLOAD_DISAPPEAR("dlddisappear"), // 下载文件丢失
		AD_REPORT("adreport"), // 广告上报
		;
		private String name = null;
		private LT(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
	}

	public synchronized void logi(LT lt, String msg) {
		
	}

	public synchronized void loge(LT lt, String msg) {
		
	}
	
	public synchronized void logd(LT lt, String msg) {
		
	}
	
	public synchronized void logf(LT lt, String msg) {
		
	}
	
	public synchronized void logs(LT lt, String msg) {
		
	}
	
	/**
	 * volatile lets the unlocked null test in instance() see only a fully built object.
	 */
	private static volatile FSLogger _instance = null;
	public static FSLogger instance() {
		if (null == _instance) {
			synchronized (FSLogger.class) {
				if (null == _instance) {
					_instance = new FSLogger();
				}
			}
		}
		return _instance;
	}
	private FSLogger() {
		
	}
}
