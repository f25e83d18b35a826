/*
 * Holds numeric codes as string constants in two groups, a fraud group and a customer-grid group.
 * Because they are Strings, they must be compared with equals rather than ==.
 */
package com.lb.data.constants;

public class AuditConstants {

    public static final String FRAUD_ACCERTIFY_RESPONSE_ERROR="12001";

    public static final String FRAUD_ACCERTIFY_SERVICE_ERROR="12002";

    public static final String FRAUD_INAUTH_ERROR="12003";

    public static final String CUSTOMERGRID_WEBSERVICE="6030";

    public static final String CUSTOMERGRID_SAVECUSTOMER="6031";

    public static final String CUSTOMERGRID_GETCUSTOMER="6032";

    public static final String CUSTOMERGRID_LASENZA_PRESTIGE="6034";

    public static final String CUSTOMERGRID_PURCHASE_HISTORY_GET_TRANSACTIONS="6035";

    public static final String CUSTOMERGRID_PURCHASE_HISTORY_QUEUE_TRANSACTION="6036";

    public static final String CUSTOMERGRID_PURCHASE_HISTORY_GET_CUSTOMER_ID="6037";

    public static final String CUSTOMERGRID_SUOC="6040";


}
