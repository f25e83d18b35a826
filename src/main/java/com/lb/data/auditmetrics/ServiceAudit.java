/*
 * Carries one audit record for a failed service call: request, customer and device identifiers, an
 * error code, description and stack trace, the request body and a free-form error map. Callers
 * build it through chained setters that each return this. Hazelcast rebuilds it by asking
 * AuditMetricsDataSerializableFactory for type SERVICEAUDIT, which returns an empty instance that
 * readData then fills. readData must consume fields in exactly the order writeData emits them.
 * equals, hashCode and toString all cover the same fourteen fields.
 */
package com.lb.data.auditmetrics;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.io.IOException;
import java.io.Serializable;
import java.time.Instant;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ServiceAudit implements IdentifiedDataSerializable, Serializable, Comparable<ServiceAudit> {
  private String requestId;

  private String UID;

  private String custId;

  /**
   * Set to the creation time in epoch milliseconds, so a record built without setTimestamp is
   * stamped when it is constructed, not when it is stored.
   */
  private long timestamp = Instant.now().toEpochMilli();

  /**
   * Read from the groupName system property on each construction, falling back to
   * No_Group_Configured when that property is absent; setDataCenter overrides it.
   */
  private String dataCenter = System.getProperty("groupName", "No_Group_Configured");

  private String deviceType;
  
  private String appVersion;
  
  private String osVersion;
  
  private String errorCode;

  private String errorDesc;
  
  private String stackTrace;
  
  private String eventId;
  
  private String requestBody;

  /**
   * Goes through Hazelcast's general object serialization rather than writeUTF, so every value
   * placed in it must be a type Hazelcast can serialize.
   */
  private Map<String, Object> errorData;


  public String getEventId() {
    return eventId;
  }

  /**
   * Like every setter here, returns this so calls chain, for example new
   * ServiceAudit().setRequestId(r).setCustId(c).
   */
  public ServiceAudit setEventId(String eventId) {
    this.eventId = eventId;
    return this;
  }

  public String getRequestId() {
    return requestId;
  }

  public ServiceAudit setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public String getUID() {
    return UID;
  }

  public ServiceAudit setUID(String uID) {
    this.UID = uID;
    return this;
  }

  public String getCustId() {
    return custId;
  }

  public ServiceAudit setCustId(String custId) {
    this.custId = custId;
    return this;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Replaces the construction-time default, which is how a record keeps the time of the original
   * event when it is copied or rebuilt.
   */
  public ServiceAudit setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public ServiceAudit setErrorCode(String errorCode) {
    this.errorCode = errorCode;
    return this;

  }

  public String getErrorDesc() {
    return errorDesc;
  }

  public ServiceAudit setErrorDesc(String errorDesc) {
    this.errorDesc = errorDesc;
    return this;
  }

  public String getStackTrace() {
    return stackTrace;
  }

  public ServiceAudit setStackTrace(String stackTrace) {
    this.stackTrace = stackTrace;
    return this;

  }

  public String getRequestBody() {
    return requestBody;
  }

  public ServiceAudit setRequestBody(String requestBody) {
    this.requestBody = requestBody;
    return this;
  }

  public Map<String, Object> getErrorData() {
    return errorData;
  }

  public ServiceAudit setErrorData(Map<String, Object> errorData) {
    this.errorData = errorData;
    return this;
  }

  public String getDataCenter() {
      return dataCenter;
  }

  public ServiceAudit setDataCenter(String dataCenter) {
      this.dataCenter = dataCenter;
      return this;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public ServiceAudit setDeviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public ServiceAudit setAppVersion(String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public ServiceAudit setOsVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  @Override
  public void writeData(ObjectDataOutput out) throws IOException {

    // The field order here is the wire format: readData reads the same sequence, so a field added,
    // removed or moved here must change there too, or every later field is read into the wrong
    // slot.
    out.writeUTF(requestId);
    out.writeUTF(UID);
    out.writeUTF(custId);
    out.writeLong(timestamp);
    out.writeUTF(errorCode);
    out.writeUTF(errorDesc);
    out.writeUTF(stackTrace);
    out.writeUTF(eventId);
    out.writeUTF(requestBody);
    // errorData sits between requestBody and dataCenter in the stream, so its position must be
    // kept when editing either method.
    out.writeObject(errorData);
    out.writeUTF(dataCenter);
    out.writeUTF(deviceType);
    out.writeUTF(appVersion);
    out.writeUTF(osVersion);


  }

  @Override
  public void readData(ObjectDataInput in) throws IOException {

    // Reads the stream in writeData's order; the object arrives from the factory with a fresh
    // timestamp and dataCenter, which these assignments overwrite with the sent values.
    requestId=in.readUTF();
    UID=in.readUTF();
    custId=in.readUTF();
    timestamp=in.readLong();
    errorCode=in.readUTF();
    errorDesc=in.readUTF();
    stackTrace=in.readUTF();
    eventId=in.readUTF();
    requestBody=in.readUTF();
    errorData=in.readObject();
    dataCenter=in.readUTF();
    deviceType=in.readUTF();
    appVersion=in.readUTF();
    osVersion=in.readUTF();


  }

  @Override
  public int compareTo(ServiceAudit o) {
    // Orders by hashCode, which is derived from all fields, so the order carries no meaning such
    // as time, and two records whose hash codes are equal compare as 0 even when equals is false.
    return Integer.compare(this.hashCode(), o.hashCode());
  }

  @Override
  public int getFactoryId() {
    // Together with getId, names the factory and type id under which Hazelcast looks up this class
    // when deserializing.
    return AuditMetricsDataSerializableFactory.ID;
  }

  @Override
  public int getId() {
    // Must match the SERVICEAUDIT case in the factory's create, or the type id in the stream
    // resolves to another class or to null.
    return AuditMetricsDataSerializableFactory.SERVICEAUDIT;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes means an instance of any subclass never equals a plain ServiceAudit.
    if (o == null || getClass() != o.getClass()) return false;

    ServiceAudit that = (ServiceAudit) o;

    return new EqualsBuilder()
            .append(timestamp, that.timestamp)
            .append(requestId, that.requestId)
            .append(UID, that.UID)
            .append(custId, that.custId)
            .append(dataCenter, that.dataCenter)
            .append(deviceType, that.deviceType)
            .append(appVersion, that.appVersion)
            .append(osVersion, that.osVersion)
            .append(errorCode, that.errorCode)
            .append(errorDesc, that.errorDesc)
            .append(stackTrace, that.stackTrace)
            .append(eventId, that.eventId)
            .append(requestBody, that.requestBody)
            .append(errorData, that.errorData)
            .isEquals();
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal records always produce equal hash codes; 17
    // and 37 are the builder's starting value and multiplier.
    return new HashCodeBuilder(17, 37)
            .append(requestId)
            .append(UID)
            .append(custId)
            .append(timestamp)
            .append(dataCenter)
            .append(deviceType)
            .append(appVersion)
            .append(osVersion)
            .append(errorCode)
            .append(errorDesc)
            .append(stackTrace)
            .append(eventId)
            .append(requestBody)
            .append(errorData)
            .toHashCode();
  }

  @Override
  public String toString() {
    // Includes stackTrace, requestBody and errorData in full, so the output can be long.
    return new ToStringBuilder(this)
            .append("requestId", requestId)
            .append("UID", UID)
            .append("custId", custId)
            .append("timestamp", timestamp)
            .append("dataCenter", dataCenter)
            .append("deviceType", deviceType)
            .append("appVersion", appVersion)
            .append("osVersion", osVersion)
            .append("errorCode", errorCode)
            .append("errorDesc", errorDesc)
            .append("stackTrace", stackTrace)
            .append("eventId", eventId)
            .append("requestBody", requestBody)
            .append("errorData", errorData)
            .toString();
  }
}
