/*
 * Maps a metric name to one of four routing constants; unknown metrics give 0, which matches none
 * of them.
 */
package com.welbelix.fusionsdk.define;

/**
 * 游戏数据报送类型：按metric决定发往聚合服务器、BI或渠道
 */
public class GameDataType {
	public static final int FUSION_TYPE = 1;
	public static final int ATTACH_TYPE = 2;
	public static final int BI_TYPE = 3;
	public static final int CONTAINS_TYPE = 4;

	public static int getDataType(String metric) {
		// Example: "levelUp" returns CONTAINS_TYPE (4) and "foo" returns 0; calling equals on the
		// literals lets a null metric fall through to 0 without throwing.
		if ("createRole".equals(metric) || "roleInfo".equals(metric)) {
			return FUSION_TYPE;
		} else if ("enterServer".equals(metric) || "levelUp".equals(metric)) {
			return CONTAINS_TYPE;
		} else if ("guideStep".equals(metric)) {
			return BI_TYPE;
		} else if ("channelExtra".equals(metric)) {
			return ATTACH_TYPE;
		}
		return 0;
	}
}
