/*
 * Models the navigation column list: each NavigationTitle has an id, name, api_type and style, and
 * isSupport tells whether its api_type is one of four handled types. hasChange compares two whole
 * entities by their Gson JSON and treats an empty side as unchanged. Both classes are
 * Serializable, so instances can be stored or passed whole.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import android.text.TextUtils;

import com.milavia.tv.fsnet.entity.EntityBase;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class NavigationEntity extends EntityBase implements Serializable {

    private List<NavigationTitle> data;

    public List<NavigationTitle> getData() {
        return data;
    }

    public void setData(List<NavigationTitle> data) {
        this.data = data;
    }

    public static class NavigationTitle implements Serializable {
        // 热点
        public static final String TYPE_TOPIC = "api_topic";
        // 综合流
        public static final String TYPE_FLOW = "api_flow";
        // 聚合
        public static final String TYPE_MIX = "api_mix";
        // 用户流
        public static final String TYPE_USER = "api_user";
        // 推荐流
        public static final String STYLE_FEED = "feed";
        private String id;
        private String name;
        private String api_type;
        private String style;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApi_type() {
            return api_type;
        }

        public void setApi_type(String api_type) {
            this.api_type = api_type;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        /**
         * 栏目类型是否支持
         */
        public boolean isSupport() {
            // A null or empty api_type is rejected first; STYLE_FEED is a style value and plays no
            // part in this check.
            if (TextUtils.isEmpty(api_type)) {
                return false;
            }
            return TextUtils.equals(TYPE_TOPIC, api_type)
                    || TextUtils.equals(TYPE_FLOW, api_type)
                    || TextUtils.equals(TYPE_MIX, api_type)
                    || TextUtils.equals(TYPE_USER, api_type);
        }

        @Override
        public String toString() {
            // style is left out of this text.
            return "NavigationTitle{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", api_type='" + api_type + '\'' +
                    '}';
        }
    }

    public boolean hasChange(NavigationEntity navigationEntity) {
        // A null or empty list on either side yields false, so an empty response never counts as a
        // change.
        if (null == navigationEntity
                || null == navigationEntity.getData()
                || 0 == navigationEntity.getData().size()) {
            return false;
        }
        if (null == data || 0 == data.size()) {
            return false;
        }
        Gson gson = new Gson();
        // Gson serializes inherited fields too, so differing status codes or isCache flags alone
        // also count as a change, and the same titles in another order give different JSON.
        return !TextUtils.equals(gson.toJson(navigationEntity), gson.toJson(this));
    }

    @Override
    public String toString() {
        return "NavigationEntity{" +
                "data=" + data +
                '}';
    }
}
