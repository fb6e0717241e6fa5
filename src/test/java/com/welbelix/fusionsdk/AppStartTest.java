/*
 * Checks the startup chain under Robolectric: the manifest Application is the channel's no-proxy
 * class, the configuration names shengshi, and FusionSDK ends up holding the matching adapter.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welbelix.fusionsdk.adapter.SDKshengshiAdapter;
import com.welbelix.fusionsdk.adapter.SDKshengshiNoProxyApplication;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends FusionTestBase {

	@Test
	public void manifestApplicationLoadsConfigAndCreatesChannelAdapter() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof SDKshengshiNoProxyApplication);
		assertEquals("shengshi", FusionConfigParamsHelper.getInstance().getSDKName());
		// Depends on AdapterManager's naming rule, which turns shengshi into SDKshengshiAdapter.
		assertTrue(FusionSDK.getInstance()._adapter instanceof SDKshengshiAdapter);
	}
}
