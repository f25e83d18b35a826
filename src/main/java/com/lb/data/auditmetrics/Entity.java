/*
 * Contract for Hazelcast-serializable, comparable entities that expose a key of type R.
 */
package com.lb.data.auditmetrics;

import com.hazelcast.nio.serialization.IdentifiedDataSerializable;

import java.io.Serializable;

public interface Entity<T,R> extends IdentifiedDataSerializable, Serializable, Comparable<T> {
	public R getKey();
}
