/*
 * Builds marker entries for several list entity types: each static method creates a new instance
 * and sets only its template to the name of one HomeTopic.Template constant, either LOADING_MORE,
 * UPDATE or NO_MORE_DATA. The methods share no state and can be called in any order. Each call
 * returns a new object, so one marker is never shared between two lists. Every field other than
 * the template keeps whatever default the entity's constructor gives it.
 */
package com.milavia.tv.fsnet.entity.gotyou;

public class HomeTopicInfoFactory {

    /**
     * BaseVideoInfo gets only a LOADING_MORE marker; the other entity types here also get UPDATE
     * and NO_MORE_DATA markers.
     */
    public static BaseVideoInfo getLoadMoreTopicVideoInfo() {
        BaseVideoInfo dump = new BaseVideoInfo();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    /**
     * The three Topic methods differ only in the template constant they set.
     */
    public static HomeTopic.Data.Topic getHomeTopicLoadMoreInfo() {
        HomeTopic.Data.Topic dump = new HomeTopic.Data.Topic();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    public static HomeTopic.Data.Topic getHomeTopicUpdateInfo() {
        HomeTopic.Data.Topic dump = new HomeTopic.Data.Topic();
        dump.setTemplate(HomeTopic.Template.UPDATE.name);
        return dump;
    }

    /**
     * Despite the name, the template set is NO_MORE_DATA, not UPDATE, so code that checks the
     * template sees a no-more-data marker.
     */
    public static HomeTopic.Data.Topic getHomeTopicNoDataUpdateInfo() {
        HomeTopic.Data.Topic dump = new HomeTopic.Data.Topic();
        dump.setTemplate(HomeTopic.Template.NO_MORE_DATA.name);
        return dump;
    }

    /**
     * TopicInfo markers use the same HomeTopic.Template names as the Topic ones, so both kinds of
     * entry are checked against one set of template strings.
     */
    public static TopicInfo getCollectionFollowLoadMoreInfo() {
        TopicInfo dump = new TopicInfo();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    public static TopicInfo getCollectionFollowUpdateInfo() {
        TopicInfo dump = new TopicInfo();
        dump.setTemplate(HomeTopic.Template.UPDATE.name);
        return dump;
    }

    /**
     * As with the Topic variant, this marker carries NO_MORE_DATA rather than UPDATE.
     */
    public static TopicInfo getCollectionFollowNoDataUpdateInfo() {
        TopicInfo dump = new TopicInfo();
        dump.setTemplate(HomeTopic.Template.NO_MORE_DATA.name);
        return dump;
    }

    /**
     * Planet markers also take their template names from HomeTopic.Template; this one is
     * NO_MORE_DATA.
     */
    public static PlanetListEntity.Data.Planet getPlanetListNoDataUpdateInfo() {
        PlanetListEntity.Data.Planet dump = new PlanetListEntity.Data.Planet();
        dump.setTemplate(HomeTopic.Template.NO_MORE_DATA.name);
        return dump;
    }

    public static PlanetListEntity.Data.Planet getPlanetListLoadMoreInfo() {
        PlanetListEntity.Data.Planet dump = new PlanetListEntity.Data.Planet();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    public static PlanetListEntity.Data.Planet getPlanetListUpdateInfo() {
        PlanetListEntity.Data.Planet dump = new PlanetListEntity.Data.Planet();
        dump.setTemplate(HomeTopic.Template.UPDATE.name);
        return dump;
    }

    /**
     * The template here is NO_MORE_DATA, following the same naming pattern as the other
     * NoDataUpdate methods.
     */
    public static PlanetFriendEntity.Data.PlanetFriend getPlanetFriendListNoDataUpdateInfo() {
        PlanetFriendEntity.Data.PlanetFriend dump = new PlanetFriendEntity.Data.PlanetFriend();
        dump.setTemplate(HomeTopic.Template.NO_MORE_DATA.name);
        return dump;
    }

    public static PlanetFriendEntity.Data.PlanetFriend getPlanetFriendListLoadMoreInfo() {
        PlanetFriendEntity.Data.PlanetFriend dump = new PlanetFriendEntity.Data.PlanetFriend();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    public static PlanetFriendEntity.Data.PlanetFriend getPlanetFriendListUpdateInfo() {
        PlanetFriendEntity.Data.PlanetFriend dump = new PlanetFriendEntity.Data.PlanetFriend();
        dump.setTemplate(HomeTopic.Template.UPDATE.name);
        return dump;
    }

    /**
     * The template here is NO_MORE_DATA, matching the other NoDataUpdate methods.
     */
    public static PlanetAuditFriendEntity.Data.PlanetAuditFriend getPlanetAuditFriendListNoDataUpdateInfo() {
        PlanetAuditFriendEntity.Data.PlanetAuditFriend dump = new PlanetAuditFriendEntity.Data.PlanetAuditFriend();
        dump.setTemplate(HomeTopic.Template.NO_MORE_DATA.name);
        return dump;
    }

    public static PlanetAuditFriendEntity.Data.PlanetAuditFriend getPlanetAuditFriendListLoadMoreInfo() {
        PlanetAuditFriendEntity.Data.PlanetAuditFriend dump = new PlanetAuditFriendEntity.Data.PlanetAuditFriend();
        dump.setTemplate(HomeTopic.Template.LOADING_MORE.name);
        return dump;
    }

    public static PlanetAuditFriendEntity.Data.PlanetAuditFriend getPlanetAuditFriendListUpdateInfo() {
        PlanetAuditFriendEntity.Data.PlanetAuditFriend dump = new PlanetAuditFriendEntity.Data.PlanetAuditFriend();
        dump.setTemplate(HomeTopic.Template.UPDATE.name);
        return dump;
    }
}
