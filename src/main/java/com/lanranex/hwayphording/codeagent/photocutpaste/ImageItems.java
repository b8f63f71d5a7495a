package com.lanranex.hwayphording.codeagent.photocutpaste;

/**
 * One saved image: its MediaStore id, used for the thumbnail, and its file path.
 */
public class ImageItems {

	private long thumb;
	/**
	 * Holds the text "null" when MyWorkActivity built the item from a row with no DATA value.
	 */
	private String path;

	public ImageItems(long thumb, String path) {
		this.thumb = thumb;
		this.path = path;
	}

	public long getThumb() {
		return thumb;
	}

	public String getPath() {
		return path;
	}
}
