/*
 * Lower-case string constants used as cache names, matching in spelling the mixed-case type names
 * in AuditMetricsConstants.
 */
package com.lb.data.cache;

public class AuditMetricsCacheNames {

    public static final String AUDIT="audit";
    public static final String METRICS="metrics";
    public static final String PHUBMETRICS="phubmetrics";
    public static final String SERVICEAUDIT="serviceaudit";
    public static final String SERVICEMETRICS="servicemetrics";

}
