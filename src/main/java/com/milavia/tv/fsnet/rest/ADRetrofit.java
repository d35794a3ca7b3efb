/*
 * Sends ad-delivery and ad-report requests through one lazily created Retrofit service. obrilorAD
 * builds the delivery URL from a guid and the app version and posts the encrypted device info as a
 * form part. It then decrypts the raw reply with a DES_EDE3 cipher object and parses it with Gson
 * into an ADDeliverEntity. report delivers its result to an FSSubscriber on the Android main
 * thread.
 */
package com.milavia.tv.fsnet.rest;

import android.content.Context;
import android.util.Log;

import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.cipher.CipherFactory;
import com.milavia.tv.fscommon.util.cipher.CipherObject;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.ad.ADDeliverEntity;
import com.milavia.tv.fsnet.service.ADService;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit使用
 * 
 */
public class ADRetrofit
{
	private ADService mService;
	
	private static final String BASE_URL = "http://ad.example/";
	private static final String DELIVER_URL = "http://ad.example/mvs/viceonel/deliver/";
	
	/**
	 * volatile makes the double-checked lock in instance() publish a fully built object, so a
	 * thread passing the unsynchronized null check never sees a half-constructed one.
	 */
	private static volatile ADRetrofit _instance;
	public static ADRetrofit instance()
	{
		if(_instance == null) {
			synchronized(ADRetrofit.class) {
				if(_instance == null)
				{
					_instance = new ADRetrofit();
				}
			}
		}
		return _instance;
	}
	private ADRetrofit() {
		// 设置请求超时时间
		final OkHttpClient.Builder okBuild = new OkHttpClient.Builder();
		okBuild.connectTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
		okBuild.writeTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
		okBuild.readTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);

		// 构建ApiAdapter
		Retrofit.Builder builder = new Retrofit.Builder()
				.client(okBuild.build())
		        .addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(BASE_URL);
		Retrofit retrofit = builder.build();
		mService = retrofit.create(ADService.class);
	}
	
	public Observable<ADDeliverEntity> obrilorAD(String guid, String encryptedDeviceInfo, Context context) {
		// The guid and the version name are concatenated without escaping, so they must already be
		// URL-safe; for example, guid "g1" and version "2.0" give DELIVER_URL +
		// "?guid=g1&ver=2.0".
		String url = DELIVER_URL + "?guid=" + guid + "&ver=" + 
				FSDevice.ApplicationInfos.getCurrentVersionName(context);
		Map<String, RequestBody> body = new HashMap<String, RequestBody>();
		body.put("uujj", getRequestBody(encryptedDeviceInfo));
		
		// Only subscribeOn is set, so decryption and parsing run on an io thread, and the
		// subscriber also receives the entity there unless it adds observeOn.
		return mService.obrilorAD(url,
				body,
				FSNetConfig.buildCache(false)).subscribeOn(Schedulers.io())
				.map(new Function<ResponseBody, ADDeliverEntity>() {
					@Override
					public ADDeliverEntity apply(ResponseBody t) throws Exception {
						ADDeliverEntity entity = null;
						if(t != null) {
							CipherObject object = CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3);
							// bytes() reads the whole body into memory and closes it; new String
							// decodes with the platform default charset.
							byte[] decrypted = object.decrypting(t.bytes());
							String decode = new String(decrypted);
							Gson gson = new Gson();
							entity = gson.fromJson(decode, ADDeliverEntity.class);
							Log.d("ADRetrofit", "apply--------decode="+decode);
						}
						return entity;
					}
				});
	}
	
	public void report(String guid, String type, FSSubscriber<EntityBase> subscriber) {
		// Unlike obrilorAD, results are switched to the main thread, so the subscriber may touch
		// the UI.
		mService.report(guid, type, FSNetConfig.buildCache(false)).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
	}
	
	private RequestBody getRequestBody(String body) {
		return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body);
	}
}
