/*
 * Builds the single-member configuration shared by the test and by this demo. It registers the
 * record factory under its id so that records stored in maps can be rebuilt when read back. It
 * turns off phone-home, binds to the loopback address and disables multicast joining, so the
 * member stays local and alone. main starts a member, stores one sample of each record type in its
 * map and prints what each map returns. It shuts the member down in finally, even when a step
 * fails.
 */
package com.lb.data.example;

import com.hazelcast.config.Config;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.lb.data.auditmetrics.Audit;
import com.lb.data.auditmetrics.Metrics;
import com.lb.data.auditmetrics.OrderDetailMetric;
import com.lb.data.auditmetrics.PHUBMetrics;
import com.lb.data.auditmetrics.ServiceAudit;
import com.lb.data.cache.AuditMetricsCacheNames;
import com.lb.data.constants.AuditConstants;
import com.lb.data.constants.AuditMetricsConstants;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.util.Collections;

public class AuditMetricsExample {

	public static Config config() {
		Config config = new Config();
		config.getSerializationConfig().addDataSerializableFactory(
				AuditMetricsDataSerializableFactory.ID, new AuditMetricsDataSerializableFactory());
		config.setProperty("hazelcast.phone.home.enabled", "false");
		config.setProperty("hazelcast.local.localAddress", "127.0.0.1");
		config.setProperty("hazelcast.socket.bind.any", "false");
		// With multicast off and no other join method enabled, the member does not search for
		// other members.
		config.getNetworkConfig().getJoin().getMulticastConfig().setEnabled(false);
		return config;
	}

	public static void main(String[] args) {
		HazelcastInstance hz = Hazelcast.newHazelcastInstance(config());
		try {
			long now = System.currentTimeMillis();
			show(hz, AuditMetricsCacheNames.AUDIT, new Audit("jdoe", "C100", 42L,
					AuditConstants.FRAUD_ACCERTIFY_RESPONSE_ERROR, null, "Accertify answered 500",
					String.valueOf(now), "u-1", AuditMetricsConstants.FRAUD_ACCERTIFY_OUT_CALL));
			show(hz, AuditMetricsCacheNames.METRICS,
					new Metrics(AuditMetricsConstants.CUSTOMERGRID_GET_CUSTOMER, 118L, now, "u-1"));
			show(hz, AuditMetricsCacheNames.PHUBMETRICS, new PHUBMetrics("search", now, "sku", "0042",
					"dev-7", "tablet", "store", "N", "2", 0, "no match", "red dress", false));
			show(hz, AuditMetricsCacheNames.SERVICEAUDIT, new ServiceAudit().setRequestId("r-1").setUID("u-1")
					.setErrorCode(AuditConstants.CUSTOMERGRID_SAVECUSTOMER)
					.setEventId(AuditMetricsConstants.CUSTOMERGRID_SAVE_CUSTOMER)
					.setErrorData(Collections.singletonMap("status", 503)));
			// This map name is a plain literal, matching the name the test uses.
			show(hz, "orderdetailmetric", new OrderDetailMetric("O-9", 80.0, 50.0, 30.0, "127.0.0.1"));
		} finally {
			hz.shutdown();
		}
	}

	/**
	 * Reads the record back right after writing it, so the printed value is the deserialized copy
	 * and not the object that was passed in.
	 */
	private static void show(HazelcastInstance hz, String cache, Object record) {
		IMap<String, Object> map = hz.getMap(cache);
		map.put("1", record);
		System.out.println(cache + ": " + map.get("1"));
	}
}
