/*
 * Copies a PVVideoEntityDetialInfoV5 into a subclass whose setInfohash stores a derived digest in
 * infohash and keeps the incoming value in fInfoHash.
 */
package com.milavia.tv.fsnet.entity.play;

import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fsnet.entity.PV.PVVideoEntityDetialInfoV5;

public class FSBaseEntityPlayVideoDecortor extends PVVideoEntityDetialInfoV5
{
	public FSBaseEntityPlayVideoDecortor(PVVideoEntityDetialInfoV5 videoInfo)
	{
		super();
		try {
			this.setCode(videoInfo.getCode());
			// setFilename must run before setInfohash, because the overridden setInfohash reads
			// getFilename to build the digest input.
			this.setFilename(videoInfo.getFilename());
			this.setFilesize(videoInfo.getFilesize());
			this.setFsp(videoInfo.getFsp());
			this.setHttp(videoInfo.getHttp());
			this.setInfohash(videoInfo.getInfohash());
			this.setName(videoInfo.getName());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private String fInfoHash;
	
	@Override
	public void setInfohash(String infoHash) {
		// For a hash "abc" and a filename "x.mp4", FSDigest.sha1 receives "abcx.mp4".
		this.infohash = FSDigest.sha1(infoHash + this.getFilename());
		this.fInfoHash = infoHash;
	}
	
	public String getfInfoHash() {
		return fInfoHash;
	}
}
