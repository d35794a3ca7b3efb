/*
 * Static helpers that reshape entity lists into the common entities adapters use, turn counts and
 * money into display strings, trim text to a weighted length or a pixel width, and fill price
 * views. Each converter copies fields one by one into a new object, so the source lists are left
 * unchanged. Most number formatters split at ten thousand: smaller values print directly, larger
 * ones are divided and given the 万 suffix. They truncate with ROUND_DOWN; formatGoodsPrice alone
 * rounds half up. No mutable state is shared, so the methods may be called in any order.
 */
package com.milavia.tv.viceo.utils;

import android.graphics.Paint;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;
import com.milavia.tv.fsdb.entity.MusicEffectEntity;
import com.milavia.tv.fsnet.entity.gotyou.AdapterCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.FansEntity;
import com.milavia.tv.fsnet.entity.gotyou.FollowEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommentEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageFansEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageInviteEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageLikeEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageOfficialEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageSystemEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods and two constants; nothing keeps state between calls.
 */
public class DataUtils {
    /**
     * Declared as double, so every comparison and division against it happens in floating point,
     * and an int such as 12345 divided by it gives 1.2345 rather than 1.
     */
    private final static double TEN_THOUSAND = 10000;//万
    /**
     * Equals 1,000,000, the fen threshold in getFormatMoney: that many fen are 10,000 after its
     * division by 100, so at this point it switches to the 万 form.
     */
    private final static double TEN_THOUSAND_PLUS = TEN_THOUSAND * 100;

    /**
     * 数组转化为arraylist
     *
     * @param arr
     * @return
     */
    public static ArrayList<String> arrToList(String[] arr) {
        // A null array gives an empty list rather than null, and null entries are skipped, so the
        // result may be shorter than the array.
        ArrayList<String> arrayList = new ArrayList<>();
        if (arr != null) {
            for (String info : arr) {
                if (info != null) {
                    arrayList.add(info);
                }
            }
        }
        return arrayList;
    }

    /**
     * fans 转换为common
     *
     * @param list
     * @return
     */
    public static ArrayList<AdapterCommonEntity> fansToCommon(List<FansEntity> list) {
        // The list is built before the null check, but a null input still returns null, not an
        // empty list; callers must check for it. A null element in the list throws
        // NullPointerException at its first getter.
        ArrayList<AdapterCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (FansEntity entity : list) {
            AdapterCommonEntity commonEntity = new AdapterCommonEntity();
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setIs_followed(entity.getIs_followed());
            commonEntity.setNickname(entity.getNickname());
            commonEntity.setTime_stamp(entity.getTime_stamp());
            commonEntity.setUser_id(entity.getUser_id());
            commonEntity.setSignature(entity.getSignature());
            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * follow 转换为common
     *
     * @param list
     * @return
     */
    public static ArrayList<AdapterCommonEntity> followToCommon(List<FollowEntity> list) {
        ArrayList<AdapterCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (FollowEntity entity : list) {
            AdapterCommonEntity commonEntity = new AdapterCommonEntity();
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setIs_followed(entity.isIs_followed());
            commonEntity.setNickname(entity.getNickname());
            // String concatenation turns the user id and the time stamp into the text form the
            // common entity's setters take.
            commonEntity.setUser_id(entity.getUser_id() + "");
            commonEntity.setSignature(entity.getSignature());
            commonEntity.setTime_stamp(entity.getTime_stamp() + "");
            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 消息评论转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> commentToCommon(List<MessageCommentEntity> list) {
        // Returns null for a null list, as fansToCommon does; fields this method doesn't copy keep
        // the values a new MessageCommonEntity starts with.
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (MessageCommentEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setUser_id(entity.getUser_id());
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setComment_id(entity.getComment_id());
            commonEntity.setContent(entity.getContent());
            commonEntity.setCover(entity.getCover());
            commonEntity.setId(entity.getId());
            commonEntity.setIs_read(entity.is_read());
            commonEntity.setNikename(entity.getNikename());
            commonEntity.setPlatform(entity.getPlatform());
            commonEntity.setPlayurl(entity.getPlayurl());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setRatio(entity.getRatio());
            commonEntity.setVid(entity.getVid());
            commonEntity.setTopic_id(entity.getTopic_id());
            // The type is converted to a string by concatenation; messageSystemToCommon does the
            // same through String.valueOf.
            commonEntity.setType(entity.getType() + "");
            commonEntity.setVideo_id(entity.getVideo_id());
            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 话题消息转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageTopicToCommon(List<MessageTopicEntity> list) {
        // Copies only the text, id, read flag, time, topic and type fields; the user, avatar and
        // video fields stay unset.
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (MessageTopicEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setContent(entity.getContent());
            commonEntity.setId(entity.getId());
            commonEntity.setIs_read(entity.is_read());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setTopic_id(entity.getTopic_id());
            commonEntity.setType(entity.getType() + "");
            commonEntity.setTopic_name(entity.getTopic_name());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }


    /**
     * 官方转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageOfficialToCommon(List<MessageOfficialEntity> list) {
        // Here the type is passed through unconverted, and the link, planet and amount fields are
        // copied as well, which no other message converter does.
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (MessageOfficialEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setComment_id(entity.getComment_id());
            commonEntity.setContent(entity.getContent());
            commonEntity.setCover(entity.getCover());
            commonEntity.setId(entity.getId());
            commonEntity.setPlatform(entity.getPlatform());
            commonEntity.setPlayurl(entity.getPlayurl());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setRatio(entity.getRatio());
            commonEntity.setVid(entity.getVid());
            commonEntity.setTopic_id(entity.getTopic_id());
            commonEntity.setType(entity.getType());
            commonEntity.setVideo_id(entity.getVideo_id());
            //news
            commonEntity.setLinkurl(entity.getLinkurl());
            //footprint
            commonEntity.setPlanet_id(entity.getPlanet_id());
            //task
            commonEntity.setRmb_num(entity.getRmb_num());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 邀请转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageInviteToCommon(List<MessageInviteEntity> list) {
        // The source's nickname goes into the common entity's nikename field, the spelling that
        // the common type uses.
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (MessageInviteEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setContent(entity.getContent());
            commonEntity.setId(entity.getId());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setTopic_id(entity.getTopic_id());
            commonEntity.setType(entity.getType());
            commonEntity.setRmb_num(entity.getRmb_num());
            commonEntity.setDeadline(entity.getDeadline());
            commonEntity.setUser_id(entity.getUser_id());
            commonEntity.setTopic_name(entity.getTopic_name());
            commonEntity.setTopic_publish_time(entity.getTopic_publish_time());
            commonEntity.setNikename(entity.getNickname());
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setIs_read(entity.is_read());
            commonEntity.setCurrent_time(entity.getCurrent_time());
            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 赞转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageLikeToCommon(List<MessageLikeEntity> list) {
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        // Copies the liker's user and avatar together with the video fields, but no content or
        // type.
        for (MessageLikeEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setUser_id(entity.getUser_id());
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setVideo_id(entity.getVideo_id());
            commonEntity.setVid(entity.getVid());
            commonEntity.setId(entity.getId());
            commonEntity.setPlatform(entity.getPlatform());
            commonEntity.setPlayurl(entity.getPlayurl());
            commonEntity.setRatio(entity.getRatio());
            commonEntity.setCover(entity.getCover());
            commonEntity.setTopic_id(entity.getTopic_id());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setIs_read(entity.is_read());
            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 系统消息转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageSystemToCommon(List<MessageSystemEntity> list) {
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        for (MessageSystemEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setId(entity.getId());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setIs_read(entity.is_read());
            // String.valueOf gives the same text as the concatenation used in commentToCommon.
            commonEntity.setType(String.valueOf(entity.getType()));
            commonEntity.setContent(entity.getContent());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 粉丝消息转换
     *
     * @param list
     * @return
     */
    public static ArrayList<MessageCommonEntity> messageFansToCommon(List<MessageFansEntity> list) {
        ArrayList<MessageCommonEntity> commonEntities = new ArrayList<>();
        if (list == null) {
            return null;
        }
        // Keeps the follow flag, so a fans row can show whether the user is already followed back.
        for (MessageFansEntity entity : list) {
            MessageCommonEntity commonEntity = new MessageCommonEntity();
            commonEntity.setAvatar(entity.getAvatar());
            commonEntity.setIs_followed(entity.is_followed());
            commonEntity.setNikename(entity.getNickname());
            commonEntity.setId(entity.getId());
            commonEntity.setPublish_time(entity.getPublish_time());
            commonEntity.setUser_id(entity.getUser_id());
            commonEntity.setSubject(entity.getSubject());
            commonEntity.setIs_read(entity.is_read());

            commonEntity.setRole(entity.getRole());
            commonEntity.setGrade(entity.getGrade());
            commonEntity.setScore(entity.getScore());
            commonEntities.add(commonEntity);
        }
        return commonEntities;
    }

    /**
     * 首页显示收入
     *
     * @param textView
     * @param homemoney
     */
    @Deprecated
    public static void setHomeMoney(TextView textView, float homemoney) {
        // The value is converted through its decimal string, and ROUND_DOWN then truncates it to
        // two places.
        if (homemoney < TEN_THOUSAND) {
            textView.setText(new BigDecimal(String.valueOf(homemoney)).setScale(2,
                    BigDecimal.ROUND_DOWN).toString());
        } else {
            // Example: 123456.0 becomes 12.3456, is truncated to 12.34, and shows as "12.34万".
            textView.setText(BigDecimal.valueOf(homemoney / TEN_THOUSAND).setScale(2,
                    BigDecimal.ROUND_DOWN).toString()
                    + "万");
        }
    }

    /**
     * 首页显示条数
     *
     * @param textView
     * @param userNum
     */
    @Deprecated
    public static void setUserNum(TextView textView, int userNum) {
        // Example: 12345 gives 1.2345, truncated to one place, so the text is "1.2万"; 9999 shows
        // as "9999".
        if (userNum < TEN_THOUSAND) {
            textView.setText("" + userNum);
        } else {
            textView.setText(BigDecimal.valueOf(userNum / TEN_THOUSAND).setScale(1, BigDecimal.ROUND_DOWN).toString() + "万");
        }
    }

    /**
     * 个人中心显示收入
     *
     * @param textView
     * @param homemoney
     */
    public static void setPersonalMoney(TextView textView, float homemoney) {
        if (homemoney < TEN_THOUSAND) {
            // Below ten thousand the float's own text is shown, so 12.5 shows "12.5" and 100 shows
            // "100.0", with no fixed decimal count.
            textView.setText(String.valueOf(homemoney));
        } else {
            textView.setText(BigDecimal.valueOf(homemoney / TEN_THOUSAND).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万");
        }
    }

    /**
     * 个人中心显示收入
     * @param homemoney
     */
    public static String formatPersonalMoney(float homemoney) {
        String text;
        // Same rule as setPersonalMoney but returns the text; 23456.0 gives 2.3456 and so "2.34万".
        if (homemoney < TEN_THOUSAND) {
            text = String.valueOf(homemoney);
        } else {
            text = BigDecimal.valueOf(homemoney / TEN_THOUSAND).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万";
        }
        return text;
    }

    /**
     * 个人中心显示关注用户数
     *
     * @param followNum
     */
    public static String formatFollowCount(int followNum) {
        String text;

        if (followNum < TEN_THOUSAND) {
            text = String.valueOf(followNum);
        } else {
            // The two decimals are kept even when they are zero: 10000 gives "1.00万" and 12345
            // gives "1.23万".
            text = BigDecimal.valueOf(followNum / TEN_THOUSAND).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万";
        }

        return text;
    }

    /**
     * 个人中心显示收入
     *
     * @param textView
     * @param homemoney
     */
    @Deprecated
    public static void setMoney(TextView textView, float homemoney) {
        if (homemoney < TEN_THOUSAND) {
            // Unlike setPersonalMoney, small values always get two decimals, so 12.5 shows
            // "12.50".
            textView.setText(new BigDecimal(String.valueOf(homemoney)).setScale(2, BigDecimal.ROUND_DOWN).toString());
        } else {
            textView.setText(BigDecimal.valueOf(homemoney / TEN_THOUSAND).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万");
        }
    }


    /**
     * Takes an amount in fen and trims zero decimals. Example: 12345 gives "123.45", 12340 gives
     * "123.4", 12300 gives "123"; 12,345,678 reaches the other branch and gives "12.34万".
     */
    public static String getFormatMoney(long fen){
        String moneyStr ;
        if(fen < TEN_THOUSAND_PLUS) {
             moneyStr = BigDecimal.valueOf(fen / 100.0).setScale(2, BigDecimal.ROUND_DOWN).toString();
            // The ".00" check must come first; otherwise "123.00" would only lose its last zero
            // and become "123.0".
            if(moneyStr.endsWith(".00")){
                moneyStr = moneyStr.substring(0,moneyStr.length() - 3);
            }else if(moneyStr.endsWith("0")){
                moneyStr = moneyStr.substring(0,moneyStr.length() - 1);
            }

        } else {
             // Dividing by one million turns fen straight into units of ten thousand yuan;
             // 1,000,000 gives 1.0, then "1.00", trimmed to "1万".
             moneyStr = BigDecimal.valueOf(fen / TEN_THOUSAND_PLUS).setScale(2, BigDecimal.ROUND_DOWN).toString();

            if(moneyStr.endsWith(".00")){
                moneyStr = moneyStr.substring(0,moneyStr.length() - 3);
            }else if(moneyStr.endsWith("0")){
                moneyStr = moneyStr.substring(0,moneyStr.length() - 1);
            }
            moneyStr  += "万";
        }
        return moneyStr;
    }

    public static Money getFormatMoneyEntity(long fen){
        String xiaoshu = "";
        String yuan = "";
        String moneyStr ;
            // The integer gets scale 2 first, so dividing by 100 stays exact at two decimals and
            // the rounding mode never takes effect. Example: 12345 gives "123.45", 5 gives "0.05".
            moneyStr = BigDecimal.valueOf(fen).setScale(2, BigDecimal.ROUND_DOWN).divide(new BigDecimal("100"), 5).toString();

            // The scale-2 text always holds a point; yuan takes the part before it, and the
            // decimals lose "00" entirely or one trailing zero: 12340 gives yuan "123", fen "4".
            if(moneyStr.contains(".")) {
                if (!moneyStr.endsWith(".")) {
                    xiaoshu = moneyStr.substring(moneyStr.indexOf(".") + 1, moneyStr.length());

                    if (TextUtils.equals(xiaoshu, "00")) {
                        xiaoshu = "";
                    } else if (xiaoshu.endsWith("0")) {
                        xiaoshu = xiaoshu.substring(0, xiaoshu.length() - 1);
                    }
                }

                yuan = moneyStr.substring(0, moneyStr.indexOf("."));
            }


        return new Money(yuan,xiaoshu);
    }


    /**
     * Holds an amount split into its integer text and its decimal text, as getFormatMoneyEntity
     * builds it, so a view can style the two parts apart.
     */
    public static class Money {
        public String yuan;
        public String fen;

        public Money(String yuan,String fen){
            this.yuan = yuan;
            this.fen = fen;
        }

        public String toString(){
            String string = "";
            // Both parts empty gives "", an empty yuan gives a leading "0." and an empty fen drops
            // the point: ("123","4") gives "123.4", ("","5") gives "0.5".
            if(!TextUtils.isEmpty(yuan) || !TextUtils.isEmpty(fen)){
                if(TextUtils.isEmpty(yuan)){
                    string = "0" +  "." + fen;
                }else if(TextUtils.isEmpty(fen)){
                    string = yuan;
                }else{
                    string = yuan + "." + fen;
                }
            }
            return string;
        }
    }



    public static String formatTopicMoney(double money) {
        // Delegates with the currency sign turned on.
        return formatTopicMoney(money,true);
    }

    public static String formatTopicMoney(double money,boolean needRenminbi) {
        // An amount of exactly zero gives an empty string, not "￥0".
        if(money == 0){
            return "";
        }
        // Example: 12.349 is truncated to "12.34"; 12.5 becomes "12.50", trimmed to "12.5"; 3.0
        // becomes "3".
        String moneyStr  = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_DOWN).toString();
        if(moneyStr.endsWith(".00")){
           moneyStr = moneyStr.substring(0,moneyStr.length() - 3);
        }else if(moneyStr.endsWith("0")){
            moneyStr = moneyStr.substring(0,moneyStr.length() - 1);
        }
        return needRenminbi ?  "￥" + moneyStr :  moneyStr;
    }

    /**
     * 个人中心显示收入
     *
     * @param money
     */
    @Deprecated
    public static String getFormateDataWithWan(long money) {
        String bigDecimal;
        // Small values are whole numbers, so scale 2 and trimming always leave plain digits: 9876
        // gives "9876". Larger ones: 123456 gives "12.34万" and 120000 gives "12万".
        if (money < TEN_THOUSAND) {
            bigDecimal = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_DOWN).toString();
            if(bigDecimal.endsWith(".00")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 3);
            }else if(bigDecimal.endsWith("0")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 1);
            }
        } else {
            bigDecimal = BigDecimal.valueOf(money / TEN_THOUSAND).setScale(2, BigDecimal.ROUND_DOWN).toString();
            if(bigDecimal.endsWith(".00")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 3);
            }else if(bigDecimal.endsWith("0")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 1);
            }
            bigDecimal += "万";
        }
        return bigDecimal;
    }

    /**
     * 个人中心显示收入
     *
     * @param money
     */
    @Deprecated
    public static String getIntergeFormateDataWithWan(long money) {
        String bigDecimal;
        // Three ranges: below ten thousand plain digits; above it and below one hundred thousand
        // one decimal; the rest whole 万. Exactly 10000 fails the strict greater-than test and
        // falls to the last branch, giving "1万".
        if (money < TEN_THOUSAND) {
            bigDecimal = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_DOWN).toString();
            if(bigDecimal.endsWith(".00")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 3);
            }else if(bigDecimal.endsWith("0")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 1);
            }
        } else if (money > TEN_THOUSAND && money < TEN_THOUSAND * 10 ) {
            // Example: 12345 gives 1.2345, truncated to "1.2万"; 20000 gives "2.0", which the ".0"
            // check trims to "2万".
            bigDecimal = BigDecimal.valueOf( money / TEN_THOUSAND ).setScale(1, BigDecimal.ROUND_DOWN).toString();
            if(bigDecimal.endsWith(".00")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 3);
            }else if(bigDecimal.endsWith(".0")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 2);
            }else if(bigDecimal.endsWith("0")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 1);
            }
            bigDecimal += "万";
        }else{
            // Scale 0 drops every decimal: 123456 gives 12.3456 and so "12万".
            bigDecimal = BigDecimal.valueOf( money / TEN_THOUSAND ).setScale(0, BigDecimal.ROUND_DOWN).toString();
            if(bigDecimal.endsWith(".00")){
                bigDecimal = bigDecimal.substring(0,bigDecimal.length() - 3);
            }
            bigDecimal += "万";
        }
        return bigDecimal;
    }

    /**
     * 个人中心显示钻石数量
     *
     * @param money
     * @param scale
     */
    public static void setDiamond(TextView tv_welfare_price, double money, int scale) {
        // The value is truncated, not rounded, to scale digits. BigDecimal.valueOf works from the
        // decimal the double stands for (3.14159 stays 3.14159), not its binary value.
        tv_welfare_price.setText(BigDecimal.valueOf(money).setScale(scale, BigDecimal.ROUND_DOWN).toString());
    }

    /**
     * The truncated number is passed as the format argument of the string resource resid; the text
     * is read through the static mFSViceoApp, so it must be set before this is called.
     */
    public static void setDiamond(TextView tv_welfare_price, double money,@StringRes int resid, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(money).setScale(scale, BigDecimal.ROUND_DOWN);
        tv_welfare_price.setText(FSViceoApp.mFSViceoApp.getString(resid, decimal.toString()));
    }

    /**
     * Makes a separate list with the same elements in the same order; a null argument throws
     * NullPointerException.
     */
    public static ArrayList<String> EditListToArr(List<String> editList) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < editList.size(); i++) {
            arrayList.add(editList.get(i));
        }
        return arrayList;
    }

    /**
     * Copies the id, path, name, stream start and end times, mix settings and material id of a
     * stored music entity into an EffectInfo for the editor.
     */
    public static EffectInfo MusicToEffectInfo(MusicEffectEntity musicEffectEntity) {
        EffectInfo info = new EffectInfo();
        info.id = musicEffectEntity.getId();
        info.setPath(musicEffectEntity.getPath());
        info.name = musicEffectEntity.getName();
        info.endTime = musicEffectEntity.getStream_end_time();
        info.startTime = musicEffectEntity.getStream_start_time();
        info.isAudioMixBar = musicEffectEntity.is_audio_mixbar();
        info.musicWeight = musicEffectEntity.getMusic_weight();
        info.mixId = musicEffectEntity.getMix_id();

        info.materialId = musicEffectEntity.getMaterialId();
        return info;

    }

    /**
     * FilterEffectEntity转换为EffectFilter
     *
     * @param filterEffectEntities
     * @return
     */
    public static List<EffectFilter> EffectEntityToEffectFilter(List<FilterEffectEntity> filterEffectEntities) {
        // The path goes to the EffectFilter constructor; start time, duration and resource id are
        // then set on it, one filter per entity in list order.
        List<EffectFilter> list = new ArrayList<>();
        for (int i = 0; i < filterEffectEntities.size(); i++) {
            EffectFilter ef = new EffectFilter(filterEffectEntities.get(i).getPath());
            ef.setStartTime(filterEffectEntities.get(i).getStart_time());
            ef.setDuration(filterEffectEntities.get(i).getDuration());
            ef.setResId(filterEffectEntities.get(i).getResId());
            list.add(ef);
        }
        return list;
    }


    /**
     * 超过1万  显示一位小数，不超过1万，显示整数
     *
     * @param num
     * @return
     */
    public static String formatNormalNum(int num) {
        // Example: 15678 gives 1.5678 and "1.5万"; 10000 gives "1.0万", since trailing zeros aren't
        // trimmed. Negative numbers take the middle branch and print as they are.
        if (num == 0) {
            return "0";
        } else if (num < 10000) {
            return String.valueOf(new BigDecimal(num));
        } else {
            return BigDecimal.valueOf(num * 1.0 / 10000).setScale(1, BigDecimal.ROUND_DOWN) + "万";
        }
    }

    /**
     * 价钱格式化
     * 例如1元，格式化为1.00
     * 如果价格为0，返回空字符串
     */
    @Deprecated
    public static String formatGoodsPrice(long price) {
        if (price == 0) {
            return "";
        }
        // new BigDecimal(double) works from the binary value, which HALF_UP then rounds to two
        // places: 199 gives "1.99" and 100 gives "1.00".
        return String.valueOf(new BigDecimal(price * 1.0 / 100).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 得到字符串的长度，要考虑中文、数字、符号等
     *
     * @param value
     * @return
     */
    public static int checkTextLength(String value) {
        // Counts each char in the range U+4E00 to U+9FA5 as 2 and every other char as 1. Example:
        // "ab中1" gives 1+1+2+1 = 5. Chars are read one at a time, so a character stored as two
        // chars counts 2.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        String rNum = "[0-9]*";
        String engNum = "[a-zA-Z]";
        Pattern pChinese = Pattern.compile(chinese);
        Pattern pNum = Pattern.compile(rNum);
        Pattern pEng = Pattern.compile(engNum);
        /* 中文一个入口按2长度算 */
        for (int i = 0; i < value.length(); i++) {
            /* 获得每一个字符 */
            String temp = value.charAt(i) + "";
            /* 中文字符 */
            Matcher mChinese = pChinese.matcher(temp);
            // The pattern also matches an empty string, but temp always holds exactly one char, so
            // only a single digit matches.
            Matcher mNum = pNum.matcher(temp);
            Matcher mEng = pEng.matcher(temp);
            if (mChinese.matches()) {
                valueLength = valueLength + 2;
            } else if (mNum.matches()) {
                /* 数字字符 */
                valueLength = valueLength + 1;
            } else if (mEng.matches()) {
                /* 英文字符 */
                valueLength = valueLength + 1;
            } else {
                // Digits, Latin letters and every other char all add 1; only the Chinese range
                // weighs more.
                valueLength = valueLength + 1;
            }
        }
        return valueLength;
    }

    /**
     * Removes the last char and calls itself until the weighted length fits. Example: limit 3 on
     * "中文a" (5) removes "a" to get 4, then "文" to get 2, and stops.
     */
    public static void deleteText(Editable editable, int wordCount) {
        if ( checkTextLength(editable.toString()) > wordCount) {
            editable.delete(editable.length() - 1, editable.length());
            deleteText(editable, wordCount);
        }
    }

    /**
     * Negative limits and null or empty text return the input unchanged, before the recursive trim
     * starts.
     */
    public static String deleteTextWraper(String str,int wordCount){
        if(wordCount < 0 || TextUtils.isEmpty(str)){
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder(str);
        return deleteText(stringBuilder,wordCount);
    }

    /**
     * Same trimming as the Editable version, but on a StringBuilder, and it returns the result
     * text.
     */
    public static String deleteText(StringBuilder stringBuilder, int wordCount){
        if ( checkTextLength(stringBuilder.toString()) > wordCount) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            return deleteText(stringBuilder, wordCount);
        }
        return stringBuilder.toString();
    }

    /**
     * The first view always gets strike-through text, so it shows the higher, crossed-out price
     * and the second view shows the price paid.
     */
    public static void fillPriceToGoodsPriceView(long price, long promoPrice, long cusPrice, long goodType, GoodsPriceView gp_original_price, GoodsPriceView gp_promo_price) {
        gp_original_price.setStrikeThruText();
        // Type 0 compares price with promoPrice. Example: 1999 and 1599 show both; if both are
        // 1599 only the second view is shown; a promoPrice of 0 hides the second view.
        if (goodType == 0) {
            if (price != 0 && promoPrice != price) {
                gp_original_price.setVisibility(View.VISIBLE);
                gp_original_price.setPrice(price, GoodsPriceView.TYPE_NONE);
            } else {
                gp_original_price.setVisibility(View.GONE);
            }

            if (promoPrice == 0) {
                gp_promo_price.setVisibility(View.GONE);
            } else {
                gp_promo_price.setVisibility(View.VISIBLE);
                gp_promo_price.setPrice(promoPrice, GoodsPriceView.TYPE_NONE);
            }
        } else {
            // Other types shift one step: promoPrice becomes the crossed-out price and cusPrice
            // the price shown, using the same rules for zero and equal values.
            if (promoPrice != 0 && promoPrice != cusPrice) {
                gp_original_price.setVisibility(View.VISIBLE);
                gp_original_price.setPrice(promoPrice, GoodsPriceView.TYPE_NONE);
            } else {
                gp_original_price.setVisibility(View.GONE);
            }
            if (cusPrice == 0) {
                gp_promo_price.setVisibility(View.GONE);
            } else {
                gp_promo_price.setVisibility(View.VISIBLE);
                gp_promo_price.setPrice(cusPrice, GoodsPriceView.TYPE_NONE);
            }
        }
    }

    /**
     * Takes whole seconds as text and returns minutes and seconds. Example: "125" becomes 125000
     * ms and "02:05". Only minutes within the hour show, so "3725" also gives "02:05"; text that
     * isn't a number throws NumberFormatException.
     */
    public static String changeTime(String sec) {
        SimpleDateFormat formatter2 = new SimpleDateFormat("mm:ss");
        // The seconds are formatted as a time after the epoch; UTC keeps the local offset out,
        // since a +05:30 zone would shift the minutes by 30.
        formatter2.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        long endTime = Long.parseLong(sec);
        return formatter2.format(endTime * 1000L);
    }

    /**
     * Builds a share item from the given values, copying each one into the matching field.
     */
    public static ShareGoodsItemInfo  getShareGoodsInfo (String from, String cover,String share_user_id,String num_iid,
                                                        String action, String name, String url, String coupon_link,
                                                        long share_commission_fen, long quan_price, long base_price,
                                                        long promo_price, long price){
        ShareGoodsItemInfo info = new ShareGoodsItemInfo();
        info.setFrom(from);
        info.setShare_user_id(share_user_id);
        info.setNum_iid(num_iid);
        info.setAction(action);
        info.setName(name);
        info.setUrl(url);
        // A null or empty coupon link is stored as "", so readers never get null for that field.
        if(TextUtils.isEmpty(coupon_link)){
            info.setCoupon_link("");
        }else {
            info.setCoupon_link(coupon_link);
        }
        info.setShare_commission_fen(share_commission_fen);
        info.setQuan_price(quan_price);
        info.setCover(cover);
        info.setBase_price(base_price);
        info.setPromo_price(promo_price);
        info.setPrice(price);
        return info;
    }


    /**
     * 按权重截取字符串：ASCII字符计2，其他字符计3，累计达到maxLength*3后停止追加
     *
     * @param source
     * @param maxLength
     * @return
     */
    public static String subStr(String source, int maxLength) {
        // Example: maxLength 2 gives a budget of 6, so "abcdef" yields "abc" and "中文字" yields
        // "中文".
        if (TextUtils.isEmpty(source) || maxLength <= 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        char[] chars = source.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            // The budget is checked before each char is added, so the last char may overshoot:
            // "a中b" reaches 5 and then adds "b" for 7, giving "a中b".
            if (count >= maxLength * 3) {
                break;
            }
            int i1 = chars[i];
            // A char code below 128 is ASCII; every other char, including each half of a two-char
            // character, costs 3.
            if (i1 < 128) {
                sb.append(String.valueOf(chars[i]));
                count += 2;
            } else {
                sb.append(String.valueOf(chars[i]));
                count += 3;
            }
        }
        return sb.toString();
    }

    /**
     * Keeps the longest prefix of text whose rounded-up char widths, at the view's text size, add
     * up to no more than width pixels. Example: widths 10.2 each with width 25 give 11, 22, then
     * 33, so two chars remain.
     */
    public static void setWidthText(String text, TextView tv_title, int width) {
        // A new Paint carries only the text size copied from the view, not its typeface, so the
        // widths measured can differ from what the view draws.
        Paint paint = new Paint();
        StringBuilder sb = new StringBuilder();
        paint.setTextSize(tv_title.getTextSize());

        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            len = 0;
            for (int j = 0; j < widths.length; j++) {
                // Each width is rounded up before it is added, and the loop stops before appending
                // the char that would pass the limit; null or empty text sets "".
                len += (int) Math.ceil(widths[j]);
                if (len > width) {
                    break;
                }
                char item = text.charAt(j);
                sb.append(item);
            }
        }

        final String s = sb.toString();
        tv_title.setText(s);
    }

}
