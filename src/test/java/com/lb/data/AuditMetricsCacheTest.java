/*
 * Exercises the audit and metrics record types against one embedded Hazelcast member built from
 * the example configuration, which registers the record factory. The member is started once before
 * all tests and shut down after them, and every test shares it. Most tests send a record through a
 * named map under key "1" and check that a distinct but equal copy comes back. The rest check that
 * the factory builds each type from its id and that equals, hashCode and compareTo agree.
 */
package com.lb.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.auditmetrics.Audit;
import com.lb.data.auditmetrics.Metrics;
import com.lb.data.auditmetrics.OrderDetailMetric;
import com.lb.data.auditmetrics.PHUBMetrics;
import com.lb.data.auditmetrics.ServiceAudit;
import com.lb.data.cache.AuditMetricsCacheNames;
import com.lb.data.constants.AuditConstants;
import com.lb.data.constants.AuditMetricsConstants;
import com.lb.data.example.AuditMetricsExample;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AuditMetricsCacheTest {

	/**
	 * Shared by every test; set only in start and released in stop.
	 */
	private static HazelcastInstance hz;

	@BeforeAll
	static void start() {
		hz = Hazelcast.newHazelcastInstance(AuditMetricsExample.config());
	}

	@AfterAll
	static void stop() {
		hz.shutdown();
	}

	/**
	 * The put and get pass the record through Hazelcast serialization, so the returned object is a
	 * rebuilt copy. assertNotSame proves it is not the original reference, and assertEquals proves
	 * no field was lost. Reusing key "1" overwrites earlier entries in the same map.
	 */
	private static <T> T roundTrip(String cache, T record) {
		IMap<String, T> map = hz.getMap(cache);
		map.put("1", record);
		T back = map.get("1");
		assertNotSame(record, back);
		assertEquals(record, back);
		return back;
	}

	/**
	 * Two fields are left null so the serializer's handling of null strings is tested.
	 */
	private static Audit audit() {
		return new Audit("jdoe", null, 42L, AuditConstants.FRAUD_INAUTH_ERROR, null, "timeout",
				"2026-12-11", "u-1", AuditMetricsConstants.FRAUD_INAUTH_CALL);
	}

	private static Metrics metrics() {
		return new Metrics(AuditMetricsConstants.CUSTOMERGRID_SUOC, 7L, 1000L, "u-1");
	}

	private static PHUBMetrics phubMetrics() {
		return new PHUBMetrics("search", 1000L, "sku", "0042", "dev-7", "tablet", "store", "N", "2",
				3, null, "red dress", true);
	}

	private static OrderDetailMetric orderDetailMetric() {
		return new OrderDetailMetric("O-9", 80.0, 50.0, 30.0, "127.0.0.1");
	}

	private static ServiceAudit serviceAudit() {
		HashMap<String, Object> errorData = new HashMap<>();
		errorData.put("status", 503);
		return new ServiceAudit().setRequestId("r-1").setTimestamp(1000L)
				.setErrorCode(AuditConstants.CUSTOMERGRID_GETCUSTOMER).setErrorData(errorData);
	}

	@Test
	void auditComesBackEqualWithNullStrings() {
		Audit back = roundTrip(AuditMetricsCacheNames.AUDIT, audit());
		assertNull(back.getCustomerNbr());
		assertNull(back.getHardErrorCode());
	}

	@Test
	void metricsKeepsTheTypeOfItsValue() {
		Metrics back = roundTrip(AuditMetricsCacheNames.METRICS, metrics());
		// The value was built as 7L, so getting back any other boxed type would mean the
		// serializer changed its type.
		assertEquals(Long.class, back.getEventVal().getClass());
	}

	@Test
	void phubMetricsComesBackEqual() {
		roundTrip(AuditMetricsCacheNames.PHUBMETRICS, phubMetrics());
	}

	@Test
	void orderDetailMetricComesBackEqualAlsoWithNullTotals() {
		roundTrip("orderdetailmetric", orderDetailMetric());
		// The no-argument constructor leaves the totals unset, so nulls must also survive the
		// trip.
		roundTrip("orderdetailmetric", new OrderDetailMetric());
	}

	@Test
	void serviceAuditKeepsErrorDataAndTakesDataCenterFromGroupName() {
		ServiceAudit record;
		// The property is set only around construction and cleared in finally, so no other test
		// sees it. The copy still reports "dc-east" after the property is gone, which shows the
		// data center is captured when the record is created. A record built without the property
		// falls back to "No_Group_Configured".
		System.setProperty("groupName", "dc-east");
		try {
			record = serviceAudit();
		} finally {
			System.clearProperty("groupName");
		}
		ServiceAudit back = roundTrip(AuditMetricsCacheNames.SERVICEAUDIT, record);
		assertEquals(503, back.getErrorData().get("status"));
		assertEquals("dc-east", back.getDataCenter());
		assertEquals("No_Group_Configured", new ServiceAudit().getDataCenter());
	}

	@Test
	void factoryCreatesEachRecordByTypeId() {
		AuditMetricsDataSerializableFactory factory = new AuditMetricsDataSerializableFactory();
		List<Class<?>> types = Arrays.asList(Audit.class, Metrics.class, PHUBMetrics.class,
				OrderDetailMetric.class, ServiceAudit.class);
		// Ids 1 to 5 must map, in list order, to the five record classes. The first id past the
		// list, 6, must give null.
		for (int id = 1; id <= types.size(); id++) {
			IdentifiedDataSerializable record = factory.create(id);
			assertEquals(types.get(id - 1), record.getClass());
			assertEquals(id, record.getId());
			assertEquals(AuditMetricsDataSerializableFactory.ID, record.getFactoryId());
		}
		assertNull(factory.create(6));
	}

	@Test
	@SuppressWarnings({"rawtypes", "unchecked"})
	void equalRecordsShareHashAndCompareZeroAndOthersOrderByHash() {
		AuditMetricsDataSerializableFactory factory = new AuditMetricsDataSerializableFactory();
		List<Supplier<Comparable>> records = Arrays.asList(AuditMetricsCacheTest::audit,
				AuditMetricsCacheTest::metrics, AuditMetricsCacheTest::phubMetrics,
				AuditMetricsCacheTest::orderDetailMetric, AuditMetricsCacheTest::serviceAudit);
		for (Supplier<Comparable> supplier : records) {
			// Each supplier is called twice so a and b are separate but equal instances.
			Comparable a = supplier.get();
			Comparable b = supplier.get();
			assertEquals(a, b);
			assertEquals(a.hashCode(), b.hashCode());
			assertEquals(0, a.compareTo(b));
			assertFalse(a.equals(null));
			assertFalse(a.equals("other"));
			// A fresh record from the factory has no fields set, so it must not equal a populated
			// one of the same type.
			assertNotEquals(factory.create(((IdentifiedDataSerializable) a).getId()), a);
		}
		ServiceAudit negativeHash = new ServiceAudit().setTimestamp(3L);
		ServiceAudit positiveHash = new ServiceAudit().setTimestamp(4L);
		// For unequal records, compareTo follows hash order, so its result must match
		// Integer.compare of the two hash codes.
		assertEquals(Integer.compare(positiveHash.hashCode(), negativeHash.hashCode()),
				positiveHash.compareTo(negativeHash));
	}
}
