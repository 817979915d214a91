/*
 * Hands a parameter map to the dis channel service and returns the channel code it answers,
 * unchanged.
 */
package com.altelio.laser.controller.facade.dis.repository;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import stubs.DisChannelService;

/**
 * dis（渠道）服务的客户端
 */
@Repository
public class DisChannelServiceRepository {
	@Autowired
	private DisChannelService disChannelService;

	public String queryChannelCode(Map<String, Object> map) {
		return disChannelService.queryChannelCode(map);
	}
}
