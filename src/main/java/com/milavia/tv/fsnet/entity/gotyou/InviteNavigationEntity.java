package com.milavia.tv.fsnet.entity.gotyou;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.milavia.tv.fsnet.entity.EntityBase;

import java.io.Serializable;
import java.util.List;

public class InviteNavigationEntity extends EntityBase implements Serializable {
    private List<InviteNavigationEntity.InviteNavigation> data;

    public List<InviteNavigationEntity.InviteNavigation> getData() {
        return data;
    }

    public void setData(List<InviteNavigationEntity.InviteNavigation> data) {
        this.data = data;
    }

    /**
     * An empty response never counts as a change; against an empty current entity (a first start
     * with no cached tabs) any data does, so the pager fills its tabs; otherwise the two entities
     * are compared as JSON.
     */
    public boolean hasChange(InviteNavigationEntity navigationEntity) {
        if (null == data || 0 == data.size()) {
            return false;
        }
        if (null == navigationEntity
                || null == navigationEntity.getData()
                || 0 == navigationEntity.getData().size()) {
            return true;
        }
        Gson gson = new Gson();
        return !TextUtils.equals(gson.toJson(navigationEntity), gson.toJson(this));
    }

    public static class InviteNavigation implements Serializable {
        private String api_type;
        private String code;
        private String name;
        private List<InviteNavigationEntity.InviteNavigationTitle> navigation;
        private List<InviteNavigationEntity.InviteNavigationRetrieve> retrieve;
        private String style;
        private int theme;
        private String type;

        public String getApi_type() {
            return api_type;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<InviteNavigationEntity.InviteNavigationTitle> getNavigation() {
            return navigation;
        }

        public List<InviteNavigationEntity.InviteNavigationRetrieve> getRetrieve() {
            return retrieve;
        }

        public String getStyle() {
            return style;
        }

        public int getTheme() {
            return theme;
        }

        public String getType() {
            return type;
        }

        /**
         * Supported when api_type is one of the column types that NavigationEntity.NavigationTitle
         * supports.
         */
        public boolean isSupport() {
            NavigationEntity.NavigationTitle title = new NavigationEntity.NavigationTitle();
            title.setApi_type(api_type);
            return title.isSupport();
        }
    }

    public static class InviteNavigationRetrieve implements Serializable {
        private List<RetrieveItem> lists;
        private String name;

        public List<RetrieveItem> getLists() {
            return lists;
        }

        public String getName() {
            return name;
        }
    }

    public static class InviteNavigationTitle implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RetrieveItem implements Serializable {
        private String id;
        private String name;
        private String order;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder() {
            return order;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RetrieveItem)) {
                return false;
            }
            RetrieveItem other = (RetrieveItem) o;
            return TextUtils.equals(id, other.id)
                    && TextUtils.equals(name, other.name)
                    && TextUtils.equals(order, other.order);
        }

        @Override
        public int hashCode() {
            return (id == null ? 0 : id.hashCode()) * 31 + (order == null ? 0 : order.hashCode());
        }
    }
}
