/*
 * Holds one metric event (an id, a value of any type, a long date and a uid) and serializes it for
 * Hazelcast under the METRICS id of AuditMetricsDataSerializableFactory. writeData and readData
 * share one field order. equals, hashCode and compareTo all derive from the same four fields.
 */
package com.lb.data.auditmetrics;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.io.IOException;
import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Metrics implements IdentifiedDataSerializable, Serializable, Comparable<Metrics> {

	private String eventID;
	
	/**
	 * Typed as Object, so the value goes through writeObject and readObject, and its runtime type
	 * must be one that Hazelcast can serialize.
	 */
	private Object eventVal;
	
	private long eventDate;
	
	private String uid;
	
	public Metrics() {
		
	}
	
	public Metrics(String eventID, Object eventVal, long eventDate, String uid) {
		super();
		this.eventID = eventID;
		this.eventVal = eventVal;
		this.eventDate = eventDate;
		this.uid = uid;
	}
	
	public String getEventID() {
		return eventID;
	}
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}
	public Object getEventVal() {
		return eventVal;
	}
	public void setEventVal(Object eventVal) {
		this.eventVal = eventVal;
	}
	public long getEventDate() {
		return eventDate;
	}
	public void setEventDate(long eventDate) {
		this.eventDate = eventDate;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	@Override
	public int compareTo(Metrics o) {
		// Ordering follows only the hash values, so two unequal metrics with the same hash compare
		// as 0.
		return Integer.compare(this.hashCode(), o.hashCode());
	}

	@Override
	public int getFactoryId() {
		return AuditMetricsDataSerializableFactory.ID;
	}

	@Override
	public int getId() {
		return AuditMetricsDataSerializableFactory.METRICS;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// The wire order is eventID, eventVal, eventDate, uid, and readData must read in exactly
		// this sequence.
		out.writeUTF(eventID);
		out.writeObject(eventVal);
		out.writeLong(eventDate);
		out.writeUTF(uid);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException {
		eventID = in.readUTF();
		eventVal = in.readObject();
		eventDate = in.readLong();
		uid = in.readUTF();
	}

	@Override
	public boolean equals(Object obj) {
		if(null == obj) {
			return false;
		}
		if(obj == this) {
			return true;
		}
		if(obj.getClass() != this.getClass()) {
			return false;
		}
		final Metrics rhs = (Metrics) obj;
		// EqualsBuilder compares eventVal with equals, or element by element when both values are
		// arrays, so two distinct but equal values count as the same.
		return new EqualsBuilder()
				.append(eventID, rhs.eventID)
				.append(eventVal, rhs.eventVal)
				.append(eventDate, rhs.eventDate)
				.append(uid, rhs.uid)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// Worked example with every field null or 0: 17*37 = 629 after eventID, 23273 after
		// eventVal, 861101 after eventDate (a long adds its two 32-bit halves XORed, here 0), and
		// 31860737 after uid.
		return new HashCodeBuilder()
		.append(eventID)
		.append(eventVal)
		.append(eventDate)
		.append(uid)
		.toHashCode();
	}
	
	@Override
	public String toString() {
	   return new ToStringBuilder(this)
	   		.append("eventID", eventID)
	   		.append("eventVal", eventVal)
	   		.append("eventDate", eventDate)
	   		.append("uid", uid)
	   		.toString();
	}
}
