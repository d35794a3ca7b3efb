/*
 * Reports completed credit tasks to a credit server without returning a result. reportCredit
 * gathers fudid, uid, token, the task code and a seconds timestamp, then passes them through
 * FSNetConfig.buildVMISParams. It sends them on an io thread and only logs the outcome, so the
 * caller gets nothing back. instance() lazily creates one shared reporter with double-checked
 * locking.
 */
package com.milavia.tv.fsnet.rest;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.CreditReportService;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FSCreditReporter {
	private static final String BASE_URL = "http://credit-api.example/";
	CreditReportService mService;
	private final static String TAG = "FSCreditReporter";
	private long playStartTime;
	private static volatile FSCreditReporter _instance;
	public static FSCreditReporter instance() {
		if (_instance == null) {
			synchronized (FSCreditReporter.class) {
				if (_instance == null) {
					_instance = new FSCreditReporter();
				}
			}
		}
		return _instance;
	}

	public FSCreditReporter() {
		final OkHttpClient.Builder okBuild = new OkHttpClient.Builder();
		okBuild.connectTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
		okBuild.addInterceptor(new FSNetCacheInterceptor());
		// Retrofit asks converter factories in the order they were added, so EmptyConverterFactory
		// gets the first chance at each body before Gson.
		mService = new Retrofit.Builder().client(okBuild.build())
				.addConverterFactory(new EmptyConverterFactory())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(BASE_URL).build()
				.create(CreditReportService.class);
	}
	
	/**
	 * Reads param as alternating keys and values: ("a","1","b","2") gives {a=1, b=2}. A repeated
	 * key keeps the later value, and an odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	private Map<String, String> buildReportyPatams(String... param) {
		Map<String, String> params = new HashMap<>();
		for(int n = 0; n < param.length; n += 2) {
			params.put(param[n], param[n + 1]);
		}
		
		return FSNetConfig.buildReportParams(params);
	}

	
	public void reportCredit(String fudid, String uid, String token, String task_code) {
		Map<String, String> param = new HashMap<>();
		param.put("fudid", fudid);
		param.put("uid", uid);
		param.put("token", token);
		param.put("task_code", task_code);
		// Seconds since the epoch as a decimal string: 12345678 ms becomes "12345".
		param.put("ctime", System.currentTimeMillis() / 1000 + "");
		mService.sendReport(FSNetConfig.buildVMISParams(param), FSNetConfig.buildCache(false)).subscribeOn(Schedulers.io())
				.subscribe(new Consumer<Response<Object>>() {
					@Override
					public void accept(Response<Object> result) throws Exception {
						// A reply with a non-2xx status still arrives here and is only logged with
						// its code; transport failures go to the error consumer below.
						if (result.isSuccessful()) {
							FSLogcat.d(TAG, "reportCredit success");
						} else {
							FSLogcat.e(TAG, "reportCredit getError"+result.code());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						e.printStackTrace();
					}
				});

	}

}
