/*
 * Describes one locally stored episode for playback: media, episode and definition identifiers,
 * local path, info hashes, size, duration and progress, all as public fields. isLegal accepts the
 * object only when eight of its string fields are non-empty. When any of them is empty, it logs
 * them through printSelf and then rejects the object.
 */
package com.milavia.tv.fsnet.entity.play;

import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.Serializable;

public class PlayDownloadData extends DataForPlay implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 8754056910998887666L;
	private final String TAG = "PlayDownloadData";
	public String mediaName;
	public String mediaId;
	public String episodeId;
	public String episodeName;
	public String definitionCode;
	public String localPath;
	public String definitionName;
	public String infoHash;
	public boolean isMedia;
	public boolean existPre;
	public boolean existNext;
	public String finfoHash;
	public long fileSize;
	public String duration = "0"; // 默认为0
	public int downloadProgress;
	public String episodeNumber;

	@Override
	public boolean isLegal() {
		// TextUtils.isEmpty treats null and "" alike. The booleans, finfoHash, fileSize, duration,
		// downloadProgress and episodeNumber are not checked.
		if (!TextUtils.isEmpty(mediaName) && !TextUtils.isEmpty(mediaId)
				&& !TextUtils.isEmpty(episodeId)
				&& !TextUtils.isEmpty(episodeName)
				&& !TextUtils.isEmpty(definitionCode)
				&& !TextUtils.isEmpty(localPath)
				&& !TextUtils.isEmpty(definitionName)
				&& !TextUtils.isEmpty(infoHash)) {
			return true;
		}
		printSelf();
		return false;
	}

	public void printSelf() {
		FSLogcat.d(
				TAG,
				"mediaName=" + mediaName + ", mediaId=" + mediaId
						+ ",episodeId=" + episodeId + ",episodeName="
						+ episodeName + ", definitionCode=" + definitionCode
						+ ",localPath=" + localPath + ",definitionName="
						+ definitionName + ",infoHash=" + infoHash
						+ ", existPre=" + existPre + ",existNext=" + existNext);
	}
}
