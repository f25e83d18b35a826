/*
 * Holds one search event and serializes it for Hazelcast under the PHUBMETRICS id. The event
 * covers ids, date, search type, store and device details, channel, training mode, response
 * version, result count, no-result reason, search term and a discontinued-item flag. It implements
 * the raw Entity type, so compareTo takes a plain Object and getKey returns null. writeData and
 * readData walk the same fixed sequence of slots, which includes searchType twice. equals,
 * hashCode and toString cover all thirteen fields once each.
 */
package com.lb.data.auditmetrics;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.io.IOException;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class PHUBMetrics implements Entity{

	private String eventId;
	/**
	 * A primitive long, so it defaults to 0 and is written with writeLong right after eventId.
	 */
	private long eventDate;
	private String searchType;
	private String storeId;
	private String deviceId;
	private String deviceType;
	private String sellingChannel;
	private String trainingMode;
	private String responseVersion;
	/**
	 * A primitive int count that defaults to 0; it is written with writeInt between
	 * responseVersion and noResultReason.
	 */
	private int results;
	private String noResultReason;
	private String searchTerm;
	/**
	 * Defaults to false and is the last value in the stream.
	 */
	private boolean discontinuedItemLookup;
	
	/**
	 * Leaves the strings null, eventDate and results 0 and the flag false until setters or
	 * readData fill them.
	 */
	public PHUBMetrics() {
		
	}
	
	public PHUBMetrics(String eventId, long eventDate, String searchType,
			String storeId, String deviceId, String deviceType,
			String sellingChannel, String trainingMode,
			String responseVersion, int results, String noResultReason,
			String searchTerm, boolean discontinuedItemLookup) {
		this.eventId = eventId;
		this.eventDate = eventDate;
		this.searchType = searchType;
		this.storeId = storeId;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.sellingChannel = sellingChannel;
		this.trainingMode = trainingMode;
		this.responseVersion = responseVersion;
		this.results = results;
		this.noResultReason = noResultReason;
		this.searchTerm = searchTerm;
		this.discontinuedItemLookup = discontinuedItemLookup;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public long getEventDate() {
		return eventDate;
	}
	public void setEventDate(long eventDate) {
		this.eventDate = eventDate;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getSellingChannel() {
		return sellingChannel;
	}
	public void setSellingChannel(String sellingChannel) {
		this.sellingChannel = sellingChannel;
	}
	public String getTrainingMode() {
		return trainingMode;
	}
	public void setTrainingMode(String trainingMode) {
		this.trainingMode = trainingMode;
	}
	public String getResponseVersion() {
		return responseVersion;
	}
	public void setResponseVersion(String responseVersion) {
		this.responseVersion = responseVersion;
	}
	public int getResults() {
		return results;
	}
	public void setResults(int results) {
		this.results = results;
	}
	public String getNoResultReason() {
		return noResultReason;
	}
	public void setNoResultReason(String noResultReason) {
		this.noResultReason = noResultReason;
	}
	public String getSearchTerm() {
		return searchTerm;
	}
	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}
	public boolean isDiscontinuedItemLookup() {
		return discontinuedItemLookup;
	}
	public void setDiscontinuedItemLookup(boolean discontinuedItemLookup) {
		this.discontinuedItemLookup = discontinuedItemLookup;
	}
	
	@Override
	public Object getKey() {
		// Every instance reports a null key.
		return null;
	}
	@Override
	public int compareTo(Object o) {
		// Orders purely by the two hash codes, so distinct events with equal hashes compare as 0.
		return Integer.compare(this.hashCode(), o.hashCode());
	}

	@Override
	public int getFactoryId() {
		return AuditMetricsDataSerializableFactory.ID;
	}

	@Override
	public int getId() {
		return AuditMetricsDataSerializableFactory.PHUBMETRICS;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// The stream has 14 slots: eventId, eventDate, searchType twice, then the remaining ten
		// fields in declaration order.
		out.writeUTF(eventId);
		out.writeLong(eventDate);
		out.writeUTF(searchType);
		// Second copy of searchType. readData consumes it in the matching slot, so removing it
		// here alone would shift every later field by one.
		out.writeUTF(searchType);
		out.writeUTF(storeId);
		out.writeUTF(deviceId);
		out.writeUTF(deviceType);
		out.writeUTF(sellingChannel);
		out.writeUTF(trainingMode);
		out.writeUTF(responseVersion);
		out.writeInt(results);
		out.writeUTF(noResultReason);
		out.writeUTF(searchTerm);
		out.writeBoolean(discontinuedItemLookup);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException {
		eventId = in.readUTF();
		eventDate = in.readLong();
		searchType = in.readUTF();
		// Reads the second searchType slot over the first, which keeps storeId and every later
		// read aligned with writeData.
		searchType = in.readUTF();
		storeId = in.readUTF();
		deviceId = in.readUTF();
		deviceType = in.readUTF();
		sellingChannel = in.readUTF();
		trainingMode = in.readUTF();
		responseVersion = in.readUTF();
		// results must stay an int read after responseVersion; reading any other width here would
		// misalign noResultReason and the fields after it.
		results = in.readInt();
		noResultReason = in.readUTF();
		searchTerm = in.readUTF();
		discontinuedItemLookup = in.readBoolean();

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
		final PHUBMetrics rhs = (PHUBMetrics) obj;
		// Unlike the stream, equals checks searchType only once, and it compares each of the
		// thirteen fields exactly once.
		return new EqualsBuilder()
				.append(eventId, rhs.eventId)
				.append(eventDate, rhs.eventDate)
				.append(searchType, rhs.searchType)
				.append(storeId, rhs.storeId)
				.append(deviceId, rhs.deviceId)
				.append(deviceType, rhs.deviceType)
				.append(sellingChannel, rhs.sellingChannel)
				.append(trainingMode, rhs.trainingMode)
				.append(responseVersion, rhs.responseVersion)
				.append(results, rhs.results)
				.append(noResultReason, rhs.noResultReason)
				.append(searchTerm, rhs.searchTerm)
				.append(discontinuedItemLookup, rhs.discontinuedItemLookup)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// Thirteen appends, each multiplying the running total by 37 from a start of 17. The
		// boolean adds 0 when true and 1 when false, following HashCodeBuilder's rule.
		return new HashCodeBuilder()
		.append(eventId)
		.append(eventDate)
		.append(searchType)
		.append(storeId)
		.append(deviceId)
		.append(deviceType)
		.append(sellingChannel)
		.append(trainingMode)
		.append(responseVersion)
		.append(results)
		.append(noResultReason)
		.append(searchTerm)
		.append(discontinuedItemLookup)
		.toHashCode();
	}
	
	@Override
	public String toString() {
	   // Lists each field once, so searchType appears once even though the stream carries it
	   // twice.
	   return new ToStringBuilder(this)
	   		.append("eventId", eventId)
	   		.append("eventDate", eventDate)
	   		.append("searchType", searchType)
	   		.append("storeId", storeId)
	   		.append("deviceId", deviceId)
	   		.append("deviceType", deviceType)
	   		.append("sellingChannel", sellingChannel)
	   		.append("trainingMode", trainingMode)
	   		.append("responseVersion", responseVersion)
	   		.append("results", results)
	   		.append("noResultReason", noResultReason)
	   		.append("searchTerm", searchTerm)
	   		.append("discontinuedItemLookup", discontinuedItemLookup)
	   		.toString();
	}
}
