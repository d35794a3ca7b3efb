/*
 * Fetches play information for a video from a VOD HTTP API by building a GET query string signed
 * with HMAC-SHA1. getPlayUrl collects common parameters (format, key id, timestamp, nonce and an
 * optional security token) and action parameters. It percent-encodes them and sorts them into a
 * canonical query string, then signs "GET&%2F&" followed by the encoded form of that string, using
 * the secret plus "&" as the key. The Base64 signature is appended last. The finished URL goes to
 * a Retrofit service built once in the lazily created singleton, and the parsed reply reaches the
 * caller's subscriber on the Android main thread.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Base64;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.vod.VodPlayInfoEntity;
import com.milavia.tv.fsnet.service.VodService;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Vod {

    private static final String TAG = "GotYou";
    /**
     * Marked volatile so that the double-checked lock in instance() never hands another thread a
     * reference to a Vod whose constructor has not finished.
     */
    private static volatile Vod _instance;
    private VodService mService;

    /**
     * Creates the instance under the class lock only on first use. The second null check stops two
     * threads that both passed the first check from each building a client.
     */
    public static Vod instance() {
        if (_instance == null) {
            synchronized (Vod.class) {
                if (_instance == null) {
                    _instance = new Vod();
                }
            }
        }
        return _instance;
    }

    private Vod() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TIME_OUT is read as milliseconds and applies only to connecting. Read and write timeouts
        // keep OkHttp's defaults.
        builder.connectTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB HTTP cache in the FSNetConfig.getV2Cache()
        // directory's "vod" folder.
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache(), "vod"), 10485760L));
        // Retrofit asks converter factories in the order they were added, so EmptyConverterFactory
        // gets the first chance at each response body before Gson.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // getVideoInfo passes a full @Url, which replaces this base URL on each request. Retrofit
        // still needs a base URL in order to build.
        retrofitBuilder.baseUrl("https://vod.cn-shanghai.aliyuncs.com");
        Retrofit retrofit = retrofitBuilder.build();
        mService = retrofit.create(VodService.class);
    }


    /**
     * vid becomes VideoId, and accessKeyID and securityToken go into the common parameters.
     * secretKey only keys the signature and is never sent. A new timestamp and nonce are made on
     * each call, so each call signs and sends a different URL.
     */
    public void getPlayUrl(String vid,String secretKey,String accessKeyID,String securityToken ,FSSubscriber<VodPlayInfoEntity> fsSubscriber)
    {
        String url = generateURL(secretKey,"https://vod.cn-shanghai.aliyuncs.com", "GET", generatePublicParamters(accessKeyID,securityToken), generatePrivateParamters(vid));
        // Network work runs on the IO scheduler. The subscriber's callbacks, including errors from
        // the request or the cast below, arrive on the main thread.
        mService.getVideoInfo(url, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VodPlayInfoEntity>() {
                    @Override
                    public VodPlayInfoEntity apply( EntityBase fsUpdateEntityResponse) throws Exception {
                        // Narrows each emitted item. If the item is another type, the
                        // ClassCastException goes to the subscriber's onError through RxJava.
                        return (VodPlayInfoEntity)fsUpdateEntityResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fsSubscriber);

    }

    /**
     * The second argument is stored as SecurityToken only when it is non-null and non-empty;
     * otherwise that key is left out of both the query and the signed string. A null accessKeyId
     * makes URLEncoder throw NullPointerException when the parameters are encoded.
     */
    private static Map<String, String> generatePublicParamters(String accessKeyId,String accessKeySecret) {
        Map<String, String> publicParams = new HashMap<>();
        publicParams.put("Format", "JSON");
        publicParams.put("Version", "2017-03-21");
        publicParams.put("AccessKeyId", accessKeyId);
        publicParams.put("SignatureMethod", "HMAC-SHA1");
        publicParams.put("Timestamp", generateTimestamp());
        publicParams.put("SignatureVersion", "1.0");
        // Takes a new random UUID on every call, so two requests made within the same second still
        // differ.
        publicParams.put("SignatureNonce", generateRandom());
        if(accessKeySecret!=null && accessKeySecret.length()>0) {
            publicParams.put("SecurityToken", accessKeySecret);
        }
        return publicParams;
    }

    /**
     * Action names the operation to call. These entries are merged with the common parameters
     * before sorting, so which map holds a key has no effect on the signature.
     */
    private static Map<String, String> generatePrivateParamters(String vid) {
        Map<String, String> privateParams = new HashMap<>();
        privateParams.put("VideoId", vid);
        privateParams.put("Action", "GetPlayInfo");
        return privateParams;
    }

    /**
     * Formats the current time at zero offset, to the second, with a literal Z suffix. A new
     * SimpleDateFormat is made on each call because instances of that class are not thread-safe.
     */
    public static String generateTimestamp() {
        Date df = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return sdf.format(df);
    }


    /**
     * Each pair is encoded once for the query string, and the whole sorted string is encoded again
     * for signing. For example, "Action=GetPlayInfo&Format=JSON" becomes
     * "GET&%2F&Action%3DGetPlayInfo%26Format%3DJSON".
     */
    private static String generateURL(String accessKeySecret, String url, String httpMethod,
                               Map<String, String> publicParams, Map<String, String> privateParams) {
        List<String> allParamsList = getAllParams(publicParams, privateParams);
        String CQS = getCQS(allParamsList);

        String stringToSign = httpMethod + "&" + percentEncode("/") + "&" + percentEncode(CQS);
        String signature = hmacSHA1Signature(accessKeySecret, stringToSign);
        // Signature is added after signing, so it is not part of the signed string. When HMAC
        // fails, an empty signature value is sent.
        return  url+"?"+CQS+"&"+percentEncode("Signature")+"="+percentEncode(signature);
    }

    private static String generateSignature(String accessKeySecret, String url, String httpMethod,
                                     Map<String, String> publicParams, Map<String, String> privateParams) {
        List<String> allParamsList = getAllParams(publicParams, privateParams);
        String CQS = getCQS(allParamsList);

        String stringToSign = httpMethod + "&" + percentEncode("/") + "&" + percentEncode(CQS);
        return hmacSHA1Signature(accessKeySecret, stringToSign);
    }

    /**
     * Each key and value is percent-encoded before being joined with "=". Public entries come
     * first, but getCQS sorts later, so this order has no effect. A key present in both maps
     * appears twice.
     */
    private static List<String> getAllParams(Map<String, String> publicParams, Map<String, String> privateParams) {
        List<String> list = new ArrayList<String>();

        if (publicParams != null) {
            for (String key : publicParams.keySet()) {
                String value = publicParams.get(key);
                list.add(percentEncode(key) + "=" + percentEncode(value));
            }
        }

        if (privateParams != null) {
            for (String key : privateParams.keySet()) {
                String value = privateParams.get(key);
                list.add(percentEncode(key) + "=" + percentEncode(value));
            }
        }

        return list;
    }

    /**
     * Sorts the list in place and joins the entries with "&", with no trailing "&"; an empty list
     * gives "". Example: ["VideoId=v1", "Action=GetPlayInfo"] gives
     * "Action=GetPlayInfo&VideoId=v1", because whole encoded "key=value" strings are compared.
     */
    private static String getCQS (List<String> allParams) {
        Collections.sort(allParams, new ParamsComparator());
        String CQS = "";
        for (int i = 0; i < allParams.size(); i++) {
            CQS += allParams.get(i);
            if (i != (allParams.size() - 1)) {
                CQS += "&";
            }
        }
        return CQS;
    }

    /**
     * URLEncoder does form encoding, and a literal "+" in the input has already become %2B. So a
     * space's "+" becomes %20, "*" becomes %2A and %7E goes back to "~": "a b*~" becomes
     * "a%20b%2A~". If UTF-8 is unsupported, the raw value is returned.
     */
    private static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Plain String order by UTF-16 code unit, so uppercase letters sort before lowercase ones.
     */
    private static class ParamsComparator implements Comparator<String> {

        @Override
        public int compare(String first, String second) {
            return first.compareTo(second);
        }
    }

    /**
     * Computes the 20-byte HMAC-SHA1 digest and Base64-encodes it to 28 characters. Flag 2 is
     * Base64.NO_WRAP, so no line break gets into the URL. Any failure is wrapped, logged and
     * returned as an empty string instead of being thrown.
     */
    private static String hmacSHA1Signature(String accessKeySecret, String stringToSign){
        try {
            // the signing key is the secret followed by "&"
            accessKeySecret = accessKeySecret+"&";
            try {
                SecretKeySpec signingKey = new SecretKeySpec(accessKeySecret.getBytes(),"HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(signingKey);
                byte[] rawHmac = mac.doFinal(stringToSign.getBytes());
                return new String(Base64.encode(rawHmac,2));
            } catch (Exception e) {
                throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
            }

        }
        catch(SignatureException e)
        {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns a random UUID as a 36-character hyphenated string, used as SignatureNonce.
     */
    public static String generateRandom() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
