/*
 * Defines shared string constants: mixed-case record type names and upper-case call names for
 * fraud and customer-grid calls. Fields in an interface are implicitly public static final, so the
 * modifiers here are redundant but harmless.
 */
package com.lb.data.constants;

public interface AuditMetricsConstants {

    public static final String AUDIT="Audit";
    public static final String METRICS="Metrics";
    public static final String PHUB_METRICS="PhubMetrics";
    public static final String SERVICE_AUDIT="ServiceAudit";
    public static final String SERVICE_METRICS="ServiceMetrics";


    /**
     * The constant's name and its value differ, so search logs or stored data by the value, not
     * the name.
     */
    public static final String FRAUD_ACCERTIFY_OUT_CALL="FRAUD_ACCERTIFY_OUTBOND_CALL";
    public static final String FRAUD_ACCERTIFY_IN_CALL="FRAUD_ACCERTIFY_INBOUND_CALL";
    public static final String FRAUD_INAUTH_CALL="FRAUD_INAUTH_CALL";


    public static final String CUSTOMERGRID_SAVE_CUSTOMER="CUSTOMERGRID_SAVE_CUSTOMER";

    public static final String CUSTOMERGRID_GET_CUSTOMER="CUSTOMERGRID_GET_CUSTOMER";

    /**
     * The value abbreviates the constant's name, so stored data holds CUSTOMERGRID_LZA_PRESTIGE.
     */
    public static final String CUSTOMERGRID_LASENZA_PRESTIGE="CUSTOMERGRID_LZA_PRESTIGE";

    /**
     * The three purchase-history constants use a short PH in their names but spell the words out
     * in full in their values.
     */
    public static final String CUSTOMERGRID_PH_GET_TRANSACTIONS="CUSTOMERGRID_PURCHASE_HISTORY_GET_TRANSACTIONS";

    public static final String CUSTOMERGRID_PH_QUEUE_TRANSACTION="CUSTOMERGRID_PURCHASE_HISTORY_QUEUE_TRANSACTION";

    public static final String CUSTOMERGRID_PH_GET_CUSTOMER_ID="CUSTOMERGRID_PURCHASE_HISTORY_GET_CUSTOMER_ID";

    public static final String CUSTOMERGRID_SUOC="CUSTOMERGRID_SUOC";
}
