/*
 * Holds one order's number, its order, in-stock and bo totals as Double, and an IP address, and
 * implements the raw Entity type so Hazelcast can serialize it under the ORDEDETAILMETRIC id. The
 * Double totals travel through writeObject and readObject, while the two strings use writeUTF.
 * Both methods follow one order that must be kept in step. Because Entity is used without type
 * arguments, compareTo takes a plain Object and orders by hashCode.
 */
package com.lb.data.auditmetrics;

import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.lb.data.serialization.AuditMetricsDataSerializableFactory;

import java.io.IOException;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class OrderDetailMetric implements Entity {

	private String orderNumber;
	/**
	 * Boxed Double, so each total may be null; equals and hashCode treat null as a value of its
	 * own.
	 */
	private Double orderTotal;
	private Double inStockTotal;
	private Double boTotal;
	private String ipAddress;
	
	public OrderDetailMetric() {
		
	}
	public OrderDetailMetric(String orderNumber, Double orderTotal, Double inStockTotal, Double boTotal, String ipAddress) {
		this.orderNumber = orderNumber;
		this.orderTotal = orderTotal;
		this.inStockTotal = inStockTotal;
		this.boTotal = boTotal;
		this.ipAddress = ipAddress;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public Double getOrderTotal() {
		return orderTotal;
	}
	public void setOrderTotal(Double orderTotal) {
		this.orderTotal = orderTotal;
	}
	public Double getInStockTotal() {
		return inStockTotal;
	}
	public void setInStockTotal(Double inStockTotal) {
		this.inStockTotal = inStockTotal;
	}
	public Double getBoTotal() {
		return boTotal;
	}
	public void setBoTotal(Double boTotal) {
		this.boTotal = boTotal;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	
	@Override
	public String getKey() {
		return "";
	}
	
	/**
	 * Takes Object because Entity is raw here, so any object can be passed in. The result is just
	 * the int order of the two hash codes.
	 */
	@Override
	public int compareTo(Object o) {
		return Integer.compare(this.hashCode(), o.hashCode());
	}

	@Override
	public int getFactoryId() {
		return AuditMetricsDataSerializableFactory.ID;
	}

	@Override
	public int getId() {
		return AuditMetricsDataSerializableFactory.ORDEDETAILMETRIC;
	}

	@Override
	public void writeData(ObjectDataOutput out) throws IOException {
		// This order is the wire format: readData expects orderNumber, then the three totals, then
		// ipAddress.
		out.writeUTF(orderNumber);
		out.writeObject(orderTotal);
		out.writeObject(inStockTotal);
		out.writeObject(boTotal);
		out.writeUTF(ipAddress);
	}

	@Override
	public void readData(ObjectDataInput in) throws IOException {
		orderNumber = in.readUTF();
		// readObject's generic result is cast to Double by this assignment, so a stream holding
		// another type in this slot fails with ClassCastException.
		orderTotal = in.readObject();
		inStockTotal = in.readObject();
		boTotal = in.readObject();
		ipAddress = in.readUTF();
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
		final OrderDetailMetric rhs = (OrderDetailMetric) obj;
		return new EqualsBuilder()
				.append(orderNumber, rhs.orderNumber)
				.append(orderTotal, rhs.orderTotal)
				.append(inStockTotal, rhs.inStockTotal)
				.append(boTotal, rhs.boTotal)
				.append(ipAddress, rhs.ipAddress)
				.isEquals();
	}
	
	@Override
	public int hashCode() {
		// The totals are appended as objects, so each one adds its Double hashCode, or 0 when
		// null.
		return new HashCodeBuilder()
		.append(orderNumber)
		.append(orderTotal)
		.append(inStockTotal)
		.append(boTotal)
		.append(ipAddress)
		.toHashCode();
	}
	
	@Override
	public String toString() {
	   return new ToStringBuilder(this)
	   		.append("orderNumber", orderNumber)
	   		.append("orderTotal", orderTotal)
	   		.append("inStockTotal", inStockTotal)
	   		.append("boTotal", boTotal)
	   		.append("ipAddress", ipAddress)
	   		.toString();
	}
}
