/*
 * Maps Hazelcast type ids to new, empty audit and metrics objects for deserialization; Hazelcast
 * then fills each one through its readData.
 */
package com.lb.data.serialization;

import com.hazelcast.nio.serialization.DataSerializableFactory;
import com.hazelcast.nio.serialization.IdentifiedDataSerializable;
import com.lb.data.auditmetrics.Audit;
import com.lb.data.auditmetrics.Metrics;
import com.lb.data.auditmetrics.OrderDetailMetric;
import com.lb.data.auditmetrics.PHUBMetrics;
import com.lb.data.auditmetrics.ServiceAudit;

public class AuditMetricsDataSerializableFactory implements DataSerializableFactory {


    /**
     * Factory id that classes such as ServiceAudit return from getFactoryId to route their
     * deserialization to this factory.
     */
    public static final int ID=1;

    public static final int AUDIT=1;

    public static final int METRICS=2;

    public static final int PHUBMETRICS=3;

    public static final int ORDEDETAILMETRIC=4;

    /**
     * Changing any of these ids breaks reading data already written under the old number.
     */
    public static final int SERVICEAUDIT=5;



    @Override
    public IdentifiedDataSerializable create(int typeId) {
        switch (typeId){
            case AUDIT:
                return new Audit();
            case METRICS:
                return new Metrics();
            case PHUBMETRICS:
                return new PHUBMetrics();
            case ORDEDETAILMETRIC:
                return new OrderDetailMetric();
            case SERVICEAUDIT:
                return new ServiceAudit();
            default:
                // Unknown type ids yield null rather than an exception.
                return null;

        }
    }
}
