package com.altelio.laser.controller.facade.dd.domain;

/**
 * 系统变量（应答）
 */
public class DdFalgSettingReDomain extends DdFalgSettingDomain {
}
