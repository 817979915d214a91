package stubs;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's dis (channel) service: the channel a member runs in a tenant,
 * read from stub-channels.properties (tenantCode.memberCode=channelCode).
 */
@Service
public class DisChannelService {
	private final Properties channels;

	public DisChannelService() throws IOException {
		channels = PropertiesLoaderUtils.loadAllProperties("stub-channels.properties");
	}

	public String queryChannelCode(Map<String, Object> map) {
		return channels.getProperty(map.get("tenantCode") + "." + map.get("memberCode"));
	}
}
