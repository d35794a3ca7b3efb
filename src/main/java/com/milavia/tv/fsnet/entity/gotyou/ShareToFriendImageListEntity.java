package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ShareToFriendImageListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ShareToFriendImageListEntity.ShareInfo> lists;

        public List<ShareToFriendImageListEntity.ShareInfo> getLists() {
            return lists;
        }
    }

    public static class ShareInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
