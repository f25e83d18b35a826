/*
 * Holds one audit record (logon, customer and order numbers, soft and hard error codes, error
 * text, a timestamp string, uid and event id) and lets Hazelcast move it as an
 * IdentifiedDataSerializable whose factory and class ids come from
 * AuditMetricsDataSerializableFactory. writeData and readData move the nine fields in one fixed
 * order, so the two must change together. equals and hashCode both cover all nine fields.
 * compareTo orders records by hashCode alone, so its ordering means nothing beyond those hash
 * values.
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

public class Audit implements IdentifiedDataSerializable, Serializable, Comparable<Audit> {

	private String logonId;
	
	private String customerNbr;
	
	/**
	 * A primitive long, so it defaults to 0 rather than null and is written with writeLong, unlike
	 * the string fields around it.
	 */
	private long orderNbr;
	
	private String softErrorCode;
	
	private String hardErrorCode;
	
	private String errorText;
	
	/**
	 * Held as plain text; nothing in this class parses or checks its format.
	 */
	private String timeStamp;
	
	private String uid;
	
	private String eventId;
	
	/**
	 * Leaves every string null and orderNbr 0 until setters or readData fill them in.
	 */
	public Audit() {
		
	}
	
	public Audit(String logonId, String customerNbr, long orderNbr,
			String softErrorCode, String hardErrorCode, String errorText,
			String timeStamp, String uid, String eventId) {
		super();
		this.logonId = logonId;
		this.customerNbr = customerNbr;
		this.orderNbr = orderNbr;
		this.softErrorCode = softErrorCode;
		this.hardErrorCode = hardErrorCode;
		this.errorText = errorText;
		this.timeStamp = timeStamp;
		this.uid = uid;
		this.eventId = eventId;
	}

	public String getLogonId() {
		return logonId;
	}

	public void setLogonId(String logonId) {
		this.logonId = logonId;
	}

	public String getCustomerNbr() {
		return customerNbr;
	}

	public void setCustomerNbr(String customerNbr) {
		this.customerNbr = customerNbr;
	}

	public long getOrderNbr() {
		return orderNbr;
	}

	public void setOrderNbr(long orderNbr) {
		this.orderNbr = orderNbr;
	}

	public String getSoftErrorCode() {
		return softErrorCode;
	}

	public void setSoftErrorCode(String softErrorCode) {
		this.softErrorCode = softErrorCode;
	}

	public String getHardErrorCode() {
		return hardErrorCode;
	}

	public void setHardErrorCode(String hardErrorCode) {
		this.hardErrorCode = hardErrorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	@Override
	public int getFactoryId() {
		// Together with getId, this pair of ids is what Hazelcast uses to pick the registered
		// factory that builds an empty Audit before readData runs.
		return AuditMetricsDataSerializableFactory.ID;
	}

	@Override
	public int getId() {
		return AuditMetricsDataSerializableFactory.AUDIT;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// This field order is the wire format: readData reads the same nine values in the same
		// sequence, and adding, removing or reordering one on only one side shifts every later
		// field.
		out.writeUTF(logonId);
		out.writeUTF(customerNbr);
		out.writeLong(orderNbr);
		out.writeUTF(softErrorCode);
		out.writeUTF(hardErrorCode);
		out.writeUTF(errorText);
		out.writeUTF(timeStamp);
		out.writeUTF(uid);
		out.writeUTF(eventId);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException {
		logonId = in.readUTF();
		customerNbr = in.readUTF();
		orderNbr = in.readLong();
		softErrorCode = in.readUTF();
		hardErrorCode = in.readUTF();
		errorText = in.readUTF();
		timeStamp = in.readUTF();
		uid = in.readUTF();
		eventId = in.readUTF();
	}

	@Override
	public int compareTo(Audit o) {
		// Records whose hash codes match compare as 0 even when their fields differ; otherwise the
		// sign follows the int order of the two hashes.
		return Integer.compare(this.hashCode(), o.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if(null == obj) {
			return false;
		}
		if(obj == this) {
			return true;
		}
		// Requires an exact class match, so an instance of a subclass is never equal to an Audit,
		// and equals stays symmetric.
		if(obj.getClass() != this.getClass()) {
			return false;
		}
		final Audit rhs = (Audit) obj;
		return new EqualsBuilder()
				.append(logonId, rhs.logonId)
				.append(customerNbr, rhs.customerNbr)
				.append(orderNbr, rhs.orderNbr)
				.append(softErrorCode, rhs.softErrorCode)
				.append(hardErrorCode, rhs.hardErrorCode)
				.append(errorText, rhs.errorText)
				.append(timeStamp, rhs.timeStamp)
				.append(uid, rhs.uid)
				.append(eventId, rhs.eventId)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17, and for each field it multiplies the total by 37 and adds
		// that field's hash, with null adding 0. With every string null and orderNbr 0, the result
		// is 17 times 37 to the ninth power, wrapped by int overflow.
		return new HashCodeBuilder()
		.append(logonId)
		.append(customerNbr)
		.append(orderNbr)
		.append(softErrorCode)
		.append(hardErrorCode)
		.append(errorText)
		.append(timeStamp)
		.append(uid)
		.append(eventId)
		.toHashCode();
	}
	
	@Override
	public String toString() {
	   // Prints the class name and identity hash followed by name=value pairs in the same order as
	   // the wire format.
	   return new ToStringBuilder(this)
	   		.append("logonId", logonId)
	   		.append("customerNbr", customerNbr)
	   		.append("orderNbr", orderNbr)
	   		.append("softErrorCode", softErrorCode)
	   		.append("hardErrorCode", hardErrorCode)
	   		.append("errorText", errorText)
	   		.append("timeStamp", timeStamp)
	   		.append("uid", uid)
	   		.append("eventId", eventId)
	   		.toString();
	}
}
