package com.milavia.tv.fscommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a new video is published with, carried from the recorder through the editor to the
 * publish screen: its topic or planet, its description and duration.
 */
public class VideoPublishEntity implements Parcelable {

	private int topicId;
	private String topicName;
	private int planetId;
	private String videoDescription;
	private int videoDuration;
	private boolean delete;

	public VideoPublishEntity() {
	}

	public VideoPublishEntity(int topicId, String topicName) {
		this.topicId = topicId;
		this.topicName = topicName;
	}

	public VideoPublishEntity(int planetId) {
		this.planetId = planetId;
	}

	protected VideoPublishEntity(Parcel in) {
		topicId = in.readInt();
		topicName = in.readString();
		planetId = in.readInt();
		videoDescription = in.readString();
		videoDuration = in.readInt();
		delete = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(topicId);
		dest.writeString(topicName);
		dest.writeInt(planetId);
		dest.writeString(videoDescription);
		dest.writeInt(videoDuration);
		dest.writeByte((byte) (delete ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<VideoPublishEntity> CREATOR = new Creator<VideoPublishEntity>() {
		@Override
		public VideoPublishEntity createFromParcel(Parcel in) {
			return new VideoPublishEntity(in);
		}

		@Override
		public VideoPublishEntity[] newArray(int size) {
			return new VideoPublishEntity[size];
		}
	};

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public int getPlanetId() {
		return planetId;
	}

	public String getVideoDescription() {
		return videoDescription;
	}

	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}

	public int getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	/**
	 * Whether the recording's temporary files are deleted once the video is published.
	 */
	public boolean isDelete() {
		return delete;
	}
}
